/*
 * Starts a login screen, normally or as a new task, with the given channels.
 */
package com.caldedex.common

import com.caldedex.common.data.bean.LoginChannel

interface ILoginActivityProxy {
    fun startNewTask(any: Any, loginTypeList: List<LoginChannel>)
    fun start(any: Any, loginTypeList: List<LoginChannel>)
}
