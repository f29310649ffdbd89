/*
 * Shows a tab strip over a pager of live skin lists, one page per child category that the view
 * model loads. On creation it makes the status bar translucent in light mode, binds the view
 * model, registers itself as the callback and only then calls loadCategory. Pages are built in
 * setTab, which runs only when the view model reports success. A failure leaves the pager
 * untouched, and the three tab callbacks do nothing.
 */
package com.sollalia.lib.skin.module.skin.liveskin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.sollalia.lib.skin.data.adapter.TabAdapter
import com.sollalia.lib.skin.databinding.FragmentLiveSkinTabBinding
import com.sollalia.lib.skin.module.base.MYBaseFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveSkinTabFragment : MYBaseFragment<FragmentLiveSkinTabBinding, LiveSkinTabViewModel>(),
    LiveSkinTabViewModel.ViewModelAction,TabLayout.OnTabSelectedListener {

    companion object {}

    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    override val mViewModel: LiveSkinTabViewModel by viewModel()

    /**
     * Holds the page fragments that setTab hands to TabAdapter.
     */
    private val listTab = ArrayList<Fragment>()


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        mViewModel.setViewModelAction(this)
        mViewModel.loadCategory()

    }

    /**
     * Builds one page per child category in categoryList order, so tab i shows categoryList[i].
     * Each call starts listTab afresh, as a view made again loads the categories again.
     */
    private fun setTab(){
        listTab.clear()
        // The ?. call skips any index that has no tab yet, so naming tabs here can do nothing.
        mViewModel.categoryList.forEachIndexed { index, categoryBean ->
            mViewBinding.tabLayout.getTabAt(index)?.text = categoryBean.categoryName
            listTab.add(
                LiveSkinListFragment.getInstance(
                    childFragmentManager,
                    categoryBean
                )
            )
        }
        mViewBinding.vpContent.offscreenPageLimit = 0
        // Pages live under childFragmentManager, and their titles come from categoryTitleList,
        // which the view model builds from the same child list.
        mViewBinding.vpContent.adapter = TabAdapter(listTab,
            childFragmentManager,
            mViewModel.categoryTitleList)
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.vpContent)
        mViewBinding.vpContent.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(mViewBinding.tabLayout)
        )
        // This fragment is added as a listener, but its handlers are empty.
        mViewBinding.tabLayout.addOnTabSelectedListener(this)

    }

    /**
     * The view model calls this only after a non-null result.
     */
    override fun loadCategorySuccess() {
       setTab()
    }

    /**
     * Nothing is shown on failure, and the pager keeps any adapter it already had.
     */
    override fun loadCategoryFailure() {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
