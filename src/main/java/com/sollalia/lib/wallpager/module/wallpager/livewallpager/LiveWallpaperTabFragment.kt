/*
 * Builds the live wallpaper tabs once the category list arrives. Creation registers this fragment
 * as the view model's action callback and starts loadCategory. loadCategorySuccess then builds one
 * list page per child category. The pager adapter takes its titles from categoryTitleList, and a
 * failed load leaves the pager without pages.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.sollalia.lib.wallpager.data.adapter.TabAdapter
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperTabBinding
import com.sollalia.lib.wallpager.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveWallpaperTabFragment : MYBaseFragment<FragmentLiveWallpaperTabBinding,
                        LiveWallpaperTabViewModel>(),
        LiveWallpaperTabViewModel.ViewModelAction,
        TabLayout.OnTabSelectedListener {
    override val mViewModel: LiveWallpaperTabViewModel by viewModel()
    /**
     * Pages handed to the TabAdapter; setTab rebuilds them from scratch.
     */
    private var listTab: ArrayList<Fragment> = arrayListOf()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mViewModel.setViewModelAction(this)
        mViewModel.loadCategory()
    }

    /**
     * One LiveWallpaperListFragment per child category of "动态壁纸".
     */
    private fun setTab() {
        // A recreated view loads again, so the pages of the previous view are dropped first.
        listTab.clear()
        mViewModel.categoryList.forEachIndexed { index, childCategoryBean ->
            mViewBinding.tabLayout.getTabAt(index)?.apply {
                text = childCategoryBean.categoryName
            }
            listTab.add(
                LiveWallpaperListFragment.getInstance(
                    childFragmentManager, childCategoryBean
                )
            )
        }
        // Keeps every page alive off screen, so switching tabs does not destroy a page's view.
        mViewBinding.vpContent.offscreenPageLimit = listTab.size
        mViewBinding.vpContent.adapter =
            TabAdapter(listTab, childFragmentManager, mViewModel.categoryTitleList)
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, which come from
        // categoryTitleList.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.vpContent)
        mViewBinding.vpContent.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mViewBinding.tabLayout))
        // The three tab callbacks below are empty, so a selection has no extra effect.
        mViewBinding.tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Called through the ViewModelAction registered in onFragmentCreated.
     */
    override fun loadCategorySuccess() {
        setTab()
    }

    override fun loadCategoryFailure() {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }
}
