/*
 * Shows emote categories as tabs over a ViewPager, with one list page per category, plus a banner
 * ad and an interstitial ad shown after a number of tab switches. The fragment registers itself
 * with EmoteViewModel and asks it to load data. The view model answers through loadDataSuccess,
 * which builds the tabs and pager from the view model's name list and model list and then applies
 * the stored font. Tab selection changes the tab background and counts switches in mIndex to
 * decide when the interstitial appears.
 */
package com.sollalia.font.app.module.emote

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.banner.BannerAdHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.sollalia.font.app.R
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.databinding.FragmentEmoteBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.utils.TypefaceUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 表情页
 */
class EmoteFragment : MYBaseFragment<FragmentEmoteBinding, EmoteViewModel>(), EmoteViewModel.ViewModelAction {


    /**
     * 通过该代理，即可直接获得正确泛型的ViewModel
     */
    override val mViewModel: EmoteViewModel by viewModel()


    /**
     * Number of tab selections since the last interstitial; it goes back to 0 each time one is
     * shown.
     */
    private var mIndex = 0

    /**
     * 横幅广告处理类
     */
    private val bannerAdHelper: BannerAdHelper by lazy {
        BannerAdHelper(requireActivity())
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.setLifecycleOwner(this)
        // Registered before loadData runs, so the view model can call loadDataSuccess and
        // changeTab on this fragment.
        mViewModel.setViewModelAction(this)
        mViewBinding.setPage(this)
        mViewBinding.setViewModel(mViewModel)

        // Adds 30dp of top padding above the content.
        mViewBinding.layoutCont.setPadding(0, QMUIDisplayHelper.dp2px(getActivity(), 30), 0, 0)

        mViewModel.loadData()
        initAd()
    }


    private fun initAd() {
        val bannerAdType: TopOnGlobalCallBack.AdType = TopOnGlobalCallBack.AdType.BANNER
        // The banner is requested only when the ad option under this key reports it as enabled.
        val isBannerAdShow = AdOptionUtil.adIsShow(bannerAdType, "app_banner_ad")
        if (isBannerAdShow) {
            bannerAdHelper.show(
                mViewBinding.adContainer,
                CaldeDexAdConstants.AD_BANNER_CODE
            )
        }
    }

    private fun initTabLayout() {
        for (s: String in mViewModel.oEmoteTypeNames) {
            val newTab: TabLayout.Tab = mViewBinding.tabLayout.newTab()
            newTab.text = s
            mViewBinding.tabLayout.addTab(newTab)
        }

        // Once the pager is attached, tab titles also come from the adapter's getPageTitle, which
        // reads the same oEmoteTypeNames list.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.vpContent)

        // The TabLayout's first child holds the tab views, so its child 0 is the first tab, which
        // gets the highlight drawable at the start.
        val childAt = mViewBinding.tabLayout.getChildAt(0)
        (childAt as ViewGroup).getChildAt(0)
            .setBackground(getResources().getDrawable(R.drawable.shape_color_73d1ca_corner_40))
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Tag "1" marks a tab view that already has the drawable, so it only needs its
                // alpha restored to 255. On a tab's first selection the drawable is set and the
                // tag is stored.
                if (tab!!.tag != null && tab.tag == "1") {
                    val childAt = mViewBinding.tabLayout.getChildAt(0)
                    (childAt as ViewGroup).getChildAt(tab.position).getBackground().setAlpha(255)
                } else {
                    val childAt = mViewBinding.tabLayout.getChildAt(0)
                    (childAt as ViewGroup).getChildAt(tab.position).setBackground(
                        getResources().getDrawable(
                            R.drawable.shape_color_73d1ca_corner_40
                        )
                    )
                    tab.setTag("1")
                }
                val interstitialAdType: TopOnGlobalCallBack.AdType = TopOnGlobalCallBack.AdType.INTERSTITIAL
                val isInterstitialAdShow = AdOptionUtil.adIsShow(interstitialAdType, "emote_type_switch_interstitial_ad")
                if (isInterstitialAdShow) {
                    val interstitialAdInterval: Int? =
                        AdOptionUtil.adNumValue(
                            interstitialAdType, "emote_type_switch_interstitial_ad"
                        )
                    // A configured interval of 0 falls back to 3; any other value is read again.
                    // With interval 3, selections bring mIndex to 1, 2, 3, and at 3 the check 3 %
                    // 3 == 0 shows the ad and resets the count.
                    val interstitialAdIntervalVal: Int? = if (interstitialAdInterval == 0) {
                        3
                    } else {
                        AdOptionUtil.adNumValue(
                            interstitialAdType, "emote_type_switch_interstitial_ad"
                        )
                    }
                    Timber.e("点击次数切换插屏：${interstitialAdIntervalVal}")
                    mIndex++
                    if (mIndex % interstitialAdIntervalVal!! == 0) {
                        mIndex = 0
                        showInterstitialAd(requireActivity(), "emote_interstitial_ad") { }
                    }

                }
            }

            // Hides the background by setting alpha 0 and keeps the drawable, so a later selection
            // only has to restore the alpha.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val childAt = mViewBinding.tabLayout.getChildAt(0)
                (childAt as ViewGroup).getChildAt(tab!!.position).getBackground().setAlpha(0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The offscreen limit equals the number of categories, so every category page is kept
        // alive.
        mViewBinding.vpContent.setOffscreenPageLimit(mViewModel.oEmoteTypeNames.size)

        mViewBinding.vpContent.adapter =
            object : FragmentPagerAdapter(childFragmentManager) {
                override fun getCount(): Int {
                    return mViewModel.oEmoteTypeNames.size
                }

                override fun getItem(position: Int): Fragment {
                    //这里添加要显示的Fragment
                    Timber.e("***getItem***")
                    Timber.e(Gson().toJson(mViewModel.mEmoteParentModel.size))
                    // The page position indexes both mEmoteParentModel and oEmoteTypeNames, so the
                    // two lists must have matching order and length.
                    val id = mViewModel.mEmoteParentModel[position].id
                    return EmoteListFragment.getInstance(
                        childFragmentManager,
                        id!!,
                        mViewModel.mEmoteParentModel[position].categoryName
                    )
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return mViewModel.oEmoteTypeNames.get(position)
                }

                // Overridden with an empty body, so no page fragment is removed when the pager
                // lets go of a page.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
            }


    }


    /**
     * Called by the view model after loading. The tabs are built first, then the saved font path
     * is applied to every view under the root.
     */
    override fun loadDataSuccess() {
        initTabLayout()
        TypefaceUtils.replaceFont(
            mViewBinding.tabLayout.getRootView(),
            SpHelper.getFontPath(requireActivity()).toString(),
        )
    }

    /**
     * The position argument is not used; only the typeface is refreshed.
     */
    override fun changeTab(position: Int) {
        updateTypeFace()
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

}
