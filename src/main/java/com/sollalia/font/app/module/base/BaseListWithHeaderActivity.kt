/*
 * Adds an optional subclass header to the collapsing toolbar of the shared list layout and enables
 * pull-to-refresh only while the app bar is fully expanded.
 */
package com.sollalia.font.app.module.base

import android.os.Bundle
import android.view.View
import com.caldedex.base.arch.list.BaseListActivity
import com.caldedex.base.arch.list.BaseListViewModel
import com.google.android.material.appbar.AppBarLayout
import com.sollalia.font.app.databinding.ActivityBaseListWithHeaderBinding

@Suppress("UNCHECKED_CAST")
abstract class BaseListWithHeaderActivity<VM : BaseListViewModel<T>, T> :
    BaseListActivity<ActivityBaseListWithHeaderBinding, VM, T>() {

    abstract fun getHeaderView(): View?

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getHeaderView()?.apply {
            mViewBinding.toolbarLayout.addView(this)
        }

        // AppBarLayout reports 0 when fully expanded and negative offsets while collapsing; for
        // example, -120 disables refresh, so a downward swipe expands the bar first.
        mViewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            mViewBinding.refreshLayoutView.isEnabled = verticalOffset >= 0
        })
    }
}
