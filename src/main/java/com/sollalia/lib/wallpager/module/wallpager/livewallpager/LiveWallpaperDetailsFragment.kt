/*
 * Shows a vertically paged, full-screen list of live wallpaper videos and lets the user share,
 * download or set the current one as a live wallpaper. The list comes from the view model's bundle
 * data, opens at the bundled position and snaps one page at a time. A scroll listener tracks the
 * settled page, asks the view model for more items near the end and counts settles to request
 * interstitial ads. Each bound page registers its VideoView in a position-keyed sparse array so
 * startVideo and stopVideo can drive it. Share and set-wallpaper first look for a cached file in
 * the storage directory; if it is missing they go through downloadWallpaper, whose success
 * callback calls them again.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.SparseArray
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.caldedex.base.arch.list.adapter.BaseViewHolder
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.ktx.longToast
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.caldedex.permission.CaldeDexPermissionKtx
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.WallpagerLib
import com.sollalia.lib.wallpager.common.ListHelper
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperDetailsBinding
import com.sollalia.lib.wallpager.module.base.MYBaseListFragment
import com.sollalia.lib.wallpager.module.dialog.LoadDialog
import com.sollalia.lib.wallpager.module.dialog.showSetWallpaperTypeDialog
import com.sollalia.lib.wallpager.module.dialog.showShareWallpaperDialog
import com.sollalia.lib.wallpager.module.service.VideoWallpaper
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.lib.wallpager.utils.DownloadUtil
import com.sollalia.lib.wallpager.utils.ImgUtils

import java.io.File

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Implements the view model's action interface and registers itself through setViewModelAction in
 * onFragmentCreated, so the view model can call back into this fragment.
 */
class LiveWallpaperDetailsFragment :
    MYBaseListFragment<FragmentLiveWallpaperDetailsBinding, LiveWallpaperDetailsViewModel, WallpagerResourceModel>(),
    LiveWallpaperDetailsViewModel.ViewModelAction {
    /**
     * Koin builds the view model with the fragment's arguments as its parameter.
     */
    override val mViewModel: LiveWallpaperDetailsViewModel by viewModel { parametersOf(arguments) }
    /**
     * Counts each time scrolling settles on a valid page; every fifth settle (5, 10, 15, ...)
     * requests an interstitial ad.
     */
    private var mIntersNum = 0
    /**
     * Adapter position of the snapped page when a drag starts; onScrolled compares the current
     * snap position against it.
     */
    private var mCurrentItem  = 0
    /**
     * Page the screen is on: it starts at the bundled position and is updated when scrolling
     * settles on a different page.
     */
    private var mCurrentPosition = 0
    /**
     * Set to true when the current snap position is below the page the drag started from, meaning
     * the drag moves back toward earlier items.
     */
    private var mIsReverseScroll = false
    /**
     * Read by the layout manager's canScrollVertically, so while this is false the list cannot be
     * scrolled vertically.
     */
    private var canScrollVertically = true
    /**
     * Lazy so that requireActivity runs only once the fragment is attached; the same instance is
     * returned by getLayoutManager and used by onScrolled and the initial jump.
     */
    private val mLayoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(requireActivity()) {
            override fun canScrollVertically(): Boolean {
                return canScrollVertically
            }
        }
    }
    override fun getLayoutManager(): RecyclerView.LayoutManager =
        mLayoutManager
    /**
     * Maps an adapter position to the VideoView of the holder last bound there; an entry is
     * overwritten when that position is bound again.
     */
    private var videoViewSparseArray = SparseArray<VideoView>()

    /**
     * Sets up the view model callback and the binding variables before setRecyclerView, which
     * reads the view model's bundle data.
     */
    override fun onFragmentCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewModel.setViewModelAction(this)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        setRecyclerView()
    }

    /**
     * Every item uses the same layout. Item clicks go to onItemClick, while the page's buttons get
     * their own listeners on each bind.
     */
    override val mAdapter: CommonAdapter<WallpagerResourceModel> =
        object : CommonAdapter<WallpagerResourceModel>(
            ListHelper.getSimpleItemCallback(), BR.viewModel,onItemClickListener = this@LiveWallpaperDetailsFragment
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_viewpager_live_wallpaper_details
            }

            // On each bind, the page's VideoView is stretched to fill its parent, registered under
            // this position and started with the first asset's url. The back, share, download and
            // set buttons are then wired to this model.
            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // Skips binding for a position beyond the adapter's current list.
                if (position < currentList.size) {

                    val model = currentList[position]
                    if (null != model) {
                        val asset = model.asset
                        // A model with no assets shows no video; only the first asset's url is
                        // played.
                        if (asset != null && asset.size != 0) {
                            val url = asset[0].url
                            // MATCH_PARENT plus alignment to all four parent edges makes the video
                            // cover the whole page.
                            val layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                            )
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            val videoView = holder.itemView.findViewById<VideoView>(R.id.video_detail)
                            videoView.layoutParams = layoutParams
                            videoView.visibility = View.VISIBLE
                            // The view must be registered before startVideo, which looks it up in
                            // the sparse array by position.
                            videoViewSparseArray.put(position,videoView)
                            startVideo(position,url!!)
                        }
                    }

                    // Back finishes the whole hosting activity, not only this fragment.
                    holder.itemView.findViewById<ImageView>(R.id.img_back).setOnClickListener {
                        requireActivity().finish()
                    }


                    // Share, download and set do nothing for a model with no asset or no url.
                    holder.itemView.findViewById<ImageView>(R.id.img_share).setOnClickListener {
                        // Each action first passes WallpagerLib.checkUserPermission; when that
                        // returns false the click does nothing.
                        if (WallpagerLib.checkUserPermission(requireActivity())) {
                            showShareDialog(it.context, model.asset?.firstOrNull()?.url ?: return@setOnClickListener)
                        }
                    }

                    holder.itemView.findViewById<ImageView>(R.id.img_download).setOnClickListener {
                        if (WallpagerLib.checkUserPermission(requireActivity())) {
                            downloadWallpaper(model.asset?.firstOrNull()?.url ?: return@setOnClickListener, false, false)
                        }
                    }

                    holder.itemView.findViewById<TextView>(R.id.ll_set_wallpaper).setOnClickListener {
                        if (WallpagerLib.checkUserPermission(requireActivity())) {
                            val url = model.asset?.firstOrNull()?.url ?: return@setOnClickListener
                            // The callback reads oWallpaperModel from the same view model that is
                            // passed to the dialog.
                            showSetWallpaperTypeDialog(requireActivity(), mViewModel) {
                                // The volume flag is set before setWallpaper so VideoWallpaper can
                                // read it; the sound row stores 0.
                                VideoWallpaper.isVolume = mViewModel.oWallpaperModel.value == 0
                                setWallpaper(url)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Submits the bundled list, attaches a PagerSnapHelper so one page settles at a time, and
     * jumps to the bundled position. Caching six item views lets nearby pages be shown again
     * without rebinding their VideoViews.
     */
    private fun setRecyclerView() {
        mCurrentPosition  = mViewModel.bundlePosition
        // A null or empty bundled list leaves the adapter empty.
        if (mViewModel.bundleWallpaperList?.isNotEmpty() == true) {
            mAdapter.submitList(mViewModel.bundleWallpaperList)
        }
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mRecyclerView)
        mRecyclerView.setItemViewCacheSize(6)

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The snapped view is looked up on every state change. The event is ignored when
                // nothing is snapped, the adapter is empty or the view has no adapter position.
                val snapView = snapHelper.findSnapView(mRecyclerView.layoutManager)
                if (snapView != null) {
                    val currentList = mAdapter.currentList
                    if (currentList.isNotEmpty()) {
                        val position = recyclerView.getChildAdapterPosition(snapView)
                        if (position == RecyclerView.NO_POSITION) {
                            return
                        }
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            mIntersNum++
                            if (mIntersNum % 5 == 0) {
                                showInterstitialAd(requireActivity(), "wallpager_detail_interstital_ad") {
                                }
                            }
                            // Example: with mCurrentPosition 3 and a settled position of 7,
                            // relativePosition is 4; the value is only logged.
                            val relativePosition = abs(position - mCurrentPosition)
                            Timber.tag("TAG").e("position = $position  信息流  = relativePosition =  $relativePosition  ==== mCurrentPosition = $mCurrentPosition")
                            // Load more fires when the settled page is five or fewer from the end
                            // (e.g. 20 items, page 15 on), so it also fires for a screen opened
                            // within the last five.
                            if (mAdapter.currentList.size - position <= 5) {
                                mViewModel.onLoadMore()
                            }
                            if (mCurrentPosition != position) {
                                mCurrentPosition = position
                            }
                        } else if (mCurrentPosition != RecyclerView.NO_POSITION && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            mCurrentItem = recyclerView.getChildAdapterPosition(snapView)
                        }
                    }
                }
            }

            // Runs on every scroll step. It updates mIsReverseScroll only once the snap view
            // differs from the drag's start page: a drag from 5 to 4 gives true, and a drag from 5
            // to 6 gives false.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val snapView = snapHelper.findSnapView(mLayoutManager)
                if (snapView != null) {
                    val position = recyclerView.getChildAdapterPosition(snapView)
                    if (position == mCurrentItem) {
                        return
                    }
                    mIsReverseScroll = position < mCurrentItem
                }
            }
        })
        // Position 0 is already shown by default. Any other position is placed with its top at the
        // list's top, without animation.
        if (mCurrentPosition != 0) {
            Timber.tag("TAG").e("mCurrentPosition： $mCurrentPosition")
            mLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0)
        }
    }

    /**
     * Stops the view registered at this position first. If no view is registered there, nothing
     * happens; otherwise the path is set and playback loops once the media player is prepared.
     */
    fun startVideo(position:Int,videoUrl: String) {
        stopVideo(position)
        videoViewSparseArray[position]?.run {
            if (isPlaying) {
                return
            }
            setVideoPath(videoUrl)
            setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true
                mediaPlayer.start()
            }
        }
    }

    /**
     * Stops playback of the view registered at this position and replaces its prepared listener
     * with one that turns looping off and stops, so a later prepare does not start playback.
     */
    fun stopVideo(position:Int) {
        videoViewSparseArray[position]?.run {
            stopPlayback()
            setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = false
                mediaPlayer.stop()
            }
        }
    }

    /**
     * One lazily created dialog is shared by every download. It is shown before a download starts
     * and hidden in both download callbacks.
     */
    private val loadDialog by lazy { LoadDialog() }

    /**设置壁纸*/
    private fun setWallpaper(imgUrl: String) {
        // Runs only after the storage permissions are granted; denial shows a toast. If the video
        // is cached under its file name, the system live wallpaper picker opens for
        // VideoWallpaper. Otherwise the video is downloaded with isSetWallpaper true, and the
        // success callback calls this method again, which then finds the file.
        val mContext = requireActivity()
        CaldeDexPermissionKtx.requestPermissionsWithDescription(this,PERMISSIONS.toList(),
            "设置壁纸需要访问手机的存储权限", "请同意相关权限，否则无法正常使用", {
                toast("拒绝将无法正常使用该功能,需要手动开启")
            }) {
            val fileNameWithSuffix = ImgUtils.getFileNameWithSuffix(imgUrl)
            val mFile = File(Config.NBJY_WALLPAGER_STORAGE_DIR + fileNameWithSuffix)
            if (mFile.exists()) {
                // The path goes into a static field on VideoWallpaper; the intent carries only the
                // component.
                VideoWallpaper.videoUrl = mFile.path
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(mContext, VideoWallpaper::class.java)
                )
                startActivity(intent)
            } else {
                downloadWallpaper(imgUrl, false, true)
            }
        }
    }

    /**显示分享Dialog*/
    private fun showShareDialog(context: Context, imgUrl: String) {
        // Does no permission check itself. If the cached file is missing, it downloads with
        // isShowShareDialog true and is called again from the download's success callback.
        val mContext = requireActivity()
        val fileNameWithSuffix = ImgUtils.getFileNameWithSuffix(imgUrl)
        val mFile = File(Config.NBJY_WALLPAGER_STORAGE_DIR + fileNameWithSuffix)
        if (mFile.exists()) {
            showShareWallpaperDialog(mContext) { shareAppModel ->
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The file is exposed through the FileProvider whose authority is the package name
                // plus ".provider", so the target app gets a content uri instead of a file path.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider", mFile
                )
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                // The MIME type comes from the uri path's extension: for example, an .mp4
                // extension gives video/mp4, and no extension leaves the type null.
                val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.path)
                val type = if ("" == fileExtensionFromUrl) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtensionFromUrl
                )
                shareIntent.type = type
                // The chosen app's package and class name pick the exact target activity, so no
                // system chooser appears.
                shareIntent.component =
                    ComponentName(shareAppModel.packName!!, shareAppModel.className!!)
                context.startActivity(shareIntent)
            }
        } else {
            downloadWallpaper(imgUrl, true, false)
        }
    }

    /**下载壁纸
     * @param imgUrl 图片地址
     * @param isShowShareDialog 是否由分享调起
     * @param isSetWallpaper 是否由设置壁纸调起
     **/
    private fun downloadWallpaper(imgUrl: String, isShowShareDialog: Boolean, isSetWallpaper: Boolean) {
        // With neither flag set, this is a plain download that saves the file and adds it to the
        // gallery. With isShowShareDialog or isSetWallpaper set, it downloads first and then
        // continues with that action. If the file already exists there is no download: a plain
        // download only shows a toast, and a flagged action runs directly.
        CaldeDexPermissionKtx.requestPermissionsWithDescription(this,
            PERMISSIONS.toList(), "下载壁纸资源，需要访问手机存储权限",
            "请同意相关权限，否则无法正常使用", {
                toast("拒绝将无法正常使用该功能,需要手动开启")
            }) {
            val fileNameWithSuffix = ImgUtils.getFileNameWithSuffix(imgUrl)
            val mFile = File(Config.NBJY_WALLPAGER_STORAGE_DIR + fileNameWithSuffix)
            if (mFile.exists()) {
                if (!isShowShareDialog && !isSetWallpaper) {
                    toast("该图片已存在相册~")
                }
                if (isShowShareDialog) {
                    launch(Dispatchers.Main) {
                        showShareDialog(requireActivity(), imgUrl)
                    }
                }
                if (isSetWallpaper) {
                    setWallpaper(imgUrl)
                }
            } else {
                if (isShowShareDialog) {
                    // The dialog text depends only on the share flag, so set-wallpaper downloads
                    // show the plain download text.
                    loadDialog.showDialog(requireActivity(), "分享中...", false, true)
                } else {
                    loadDialog.showDialog(requireActivity(), "下载中...", false, true)
                }
                // Toasts from these callbacks are posted to the main looper, so they show on the
                // main thread whichever thread the listener runs on. They and the gallery entry use
                // the application's context, as the user may have left this screen by then.
                val appContext = requireContext().applicationContext
                // The file is saved under the same name that setWallpaper and showShareDialog
                // check for, so their cache check succeeds on the next call.
                DownloadUtil.get().download(imgUrl, Config.NBJY_WALLPAGER_STORAGE_DIR, fileNameWithSuffix
                    , object : DownloadUtil.OnDownloadListener {
                        override fun onDownloadSuccess(file: File) {
                            loadDialog.hideDialog()
                            // Sharing and setting need this screen, so they end if it is gone.
                            if (isShowShareDialog) {
                                if (isAdded) showShareDialog(requireActivity(), imgUrl)
                            } else if (isSetWallpaper) {
                                if (isAdded) setWallpaper(imgUrl)
                            } else {
                                // A plain download is added to MediaStore's external video
                                // collection by absolute path and display name, as video/mp4. A
                                // null insert result means no entry was created, and a toast
                                // reports it.
                                val values = ContentValues()
                                values.put(MediaStore.Video.Media.DATA, file.absolutePath)
                                values.put(MediaStore.Video.Media.DISPLAY_NAME,fileNameWithSuffix)
                                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                                val mResolver = appContext.contentResolver
                                val uri = mResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                                if (uri != null) {
                                    Handler(Looper.getMainLooper()).post {
                                        appContext.longToast("下载成功,请在手机相册中查看~")
                                    }
                                } else {
                                    Handler(Looper.getMainLooper()).post {
                                        appContext.longToast("保存手机相册失败~")
                                    }
                                }
                            }
                        }

                        // Progress is ignored; only the loading dialog shows activity.
                        override fun onDownloading(progress: Int) {

                        }

                        // Failure closes the dialog and shows a toast; a pending share or
                        // set-wallpaper request is dropped.
                        override fun onDownloadFailed(e: Exception) {
                            loadDialog.hideDialog()
                            Handler(Looper.getMainLooper()).post {
                                appContext.longToast("下载失败")
                            }
                        }

                    }
                )
            }
        }
    }

    /**
     * Page clicks do nothing; the buttons inside each page handle every action.
     */
    override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {
    }

    companion object {
        /**
         * Opens this fragment through IntentStarter with the given bundle as its arguments, which
         * the view model receives as its parameter.
         */
        fun start(
            any: Any,
            bundle: Bundle,
        ) {
            IntentStarter.create(any).withData(bundle)
                .startFragment(LiveWallpaperDetailsFragment::class.java)
        }
    }

    /**
     * Both storage permissions are requested together before any download or set-wallpaper step.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
