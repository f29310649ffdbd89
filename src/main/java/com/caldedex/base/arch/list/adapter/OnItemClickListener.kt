/*
 * Called by CommonAdapter with the clicked view, its item and its position.
 */
package com.caldedex.base.arch.list.adapter

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, t: T, position: Int)
}
