/*
 * Adds a view model to BaseActivity. Each page state it posts is observed with the activity as
 * owner and handed to dispatchPageState, and from there drawn by a StateView over the binding's
 * root.
 */
package com.caldedex.base.arch

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * Activity with a view model whose page states go to dispatchPageState.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    abstract val mViewModel: VM

    /**
     * Built on first use. It reads mViewBinding.root only when a state arrives, and by then
     * onCreate has set the binding.
     */
    val mStateView by lazy { StateView { mViewBinding.root } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.mPageState.observe(this) { dispatchPageState(it) }
    }

    /**
     * ERROR goes to handleErrorPageState; the other states are shown by mStateView.
     */
    open fun dispatchPageState(pageState: PageState?) {
        pageState ?: return
        if (pageState.pageStateType == PageStateType.ERROR) {
            handleErrorPageState(pageState)
        } else {
            mStateView.handlePageState(pageState)
        }
    }

    open fun handleErrorPageState(pageState: PageState) {
        mStateView.handlePageState(pageState)
    }
}
