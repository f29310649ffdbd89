package com.caldedex.common.module.wechatlogin

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.databinding.ActivityWechatLoginBinding

/**
 * 登录页（微信、QQ）
 */
class WeChatLoginActivity : CaldeDexLoginActivity<ActivityWechatLoginBinding>() {

    companion object {
        /**
         * 从Activity、Fragment或Context打开登录页
         */
        fun start(any: Any) {
            IntentStarter.create(any).startActivity(WeChatLoginActivity::class.java)
        }

        /**
         * 在新任务中打开登录页（例如登录失效时从Application打开）
         */
        fun startNewTask(context: Context) {
            IntentStarter.create(context)
                .withFlag(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                .startActivity(WeChatLoginActivity::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }

    override fun getPolicyTextView(): TextView = mViewBinding.tvPolicy
}
