/*
 * Builds a fragment screen's view in onCreateView. In onViewCreated it starts observing page
 * states, with the view lifecycle as owner, before running onFragmentCreated. The coroutine scope
 * belongs to the fragment, not its view: it survives view recreation and is cancelled only in
 * onDestroy.
 */
package com.caldedex.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.caldedex.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Fragment with a view model and a main-thread coroutine scope (cancelled in onDestroy). Its view
 * is the ViewBinding named by the type argument, under a toolbar (mToolBar, back arrow calls
 * onToolbarBackPress) when isSupportToolbar(). onFragmentCreated runs from onViewCreated; the view
 * model's page states go to dispatchPageState. When isNeedListenBackKey(), the hosting BaseActivity
 * hands the back key to onBackKeyPress.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), CoroutineScope by MainScope() {

    /**
     * Set in onCreateView; each recreated view replaces it with a new binding.
     */
    lateinit var mViewBinding: VB

    abstract val mViewModel: VM

    /**
     * Stays null when isSupportToolbar() is false.
     */
    var mToolBar: Toolbar? = null

    val mStateView by lazy { StateView { mViewBinding.root } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = invokeInflate(this, inflater, container)
        if (!isSupportToolbar()) {
            return mViewBinding.root
        }
        val toolbar = createToolbar(requireContext()) { onToolbarBackPress() }
        mToolBar = toolbar
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // Height 0 with weight 1 gives the content all the space the toolbar leaves.
            addView(mViewBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer stops when the view is destroyed. A
        // recreated view never gets a second observer.
        mViewModel.mPageState.observe(viewLifecycleOwner) { dispatchPageState(it) }
        onFragmentCreated(view, savedInstanceState)
    }

    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    open fun isSupportToolbar(): Boolean = true

    open fun onToolbarBackPress() {
        // activity is null once the fragment is detached; then nothing happens.
        activity?.finish()
    }

    open fun isNeedListenBackKey(): Boolean = false

    open fun onBackKeyPress() {
        // By default the back key acts like the toolbar arrow.
        onToolbarBackPress()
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

    override fun onDestroy() {
        super.onDestroy()
        // Stops coroutines launched on this fragment when the fragment itself is destroyed, not
        // when only its view is.
        cancel()
    }
}
