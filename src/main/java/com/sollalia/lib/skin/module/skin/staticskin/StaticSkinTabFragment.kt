/*
 * Hosts one tab per child category. onActivityCreated registers this fragment as the view model's
 * ViewModelAction before calling loadCategory, so the result callback has a receiver. On
 * loadCategorySuccess, setTab builds a StaticSkinListFragment for each category, puts them in a
 * ViewPager and ties that pager to the TabLayout.
 */
package com.sollalia.lib.skin.module.skin.staticskin

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.sollalia.lib.skin.data.adapter.TabAdapter
import com.sollalia.lib.skin.databinding.FragmentStaticSkinTabBinding
import com.sollalia.lib.skin.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class StaticSkinTabFragment:
    MYBaseFragment<FragmentStaticSkinTabBinding, StaticSkinTabViewModel>(),
StaticSkinTabViewModel.ViewModelAction,TabLayout.OnTabSelectedListener {

    override val mViewModel: StaticSkinTabViewModel by viewModel()
    private var listTab = ArrayList<Fragment>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.setViewModelAction(this)
        mViewModel.loadCategory()
    }

    private fun setTab(){
        // listTab starts afresh, as a view made again loads the categories again.
        listTab.clear()
        // Each category gets its own list fragment carrying that category, so page i lists the
        // resources of categoryList[i].
        mViewModel.categoryList.forEachIndexed { index, childCategoryBean ->
            mViewBinding.tabLayout.getTabAt(index)?.text = childCategoryBean.categoryName
            listTab.add(StaticSkinListFragment.getInstance(
                childFragmentManager,
                childCategoryBean
            ))
        }
        Log.e(TAG, "setTab:listTab size-->${listTab.size}", )
        mViewBinding.vpContent.offscreenPageLimit = 0
        // setupWithViewPager below rebuilds the tabs from this adapter, so the tab texts come from
        // the adapter's page titles.
        mViewBinding.vpContent.adapter = TabAdapter (
            listTab, childFragmentManager,
            mViewModel.categoryTitleList
        )
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.vpContent)
        mViewBinding.vpContent.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(mViewBinding.tabLayout))
        mViewBinding.tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * The view model calls this once categories are loaded, and setTab then reads categoryList and
     * categoryTitleList.
     */
    override fun loadCategorySuccess() {
        setTab()
    }

    override fun loadCategoryFailure() {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    companion object {
        private const val TAG = "StaticSkinTabFragment"
    }

}
