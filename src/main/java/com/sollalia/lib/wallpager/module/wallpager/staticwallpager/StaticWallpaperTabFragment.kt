/*
 * Shows a tab strip over a swipeable pager with one wallpaper list page per child category. On
 * creation it binds itself and its view model to the layout, registers as the view model's
 * callback and asks for categories. The success callback builds the pages, hands them and their
 * titles to TabAdapter, and links the tabs to the pager. The failure callback and the tab listener
 * methods do nothing.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.sollalia.lib.wallpager.data.adapter.TabAdapter
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperTabBinding
import com.sollalia.lib.wallpager.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class StaticWallpaperTabFragment : MYBaseFragment<FragmentStaticWallpaperTabBinding,
                        StaticWallpaperTabViewModel>(),
        StaticWallpaperTabViewModel.ViewModelAction,
        TabLayout.OnTabSelectedListener {
    /**
     * Resolved lazily by Koin and kept in this fragment's own ViewModel store.
     */
    override val mViewModel: StaticWallpaperTabViewModel by viewModel()
    /**
     * Pages in tab order: index i holds the list page for categoryList[i].
     */
    private var listTab: ArrayList<Fragment> = arrayListOf()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        mViewBinding.lifecycleOwner = this
        // Must come before loadCategory, because the view model skips its callbacks while no
        // action is set.
        mViewModel.setViewModelAction(this)
        //获取二级分类数据
        mViewModel.loadCategory()
    }

    private fun setTab() {
        // A recreated view loads again, so the pages of the previous view are dropped first.
        listTab.clear()
        mViewModel.categoryList.forEachIndexed { index, childCategoryBean ->
            mViewBinding.tabLayout.getTabAt(index)?.apply {
                text = childCategoryBean.categoryName
            }
            listTab.add(
                StaticWallpaperListFragment.getInstance(
                    childFragmentManager, childCategoryBean
                )
            )
        }
        Log.e(TAG, "setTab:listTab size-->${listTab.size}")
        // A limit equal to the page count keeps every created page alive while swiping; with 4
        // categories, no page is torn down on the way from the first to the last.
        mViewBinding.vpContent.offscreenPageLimit = listTab.size
        // Titles come from the view model's separate title list, not from the pages themselves.
        mViewBinding.vpContent.adapter =
            TabAdapter(listTab, childFragmentManager, mViewModel.categoryTitleList)
        //关联视图与Tab
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.vpContent)
        mViewBinding.vpContent.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mViewBinding.tabLayout))
        // Registers this fragment for tab selection events; its three handlers below are empty.
        mViewBinding.tabLayout.addOnTabSelectedListener(this)
    }

    /*ViewModelAction*/
    override fun loadCategorySuccess() {
        // Each call rebuilds listTab and adds the listeners again, so this expects one successful
        // load per view.
        setTab()
    }

    /**
     * On failure the screen is left without tabs or pages.
     */
    override fun loadCategoryFailure() {

    }

    /*onTabSelectedListener*/
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    companion object {
        /**
         * Log tag used by setTab.
         */
        private const val TAG = "StaticWallpaperTabFragment"
    }
}
