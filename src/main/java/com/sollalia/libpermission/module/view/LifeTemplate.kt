/*
 * Lifecycle template for BaseActivity, where every hook except layoutResId defaults to a no-op.
 * templateOnCreate runs the hooks in a fixed order from onCreate. templateOnDestroy, run from
 * onDestroy, undoes EventBus registration and releases the presenter.
 */
package com.sollalia.libpermission.module.view

import android.content.Intent
import androidx.annotation.LayoutRes
import org.greenrobot.eventbus.EventBus

interface LifeTemplate {

    fun eventBusEnable(): Boolean = false

    /**
     * 获取布局文件id
     *
     * @return 布局文件id
     */
    @LayoutRes
    fun layoutResId(): Int

    /**
     * 初始化数据
     *
     * @param intent getIntent()
     */

    fun initExtra(intent: Intent) {

    }

    /**
     * 初始化标题
     *
     */
    fun initTitle() {

    }

    /**
     * 初始化mvp
     */
    fun initPresenter() {

    }

    /**
     * 初始化界面
     */
    fun initView() {

    }

    /**
     * 初始化监听事件
     */
    fun initListener() {

    }

    /**
     * 初始化数据
     */
    fun initData() {

    }

    fun destroyPresenter() {

    }

    /**
     * onCreate统一处理
     */
    fun templateOnCreate(activity: BaseActivity) {

        if (eventBusEnable()) {
            EventBus.getDefault().register(this)
        }

        // A null intent becomes an empty Intent, so initExtra always receives a non-null value.
        val intent: Intent = activity.intent ?: Intent()

        initExtra(intent)
        initTitle()
        initPresenter()
        // Content is set after initTitle and initPresenter but before initView, so views looked up
        // in initView already exist.
        activity.setContentView(layoutResId())
        initView()
        initListener()
        initData()
    }


    /**
     * onDestroy统一处理
     */
    fun templateOnDestroy(activity: BaseActivity) {
        // eventBusEnable() is read again here, so it must return the same value as at create time
        // for register and unregister to pair up.
        if (eventBusEnable()) {
            EventBus.getDefault().unregister(this)
        }
        destroyPresenter()
    }

}
