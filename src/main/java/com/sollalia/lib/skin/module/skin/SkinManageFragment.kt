/*
 * Sets up the skin tab's binding once the view exists. It hands the page and view model to the
 * layout, builds the pager adapter from the view model's fragment and title lists, and links the
 * tab strip to the pager.
 */
package com.sollalia.lib.skin.module.skin

import android.os.Bundle
import android.view.View
import com.sollalia.lib.skin.data.adapter.TabAdapter
import com.sollalia.lib.skin.databinding.FragmentSkinManageBinding
import com.sollalia.lib.skin.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The skin tab: the live and the static skin pages under two top tabs.
 */
class SkinManageFragment : MYBaseFragment<FragmentSkinManageBinding, SkinManageViewModel>() {
    override val mViewModel: SkinManageViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewPager.adapter =
            TabAdapter(mViewModel.fragmentList, childFragmentManager, ArrayList(mViewModel.tabList))
        // Must follow the adapter assignment, since setupWithViewPager builds the tabs from the
        // pager's current adapter.
        mViewBinding.tabTopLayout.setupWithViewPager(mViewBinding.viewPager)
    }
}
