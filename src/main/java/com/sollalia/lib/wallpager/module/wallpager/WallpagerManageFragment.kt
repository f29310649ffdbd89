/*
 * Sets up the wallpaper management screen. The binding receives the page, the view model and this
 * fragment as lifecycle owner. The view pager gets a TabAdapter over the view model's fragments
 * and a copy of its tab titles. The top TabLayout is then linked to the pager and takes its tabs
 * from the adapter.
 */
package com.sollalia.lib.wallpager.module.wallpager

import android.os.Bundle
import android.view.View
import com.sollalia.lib.wallpager.data.adapter.TabAdapter
import com.sollalia.lib.wallpager.databinding.FragmentWallpagerManageBinding
import com.sollalia.lib.wallpager.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The wallpaper tab: the live and the static wallpaper pages under two top tabs.
 */
class WallpagerManageFragment : MYBaseFragment<FragmentWallpagerManageBinding, WallpagerManageViewModel>() {
    override val mViewModel: WallpagerManageViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewPager.adapter =
            TabAdapter(mViewModel.fragmentList, childFragmentManager, ArrayList(mViewModel.tabList))
        mViewBinding.tabTopLayout.setupWithViewPager(mViewBinding.viewPager)
    }
}
