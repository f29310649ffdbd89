/*
 * Shows a three-column grid of emotes from the view model's classify model and can save all of
 * them to the phone's pictures. Tapping an item opens the detail screen with that item's url.
 * Download-all first asks for storage permission. It then either shows an unlock dialog gated by a
 * reward ad, or downloads straight away. dowloadImage walks the assets and skips those already
 * present under an md5-derived name. It hands each remaining url to saveMediaToStorage, which
 * loads the bitmap through Glide and writes a JPEG through MediaStore on Android Q and above, or
 * to a plain file below Q.
 */
package com.sollalia.font.app.module.emote

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.permission.CaldeDexPermissionKtx
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import com.caldedex.topon.module.banner.BannerAdHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.sollalia.font.app.BR
import com.sollalia.font.app.R
import com.sollalia.font.app.common.ListHelper
import com.sollalia.font.app.data.bean.EmoteModel
import com.sollalia.font.app.data.bean.EmoteResourceModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.databinding.FragmentEmoteClassifyListviewBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.module.dialog.UnlockDialog
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.utils.Config
import com.sollalia.font.app.utils.StringUtils
import com.sollalia.font.app.widget.setViewBack
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class EmoteClassifyListFragment : MYBaseFragment<FragmentEmoteClassifyListviewBinding, EmoteClassifyListViewModel>() {
    /**
     * The Bundle passed to start becomes the fragment arguments, and Koin hands it to the view
     * model as a constructor parameter.
     */
    override val mViewModel: EmoteClassifyListViewModel by viewModel { parametersOf(arguments) }
    /**
     * Lazy, so the helper and its requireActivity call are only reached when initAd decides to
     * show a banner, after the fragment is attached.
     */
    private val mBannerAdHelper by lazy { BannerAdHelper(requireActivity()) }

    companion object {
        fun start(any: Any, bundle: Bundle?) {
            IntentStarter.create(any).withData(bundle)
                .startFragment(EmoteClassifyListFragment::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding variables are set before the list and ads are built, so the layout can reach
        // this fragment through page and the view model through viewModel.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        setActionBar()
        initRecycleView()
        // The callback is empty, so nothing here waits for the interstitial to finish or fail.
        showInterstitialAd(requireActivity(), "emote_classify_interstitial_ad") {}
        initAd()
    }

    private fun setActionBar() {
        mViewBinding.actionBar.setViewBack {
            activity?.finish()
        }
    }

    private fun initAd() {
        // The banner is shown only when the app_banner_ad switch allows it; otherwise adContainer
        // is left as the layout defines it.
        if (AdOptionUtil.adIsShow(AdType.BANNER, "app_banner_ad")) {
            mBannerAdHelper.show(mViewBinding.adContainer, CaldeDexAdConstants.AD_BANNER_CODE)
        }
    }

    private fun initRecycleView() {
        // Three emotes per row.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(getActivity(), 3)
        mViewBinding.recyclerView.adapter =
            object : CommonAdapter<EmoteModel>(
                ListHelper.getSimpleItemCallback(), BR.viewModel, BR.onItemClickListener,
                onItemClickListener = object : OnItemClickListener<EmoteModel> {
                    // Only the tapped item's url is forwarded; the detail screen gets nothing else
                    // from this list.
                    override fun onItemClick(view: View, t: EmoteModel, position: Int) {
                        val bundle = Bundle()
                        bundle.putString(IntentConstants.INTENT_EMOTE_ITEM_URL, t.url)
                        EmoteDetailFragment.start(this@EmoteClassifyListFragment, bundle)
                    }
                }
            ) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_classify_emote
                }
            }
        (mViewBinding.recyclerView.adapter as CommonAdapter<EmoteModel>).submitList(mViewModel.bundleClassifyModel?.asset)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * The permission list is shared with EmoteDetailFragment, so both screens ask for the same
     * storage permissions.
     */
    fun onClickDownloadAll(view: View) {
        CaldeDexPermissionKtx.requestPermissionsWithDescription(
            fragment = this,
            permissions = EmoteDetailFragment.requestList.toList(),
            description = "下载表情文件，需要访问手机的存储权限",
            failMsg = "请开启相应的权限才能正常使用",
            fail = {
                //拒绝
                toast("拒绝将无法正常使用该功能,需要手动开启")
            },
            success = {
                //已授予
                if (AdOptionUtil.appIsOnline() && AdOptionUtil.adIsShow(AdType.REWARD, "download_photo_reward_ad")) {
                    showUnlockDialog("download_photo_reward_ad")
                } else {
                    mViewModel.bundleClassifyModel?.let { dowloadImage(it) }
                }
            }
        )
    }

    /**
     * Each handled button dismisses the dialog itself, because setOutCancel(false) stops an
     * outside tap from closing it.
     */
    private fun showUnlockDialog(adSwitch: String) {
        val dialog = UnlockDialog.buildDialog()
        dialog.setMargin(36)
            .setOutCancel(false)
            .show(childFragmentManager, UnlockDialog::class.java.name)
        dialog.setClickListener {
            when (it.id) {
                R.id.btn_look_video -> {
                    // The download runs only from the reward callback; the nullable model is
                    // passed on and handled by dowloadImage's null check.
                    showRewardAd(requireActivity(), adSwitch) {
                        dowloadImage(mViewModel.bundleClassifyModel)
                    }
                    dialog.dismiss()
                }
                R.id.btn_open_vip -> {
                    // With no logged-in user the VIP page is not opened, and the user is sent to
                    // WeChat login instead.
                    if (CaldeDexLib.getUserInfo(requireContext()) == null) {
                        toast("请先登录~")
                        WeChatLoginActivity.start(this)
                        dialog.dismiss()
                        return@setClickListener
                    }
                    VipFragment.start(this)
                    dialog.dismiss()
                }
            }
        }
    }


    /**
     * A null model or null asset list saves nothing and only logs.
     */
    fun dowloadImage(emoteResourceModel: EmoteResourceModel?) {
        try {
            if (emoteResourceModel != null) {
                emoteResourceModel.asset?.let { asset ->
                    for (item in asset.withIndex()) {
                        Timber.e("index:" + item.index)
                        // The name depends only on the url, so the same url always maps to the
                        // same name; for example, a url whose md5 is abc gives abc.jpg.
                        val imageName = StringUtils.strToMd5(item.value.url) + ".jpg"
                        val fileName = File(Config.getPhotoExtractStorageDirectory() + imageName)
                        // Items whose file already exists in the extract directory are skipped, as
                        // are items with a null url.
                        if (!fileName.exists()) {
                            val url = item.value.url
                            if (url != null) {
                                //如果是list最后一个下载的时候，弹Toast提示
                                val endDownload = emoteResourceModel.asset?.let { item.index == it.size - 1 } ?: false
                                saveMediaToStorage(imageName, url, endDownload)
                            }
                        }
                    }
                }
            }
            Timber.e("data size:" + emoteResourceModel?.asset?.size)
        } catch (e: Exception) {
            // Failures inside saveMediaToStorage's block are reported through its onError, not
            // here.
            Timber.e("error message：" + e.message)
            e.printStackTrace()
        }
    }

    private fun saveMediaToStorage(fileName: String, imageUrl: String, endDownload: Boolean) {
        // Glide's blocking get must not run on the main thread, so the load and write happen
        // inside executeWithPageState's block, and results arrive through onSuccess or onError.
        mViewModel.executeWithPageState(
            block = {
                //加载图片文件
                val bitmap: Bitmap =
                    Glide.with(requireContext())
                        .asBitmap()
                        .load(imageUrl)
                        .into(SIZE_ORIGINAL, SIZE_ORIGINAL)
                        .get()//同步获取

                //保存图片文件
                var fos: OutputStream? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // If the activity is detached, or the insert returns no Uri, fos stays null
                    // and the use block below is skipped.
                    activity?.contentResolver?.also { resolver ->
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                            // RELATIVE_PATH places the entry under the shared Pictures folder
                            // without needing a file path.
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        }
                        val imageUri: Uri? =
                            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        fos = imageUri?.let { resolver.openOutputStream(it) }
                    }
                } else {
                    // Android 10以下采取原始方式
                    val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    // Below Q a file with the same name in Pictures is overwritten by
                    // FileOutputStream.
                    val imageFile = File(imagesDir, fileName)
                    fos = FileOutputStream(imageFile)
                }

                fos?.use {
                    //将图片保存在手机中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            }
        ).onSuccess {
            Timber.e("download success")
            // Each item reports on its own, so only the last item's success shows the saved toast,
            // while every failure shows an error toast.
            if (endDownload) {
                toast("已保存到相册")
            }
        }.onError {
            Timber.e("error message:${it.message}")
            toast("下载错误")
        }
    }

}
