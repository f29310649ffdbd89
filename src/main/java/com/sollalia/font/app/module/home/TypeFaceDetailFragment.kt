/*
 * Shows one font's detail page, lets the user download that font file and apply it as the app's
 * typeface. A tap on the download button first asks for storage permissions. It then either opens
 * an unlock dialog, when the app is online and the reward ad switch is on, or calls dowloadFont
 * directly. The unlock dialog offers a reward ad, the VIP page (after login) or a rating flow, and
 * the ad and rating paths end in dowloadFont. dowloadFont applies a file the view model already
 * marks as present; otherwise it downloads the file and stores the result path and existence flag
 * back into the view model.
 */
package com.sollalia.font.app.module.home

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.permission.CaldeDexPermissionKtx
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.banner.BannerAdHelper
import com.google.gson.Gson
import com.sollalia.font.app.MyApplication
import com.sollalia.font.app.R
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.databinding.FragmentTypefaceDetailBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.module.dialog.ProgressDialog
import com.sollalia.font.app.module.dialog.UnlockDialog
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.utils.Config
import com.sollalia.font.app.utils.DialogUtils
import com.sollalia.font.app.utils.HPUtil
import com.sollalia.font.app.utils.TypefaceUtils
import com.sollalia.font.app.utils.download.DownloadListener
import com.sollalia.font.app.utils.download.DownloadUtils
import com.sollalia.font.app.widget.ActionBarAdapter
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class TypeFaceDetailFragment :
    MYBaseFragment<FragmentTypefaceDetailBinding, TypeFaceDetailViewModel>() {

    companion object {
        /**
         * withData attaches the caller's bundle to the start request for this fragment.
         */
        fun start(any: Any, bundle: Bundle?) {
            IntentStarter.create(any)
                .withData(bundle)
                .startFragment(TypeFaceDetailFragment::class.java)
        }

        /**
         * Storage permissions asked for before any download; kept in the companion so every
         * instance shares one array.
         */
        val requestList = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Koin builds the view model with the fragment arguments, and bundleFontItemModel,
     * oFontExistsFlag and oTypeFacePath all live on it.
     */
    override val mViewModel: TypeFaceDetailViewModel by viewModel { parametersOf(arguments) }

    /**
     * Built on the first download start and reused by later downloads in this fragment, so the
     * same dialog instance is shown again.
     */
    private var mProgressDialog: ProgressDialog? = null

    /**
     * Lazy, so requireActivity is only called when initAd first touches it, after the fragment is
     * attached.
     */
    private val mBannerAdHelper: BannerAdHelper by lazy {
        BannerAdHelper(requireActivity())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // lifecycleOwner lets LiveData-bound views update; page gives the layout access to this
        // fragment's public methods such as onClickDownloadFont.
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        setActionBar()
        initAd()
        // The completion callback is empty, so nothing here waits for the interstitial.
        showInterstitialAd(requireActivity(), "typeface_detail_interstitial_ad"){  }
    }

    /**
     * @方法功能描述： 初始化广告
     */
    private fun initAd(){
        // The banner is only requested when the ad option for the app_banner_ad slot allows it;
        // otherwise adContainer is left untouched.
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.BANNER, "app_banner_ad")) {
            mBannerAdHelper.show(mViewBinding.adContainer, CaldeDexAdConstants.AD_BANNER_CODE)
        }
    }

    /**
     * @方法功能描述：配置ActionBar
     */
    private fun setActionBar() {
        Timber.e(Gson().toJson(mViewModel.bundleFontItemModel))
        // The back button finishes the whole host activity, not just this fragment.
        ActionBarAdapter.setViewBack(mViewBinding.actionBar) {
            activity?.finish()
        }
    }

    /**
     * 下载当前字体文件
     */
    fun onClickDownloadFont(view: View) {
        // On denial only a toast appears; the trailing lambda runs after permissions are granted
        // and picks the unlock route or a direct download.
        CaldeDexPermissionKtx.requestPermissionsWithDescription(this,requestList.toList(), "下载当前字体文件，需要您同意授予文件存储、读取权限才能正常使用","请开启相应的权限才能正常使用",{
            toast(this,"拒绝将无法正常使用该功能,需要手动开启")
        }){
            // 判断广告开关
            if (AdOptionUtil.appIsOnline() && AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.REWARD, "download_typeface_reward_ad")) {
                showUnlockDialog()
            } else {
                // A null font item or null fontUrl means nothing happens and no message is shown.
                mViewModel.bundleFontItemModel?.fontUrl?.let {
                    dowloadFont(it)
                }
            }
        }
    }

    /**
     * @方法功能描述：显示解锁弹窗
     */
    private fun showUnlockDialog(){
        val unlockDialog = UnlockDialog.buildDialog(true)
        // setOutCancel(false) keeps the dialog open on outside taps, so the user has to pick a
        // button.
        unlockDialog.setMargin(36)
            .setOutCancel(false)
            .show(childFragmentManager, UnlockDialog::class.java.name)
        unlockDialog.setClickListener { v ->
            when (v.id) {
                R.id.btn_look_video -> { // 观看广告
                    // 显示激励广告
                    showRewardAd(requireActivity(), "download_typeface_reward_ad"){
                        mViewModel.bundleFontItemModel?.fontUrl?.let {
                            dowloadFont(it)
                        }
                    }
                    unlockDialog.dismiss()
                }
                R.id.btn_open_vip -> {// vip解锁，如果没有登录，就跳转到登录页
                    // No user info means not logged in: the user is sent to WeChat login and the
                    // branch returns, so VipFragment is not opened.
                    if (CaldeDexLib.getUserInfo(requireContext())==null)  {
                        toast(this,"请先登录~")
                        WeChatLoginActivity.start(this)
                        unlockDialog.dismiss()
                        return@setClickListener
                    }
                    VipFragment.start(this)
                    unlockDialog.dismiss()
                }
                R.id.btn_rating_unlock -> { // 好评解锁
                    unlockDialog.dismiss()
                    // Rating unlock works once: after a successful rating the stored status is
                    // true, and later taps on this button only dismiss the dialog.
                    if (!SpHelper.getFavorableCommentStatus(requireContext())) {
                        DialogUtils.showEvaluationDialog(requireActivity()) {
                            lifecycleScope.launch {
                                HPUtil.gotoAppStoreRandomComment(
                                    requireContext(), this@TypeFaceDetailFragment,
                                    "comment.txt", 12
                                ) { status, msg ->
                                    if (status) {
                                        // The status is saved before the download starts, so the
                                        // free pass counts as used even if the download then
                                        // fails.
                                        SpHelper.setFavorableCommentStatus(requireContext(), true)
                                        mViewModel.bundleFontItemModel?.fontUrl?.let {
                                            dowloadFont(it)
                                        }
                                    } else if (msg != null) {
                                        Toast.makeText(
                                            requireContext(),
                                            "只有好评才可以免费体验一次哟！",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    // 下载字体
    fun dowloadFont(typefaceUrl:String){
        // 检查是否已經下載過了
        if (mViewModel.oFontExistsFlag.value==true) {
            val filePath = mViewModel.oTypeFacePath.value
            filePath?.let {
                useTypeFace(it)
            }
        } else {
            val downloadUtils = DownloadUtils(Config.getFileExtractStorageDirectory(requireActivity()))
            downloadUtils.downloadFile(typefaceUrl, object : DownloadListener {
                override fun onStart() {
                    try {
                        // Any exception while building or showing the dialog is only printed, so
                        // the download carries on without a progress dialog.
                        if (mProgressDialog == null) {
                            mProgressDialog = ProgressDialog.buildDialog("下载中")
                        }
                        mProgressDialog?.setMargin(60)
                            ?.setOutCancel(false)
                            ?.show(childFragmentManager, ProgressDialog::class.java.name)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onProgress(progress: Int) {
                    try {
                        if (mProgressDialog != null) {
                            // Progress is posted with runOnUiThread so the dialog is updated on
                            // the main thread; requireActivity throws when detached, and the catch
                            // absorbs it.
                            requireActivity().runOnUiThread {
                                mProgressDialog?.setProgress(progress)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFinish(filePath: String?, fileName: String?) {
                    try {
                        mProgressDialog?.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // activity?. skips the update if the fragment is detached. The flag comes from
                    // whether the file exists on disk; a null filePath gives a null flag, which
                    // counts as not downloaded. Finishing a download does not apply the font: the
                    // next dowloadFont call sees the flag true and applies it.
                    activity?.runOnUiThread {
                        Timber.e("下载文件路径：$filePath")
                        toast(this@TypeFaceDetailFragment,"已下载完成")
                        mViewModel.oFontExistsFlag.value = filePath?.let { File(it).exists() }
                        mViewModel.oTypeFacePath.value = filePath
                    }
                }

                // With a null message the dialog just closes and no toast is shown.
                override fun onFailure(message: String?) {
                    try {
                        mProgressDialog?.dismiss()
                        requireActivity().runOnUiThread {
                            message?.let { toast(this@TypeFaceDetailFragment,it) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
        }
    }

    // 使用該字體
    private fun useTypeFace(filePath:String) {
        Timber.e("当前字体路径：$filePath")
        // Resets MyApplication.typeface and records the new path on MyApplication and through
        // SpHelper before TypefaceUtils.replaceFont applies the file to the current activity.
        MyApplication.typeface = null
        MyApplication.path = filePath
        SpHelper.setFontPath(requireActivity(), filePath)
        TypefaceUtils.replaceFont(requireActivity(), filePath)
        toast(this,"已使用该字体")
    }

    /**
     * Returns false; this page uses the actionBar from its own layout, set up in setActionBar.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

}
