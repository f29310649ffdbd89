/*
 * Shows one emote and lets the user save it to the gallery or share it to QQ or WeChat. Both
 * actions first ask for storage permissions. If the app is online and the reward-ad switch is on,
 * an unlock dialog appears; otherwise the image downloads directly. The share-or-save choice
 * travels as the value 101 through showUnlockDialog and as isShare into dowloadImage. The download
 * listener then opens the share sheet or registers the file with the media scanner.
 */
package com.sollalia.font.app.module.emote

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.permission.CaldeDexPermissionKtx
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.banner.BannerAdHelper
import com.sollalia.font.app.R
import com.sollalia.font.app.data.bean.ShareChannel
import com.sollalia.font.app.databinding.FragmentEmoteDetailBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.module.dialog.ShareDialog
import com.sollalia.font.app.module.dialog.UnlockDialog
import com.sollalia.font.app.module.emotediy.NewEmoteFragment
import com.sollalia.font.app.module.home.TypeFaceDetailFragment
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.utils.Config
import com.sollalia.font.app.utils.download.DownloadListener
import com.sollalia.font.app.utils.download.DownloadUtils
import com.sollalia.font.app.widget.ActionBarAdapter
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class EmoteDetailFragment : MYBaseFragment<FragmentEmoteDetailBinding,
    EmoteDetailViewModel>() {
    override fun isSupportToolbar(): Boolean = false

    override fun isNeedListenBackKey(): Boolean = true

    /**
     * The fragment arguments are handed to Koin as parameters, so the view model is built from the
     * same Bundle that start passes in; oUrl, the image address used by every download, is read
     * from it.
     */
    override val mViewModel: EmoteDetailViewModel by viewModel { parametersOf(arguments) }

    /**
     * Lazy creation defers requireActivity until initAd first touches the helper, which happens
     * after the fragment is attached to its activity.
     */
    private val mBannerAdHelper by lazy {
        BannerAdHelper(requireActivity())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting the binding's lifecycle owner lets bound observable data refresh the views, and
        // page exposes this fragment to the layout.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        setActionBar()
        initAd()
        // The completion callback is empty, so nothing waits on the interstitial.
        showInterstitialAd(requireActivity(), "emote_detail_interstitial_ad") {}
        // The create-emote button is visible only while the app reports itself online.
        if (AdOptionUtil.appIsOnline()) {
            mViewBinding.btnCreateEmote.visibility = View.VISIBLE
        } else {
            mViewBinding.btnCreateEmote.visibility = View.GONE
        }
    }

    private fun initAd() {
        // The banner is loaded into adContainer only when the "app_banner_ad" switch allows banner
        // ads.
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.BANNER, "app_banner_ad")) {
            mBannerAdHelper.show(
                mViewBinding.adContainer,
                CaldeDexAdConstants.AD_BANNER_CODE
            )
        }
    }

    private fun setActionBar() {
        ActionBarAdapter.setViewBack(mViewBinding.actionBar) { activity?.finish() }
        // The right action-bar icon starts sharing. Denying the permission only shows a toast.
        // When it is granted and the app is online with the reward switch on, the unlock dialog
        // opens with type 101; otherwise the image downloads straight away with isShare true.
        ActionBarAdapter.setViewRightIcon(mViewBinding.actionBar) {
            CaldeDexPermissionKtx.requestPermissionsWithDescription(this,
                requestList.toList(), "分享当前的表情，需要您同意授予文件存储、读取权限才能正常使用", "请开启相应的权限才能正常使用", {
                    toast("拒绝将无法正常使用该功能,需要手动开启")
                }, {
                    if (AdOptionUtil.appIsOnline()) {
                        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.REWARD, "download_photo_reward_ad")) {
                            // 101 marks a share request after unlocking
                            showUnlockDialog("download_photo_reward_ad", 101)
                        } else {
                            dowloadImage(mViewModel.oUrl, true)
                        }
                    } else {
                        dowloadImage(mViewModel.oUrl, true)
                    }
                })
        }
    }

    fun onClickNewEmote(view: View) {
        NewEmoteFragment.start(this)
    }

    fun onClickDownLoad(view: View) {
        Timber.e("当前app状态：${AdOptionUtil.appIsOnline()}")
        Timber.e("是否显示下载：${AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.REWARD, "download_photo_reward_ad")}")

        // This follows the same permission and ad gate as sharing, but it uses
        // TypeFaceDetailFragment's permission list and passes no 101 or share flag, so the file
        // ends up saved to the gallery.
        CaldeDexPermissionKtx.requestPermissionsWithDescription(this,
            TypeFaceDetailFragment.requestList.toList(), "下载当前的表情，需要您同意授予文件存储、读取权限才能正常使用", "请开启相应的权限才能正常使用", {
                toast("拒绝将无法正常使用该功能,需要手动开启")
            }, {
                if (AdOptionUtil.appIsOnline()) {
                    if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.REWARD, "download_photo_reward_ad")) {
                        showUnlockDialog("download_photo_reward_ad")
                    } else {
                        dowloadImage(mViewModel.oUrl,)
                    }
                } else {
                    dowloadImage(mViewModel.oUrl,)
                }
            })
    }

    /**
     * The type parameter defaults to 0, and only 101 means share after the reward. For example,
     * 101 leads to dowloadImage(oUrl, true), while 0 leads to dowloadImage(oUrl) and a gallery
     * save.
     */
    private fun showUnlockDialog(adSwitch: String, type: Int? = 0) {
        val unlockDialog = UnlockDialog.buildDialog()
        unlockDialog.setMargin(36).setOutCancel(false)
            .show(childFragmentManager, UnlockDialog::class.java.name)
        unlockDialog.setClickListener {
            when (it.id) {
                R.id.btn_look_video -> {
                    // The download runs inside the reward callback, while the dialog is dismissed
                    // right after the ad is requested, without waiting for the ad to finish.
                    showRewardAd(requireActivity(), adSwitch) {
                        if (type == 101) {
                            dowloadImage(mViewModel.oUrl, true)
                        } else {
                            dowloadImage(mViewModel.oUrl)
                        }
                    }
                    unlockDialog.dismiss()
                }

                R.id.btn_open_vip -> {
                    // Null user info is treated as logged out, so the user is sent to login before
                    // VIP. Neither VIP branch starts a download, so the user must tap again
                    // afterwards.
                    if (CaldeDexLib.getUserInfo(requireContext()) == null) {
                        toast("请先登录~")
                        WeChatLoginActivity.start(this@EmoteDetailFragment)
                        unlockDialog.dismiss()
                    } else {
                        VipFragment.start(this@EmoteDetailFragment)
                        unlockDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * isShare is nullable and compared with == true, so both null and the default false lead to
     * the gallery-save branch.
     */
    private fun dowloadImage(url: String, isShare: Boolean? = false) {
        Timber.e("是否分享：${isShare}")
        DownloadUtils(Config.getPhotoExtractStorageDirectory()).downloadFile(
            url, object : DownloadListener {
                override fun onFinish(filePath: String, fileName: String) {
                    // This closes the loading dialog that onStart opened, before either branch
                    // runs.
                    loadDialog.hideDialog()
                    if (isShare == true) {
                        val shareDialog = ShareDialog.buildDialog()
                        shareDialog.setShowBottom(true).setAnimStyle(R.style.BottomEnterExitAnimation)
                            .show(childFragmentManager)
                        shareDialog.setClickListener {
                            when (it.id) {
                                R.id.layout_share_qq -> {
                                    shareDialog.dismiss()
                                    shareEmoteFile(requireActivity(), filePath, ShareChannel.QQ)
                                }

                                R.id.layout_share_wechat -> {
                                    shareDialog.dismiss()
                                    shareEmoteFile(requireActivity(), filePath, ShareChannel.WECHAT)
                                }

                                R.id.iv_dialog_close -> {
                                    shareDialog.dismiss()
                                }
                            }
                        }
                    } else {
                        // Scanning registers the new file with the media store so gallery apps can
                        // list it; the scan and the toast are posted to the UI thread.
                        requireActivity().runOnUiThread {
                            MediaScannerConnection.scanFile(
                                activity,
                                arrayOf(filePath),
                                null
                            ) { path, uri -> Timber.e("path=>$path") }
                            toast("已保存至相册")
                        }
                    }
                }

                override fun onStart() {
                    // The dialog is not cancelable, so it stays up until onFinish or onFailure
                    // hides it.
                    loadDialog.showDialog(requireActivity(), "分享中,请稍候...", false)
                }

                override fun onProgress(progress: Int) {

                }

                // On failure the user gets a retry toast and the loading dialog is dismissed, so
                // the screen does not stay blocked.
                override fun onFailure(message: String) {
                    toast("下载失败，请重新尝试~")
                    loadDialog.hideDialog()
                }
            }
        )
    }


    private fun shareEmoteFile(activity: FragmentActivity, path: String, shareChannel: ShareChannel) {
        // FileProvider turns the downloaded path into a content URI. The authority string has to
        // match a provider declared in the manifest, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            activity,
            "com.sollalia.font.app.provider",
            File(path)
        )
        val share = Intent()
        // An explicit component sends the intent to the WeChat or QQ share activity; any other
        // channel leaves the component unset.
        if (shareChannel == ShareChannel.WECHAT) {
            share.component = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
        } else if (shareChannel == ShareChannel.QQ) {
            share.component = ComponentName(
                "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
        }
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "image/*"
        // The SEND intent is wrapped in a chooser titled for sharing an image before it is
        // started.
        activity.startActivity(Intent.createChooser(share, "分享图片"))
    }

    /**
     * This runs because isNeedListenBackKey returns true, and it closes the whole host activity,
     * as the action-bar back button does.
     */
    override fun onBackKeyPress() {
        activity?.finish()
    }

    companion object {
        /**
         * The Bundle is attached as the fragment's data and later reaches the view model through
         * the arguments.
         */
        fun start(client: Any, bundle: Bundle?) {
            IntentStarter.create(client).withData(bundle).startFragment(
                EmoteDetailFragment::class.java
            )
        }

        /**
         * These are the read and write storage permissions requested before sharing.
         */
        val requestList = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    }
}
