/*
 * Entry screen for making emotes. It binds itself and its view model into the layout and shows a
 * banner ad when the ad options allow it. It exposes two click handlers that open the static
 * editor or the GIF editor.
 */
package com.sollalia.font.app.module.emotediy

import android.os.Bundle
import android.view.View
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.banner.BannerAdHelper
import com.sollalia.font.app.databinding.FragmentEmoteDiyBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmoteDIYFragment:MYBaseFragment<FragmentEmoteDiyBinding,EmoteDIYViewModel>() {
    override val mViewModel: EmoteDIYViewModel by viewModel()
    /**
     * Lazy, because requireActivity throws until the fragment is attached. It is first used in
     * initAd, after onActivityCreated.
     */
    private val mBannerAdHelper by lazy { BannerAdHelper(requireActivity()) }

    override fun isSupportToolbar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting the lifecycle owner lets LiveData-bound expressions in the layout update.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        initAd()
    }

    private fun initAd() {
        // Only when adIsShow approves the BANNER type for this key is the ad loaded into
        // adContainer.
        if (AdOptionUtil.adIsShow(
                TopOnGlobalCallBack.AdType.BANNER,
                "app_banner_ad"
            )
        ) {
            mBannerAdHelper.show(mViewBinding.adContainer, CaldeDexAdConstants.AD_BANNER_CODE)
        }
    }

    /**
     * Called from the layout through the page variable. The view parameter is unused but keeps the
     * click-handler signature.
     */
    fun onClickNewEmote(view: View){
        NewEmoteFragment.start(this)
    }

    fun onClickNewGifEmote(view: View){
        NewGifEmoteFragment.start(this)
    }

}
