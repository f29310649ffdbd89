/*
 * Hosts the home screen: a tab strip over a pager of font-list pages, a search entry point and an
 * optional banner ad. Setup runs in onActivityCreated. It first registers itself with
 * HomeViewModel as its ViewModelAction, so that tab-change events come back through changeTab and
 * move the pager. The adapter builds each page by position and records the primary page in
 * mCurrentFragment. Tab highlighting is done by hand by giving each tab view a shape background
 * and fading it in and out.
 */
package com.sollalia.font.app.module.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.banner.BannerAdHelper
import com.google.android.material.tabs.TabLayout
import com.sollalia.font.app.R
import com.sollalia.font.app.databinding.FragmentHomeBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() , HomeViewModel.ViewModelAction {

    override val mViewModel: HomeViewModel by viewModel()

    /**
     * The page the pager is showing now, updated by the adapter's setPrimaryItem and by
     * setMCurrentFragment.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * Page titles and the page count both come from this list, so its size decides how many pages
     * and tabs exist.
     */
    private val mTabTxtList = listOf("卡通", "海报", "手写", "圆体", "手书")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.setViewModelAction(this)
        mViewBinding.run {
            page = this@HomeFragment
            viewModel = mViewModel
            lifecycleOwner = this@HomeFragment
            layoutCont.setPadding(0,QMUIDisplayHelper.dp2px(getActivity(), 30),0,0)
        }
        initTab()
        initAd()
    }

    fun setMCurrentFragment(fragment: Fragment?){
        mCurrentFragment = fragment
    }

    private fun initAd(){
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.BANNER, "app_banner_ad")) {
            mBannerAdHelper.show(mViewBinding.adContainer, CaldeDexAdConstants.AD_BANNER_CODE)
        }
    }

    /**
     * Created lazily on first use, by which point the fragment is attached and requireActivity
     * succeeds.
     */
    private val mBannerAdHelper: BannerAdHelper by lazy { BannerAdHelper(requireActivity()) }

    private fun initTab() {
        mViewBinding.run {
            // A limit equal to the page count keeps every page once it has been created, instead
            // of rebuilding it on swipes.
            viewPager.offscreenPageLimit = mTabTxtList.size
            viewPager.adapter =
                object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
                    override fun getPageTitle(position: Int): CharSequence {
                        return mTabTxtList[position]
                    }

                    override fun getCount(): Int {
                        return mTabTxtList.size
                    }

                    override fun getItem(position: Int): Fragment {
                        return TypeFaceListFragment.getInstance(childFragmentManager, position)
                    }

                    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
                        // Records the visible page first; the base class then lets only this page
                        // reach the resumed state, as BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                        // requests.
                        mCurrentFragment = obj as Fragment
                        super.setPrimaryItem(container, position, obj)
                    }

                    // Pages are kept alive, so nothing is destroyed here
                    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

                    }
                }
            for(i in mTabTxtList.indices){
                val tab: TabLayout.Tab = tabLayout.newTab()
                tab.text = mTabTxtList[i]
                tabLayout.addTab(tab)
            }
            tabLayout.setupWithViewPager(viewPager)
            val view: View = tabLayout.getChildAt(0)
            view as ViewGroup
            // The strip's first child holds the tab views. The first tab gets the highlight here
            // because it starts out selected and the listener below is not yet attached.
            view.getChildAt(0).setBackground(getResources().getDrawable(R.drawable.shape_tab_bg))
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tag "1" marks a tab whose view already has its background. Example: choosing
                    // tab 2 for the first time sets the background and tags the tab; leaving it
                    // sets alpha 0; choosing it again only restores alpha 255.
                    if (tab.tag != null && tab.tag == "1") {
                        val view1: View = tabLayout.getChildAt(0)
                        view1 as ViewGroup
                        view1.getChildAt(tab.position).getBackground().setAlpha(255)
                    } else {
                        val view1: View = tabLayout.getChildAt(0)
                        view1 as ViewGroup
                        view1.getChildAt(tab.position)
                            .setBackground(resources.getDrawable(R.drawable.shape_tab_bg))
                        tab.tag = "1"
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val view1: View = tabLayout.getChildAt(0)
                    view1 as ViewGroup
                    // Hides the highlight by fading the existing background instead of removing
                    // it.
                    view1.getChildAt(tab.position).getBackground().setAlpha(0)
                }
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    fun onClickSearchTypeFace(view: View) {
        SearchTypeFaceFragment.start(this)
    }

    /**
     * Called through HomeViewModel when a tab-change event arrives, and moves the pager to that
     * index.
     */
    override fun changeTab(position: Int) {
        mViewBinding.viewPager.setCurrentItem(position)
        updateTypeFace()
    }
}
