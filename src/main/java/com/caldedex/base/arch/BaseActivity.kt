/*
 * Sets up each screen activity in a fixed order. The binding is inflated before any content is
 * set, and onActivityCreated runs last, so overrides can rely on both mViewBinding and the content
 * view.
 */
package com.caldedex.base.arch

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.caldedex.base.util.invokeInflate

/**
 * Activity base: inflates the ViewBinding named by the type argument into mViewBinding, sets it as
 * content (under a toolbar whose back arrow calls onToolbarBackPress when isSupportToolbar()), then
 * calls onActivityCreated. The back key goes first to getCurrFragment() when that is a
 * BaseVMFragment listening for it.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is passed; the root is added to the content below instead.
        mViewBinding = invokeInflate(this, layoutInflater, null)
        if (isSupportToolbar()) {
            val toolbar = createToolbar(this) { onToolbarBackPress() }
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(toolbar)
                // Height 0 with weight 1 gives the content all the space left under the toolbar.
                addView(mViewBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            })
        } else {
            setContentView(mViewBinding.root)
        }
        onActivityCreated(savedInstanceState)
    }

    open fun onActivityCreated(savedInstanceState: Bundle?) {}

    open fun isSupportToolbar(): Boolean = true

    open fun getCurrFragment(): Fragment? = null

    open fun onToolbarBackPress() {
        finish()
    }

    override fun onBackPressed() {
        val fragment = getCurrFragment()
        // The return skips super.onBackPressed, so the activity is not also finished or popped
        // when the fragment takes the key.
        if (fragment is BaseVMFragment<*, *> && fragment.isNeedListenBackKey()) {
            fragment.onBackKeyPress()
            return
        }
        super.onBackPressed()
    }
}
