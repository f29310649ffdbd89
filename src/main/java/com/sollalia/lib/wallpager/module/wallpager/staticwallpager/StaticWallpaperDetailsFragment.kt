/*
 * Shows a vertically paging list of static wallpapers, opens it on a start position taken from the
 * fragment arguments, and lets the user share, download or set each wallpaper. The view model,
 * built from those arguments, supplies the list and start position; the adapter binds each page's
 * image with Glide and wires its buttons. Those buttons call the methods below, which each ask for
 * storage permission before fetching the image URL inside the view model's execute. Sharing needs
 * the file on disk: if it is missing, the image is downloaded first, and the download's success
 * path calls showShareDialog again, which then finds the file.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.Manifest
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.base.arch.list.adapter.BaseViewHolder
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.caldedex.permission.CaldeDexPermissionKtx
import com.bumptech.glide.Glide
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.WallpagerLib
import com.sollalia.lib.wallpager.common.ListHelper
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperDetailsBinding
import com.sollalia.lib.wallpager.module.base.MYBaseListFragment
import com.sollalia.lib.wallpager.module.dialog.LoadDialog
import com.sollalia.lib.wallpager.module.dialog.showSetWallpaperTypeDialog
import com.sollalia.lib.wallpager.module.dialog.showShareWallpaperDialog
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.lib.wallpager.utils.ImgUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import java.io.File
import java.net.URL
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class StaticWallpaperDetailsFragment : MYBaseListFragment<FragmentStaticWallpaperDetailsBinding, StaticWallpaperDetailsViewModel, WallpagerResourceModel>() {

    companion object {

        /**
         * Opens this fragment through IntentStarter with the bundle as its data; the view model
         * gets the fragment arguments through parametersOf below.
         */
        fun start(any: Any, bundle: Bundle) {
            IntentStarter.create(any).withData(bundle).startFragment(StaticWallpaperDetailsFragment::class.java)
        }

    }

    /**
     * Koin builds the view model lazily and passes the fragment arguments to it as its parameter.
     */
    override val mViewModel: StaticWallpaperDetailsViewModel by viewModel { parametersOf(arguments) }

    var mCurrentItem = 0
    /**
     * Starts at bundlePosition and, after each scroll comes to rest, holds the adapter position of
     * the page the snap helper settled on.
     */
    var mCurrentPosition = 0
    var mIsReverseScroll = false
    var mIntersNum = 0
    /**
     * Read by the layout manager below; while it is false the list refuses vertical scrolling.
     */
    var canScrollVertically = true

    /**
     * The binding variables are set before the list is built, and lifecycleOwner lets LiveData
     * bound in the layout update the views.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        setRecyclerView()
    }

    private fun setRecyclerView() {
        mCurrentPosition = mViewModel.bundlePosition

        // A null or empty list is never submitted, so the adapter stays empty and no pages are
        // shown.
        if (!mViewModel.bundleWallpaperList.isNullOrEmpty()) {
            mAdapter.submitList(mViewModel.bundleWallpaperList)
        }

        // PagerSnapHelper makes each fling settle on exactly one item, giving one full-screen
        // wallpaper per page.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mRecyclerView)

        // Keeps up to 6 off-screen item views, so paging back a few pages reuses them instead of
        // binding them again.
        mRecyclerView.setItemViewCacheSize(6)

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Track the page the snap helper settled on
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns null when there is no view to snap to, and
                    // mCurrentPosition is then left unchanged.
                    val snapView = snapHelper.findSnapView(mLayoutManager) ?: return
                    mCurrentPosition = mLayoutManager.getPosition(snapView)
                }
            }
        })

        // Position 0 is skipped because the list already opens on the first item. An offset of 0
        // puts the item's top at the list's top, so a bundlePosition of 3 opens on the fourth
        // wallpaper with no animation.
        if (mCurrentPosition != 0) {
            Timber.tag("TAG").e("mCurrentPosition： " + mCurrentPosition)
            mLayoutManager.scrollToPositionWithOffset(mCurrentPosition,0)
        }
    }

    /**
     * Lazy, so requireActivity is called on first use, which must come after the fragment is
     * attached.
     */
    val mLayoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(requireActivity()) {
            /**
             * Scrolling needs both the fragment's flag and the normal LinearLayoutManager check to
             * be true.
             */
            override fun canScrollVertically(): Boolean =
                this@StaticWallpaperDetailsFragment.canScrollVertically && super.canScrollVertically()
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return mLayoutManager
    }

    /**
     * Each item layout gets its model through the layout variable BR.viewModel, and item clicks
     * are routed to this fragment's onItemClick.
     */
    final override val mAdapter = object : CommonAdapter<WallpagerResourceModel>(ListHelper.getSimpleItemCallback(),
            variableId = BR.viewModel, onItemClickListener = this@StaticWallpaperDetailsFragment) {

        override fun getLayoutId(viewType: Int) = R.layout.item_viewpager_static_wallpaper_details

        override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
            super.onBindViewHolder(holder, position)

            // Guards against a position past the end of currentList.
            if (position < currentList.size) {
                val model = currentList[position]

                if (model != null) {
                    // Only the first asset's URL is shown. Glide shows the placeholder while
                    // loading and the error drawable if the load fails.
                    if (!model.asset.isNullOrEmpty()) {
                        val viewBigImage = holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_wallpaper)
                        Glide.with(holder.itemView.context).load(model.asset[0].url).placeholder(R.drawable.ic_default)
                                .error(R.drawable.ic_error).into(viewBigImage)
                    }
                }

                // The back button finishes the whole hosting activity.
                val viewBack = holder.itemView.findViewById<ImageView>(R.id.img_back)
                viewBack.setOnClickListener {
                    requireActivity().finish()
                }

                val viewShare = holder.itemView.findViewById<ImageView>(R.id.img_share)
                viewShare.setOnClickListener {
                    // Each of the three action buttons does nothing unless
                    // WallpagerLib.checkUserPermission returns true for the activity.
                    if (WallpagerLib.checkUserPermission(requireActivity())) {
                        // Share, download and set-wallpaper all read model.asset[0].url, and do
                        // nothing for a model with no asset or no url.
                        showShareDialog(viewShare.context, model?.asset?.firstOrNull()?.url ?: return@setOnClickListener)
                    }
                }

                val viewDownload = holder.itemView.findViewById<ImageView>(R.id.img_download)
                viewDownload.setOnClickListener {
                    if (WallpagerLib.checkUserPermission(requireActivity())) {
                        downloadWallpaper(model?.asset?.firstOrNull()?.url ?: return@setOnClickListener)
                    }
                }

                val viewSetWallpaper = holder.itemView.findViewById<TextView>(R.id.ll_set_wallpaper)
                viewSetWallpaper.setOnClickListener {
                    if (WallpagerLib.checkUserPermission(requireActivity())) {
                        val imgUrl = model?.asset?.firstOrNull()?.url ?: return@setOnClickListener
                        // The callback reads oWallpaperSetType after the dialog has run. Any value
                        // other than 0 or 1, including null, sets the home screen wallpaper.
                        showSetWallpaperTypeDialog(requireActivity(), mViewModel) {
                            // The dialog stores 0 for both screens, 1 for the lock screen and 2
                            // for the home screen.
                            when (mViewModel.oWallpaperSetType.value) {
                                0 -> setLockAndWallpaper(imgUrl)
                                1 -> setLockWallpaper(imgUrl)
                                else -> setWallpaper(imgUrl)
                            }
                        }
                    }
                }


            }
        }

    }

    override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {

    }

    /**
     * One LoadDialog, created on first use, is shared by the three set-wallpaper methods.
     */
    val loadDialog: LoadDialog by lazy { LoadDialog() }

    /**
     * Both storage permissions are requested together before any wallpaper is set or downloaded.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** Requests storage permission, then loads the image and sets it as the home screen wallpaper.
     */
    fun setWallpaper(imgUrl: String) {
        // The work is done in the last lambda passed to the permission request; the lambda before
        // it only shows a toast.
        val instance = WallpaperManager.getInstance(this.context)
        CaldeDexPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "设置壁纸需要访问手机的存储权限",
            "请同意相关权限，否则无法正常使用",
            { toast(this, "拒绝将无法正常使用该功能,需要手动开启") },
            {
                // The loading dialog is shown before execute starts, so it stays up while the
                // image is fetched and decoded.
                loadDialog.showDialog(requireActivity(), "设置中...", false, true)
                mViewModel.execute {
                    // openStream reads the image over the network, and use closes the stream.
                    // decodeStream returns null for data it cannot decode, and error() then throws
                    // so that onError runs.
                    URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) } ?: error("not an image")
                }.onSuccess {
                    loadDialog.hideDialog()
                    // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                    // backed up. The dialog is dismissed on both the success and the error path;
                    // data that is no image takes the error path.
                    instance.setBitmap(it, null, true, WallpaperManager.FLAG_SYSTEM)
                    toast(this@StaticWallpaperDetailsFragment, "设置成功")
                }.onError {
                    loadDialog.hideDialog()
                    toast(this@StaticWallpaperDetailsFragment, "设置失败")
                }
            }
        )
    }

    /** Requests storage permission, then loads the image and sets it as the lock screen wallpaper.
     */
    fun setLockWallpaper(imgUrl: String) {
        // Same flow as setWallpaper; only the flag passed to setBitmap differs.
        val instance = WallpaperManager.getInstance(this.context)
        CaldeDexPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "设置壁纸需要访问手机的存储权限",
            "请同意相关权限，否则无法正常使用",
            { toast(this, "拒绝将无法正常使用该功能,需要手动开启") },
            {
                loadDialog.showDialog(requireActivity(), "设置中...", false, true)
                mViewModel.execute {
                    URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) } ?: error("not an image")
                }.onSuccess {
                    loadDialog.hideDialog()
                    // FLAG_LOCK changes only the lock screen wallpaper.
                    instance.setBitmap(it, null, true, WallpaperManager.FLAG_LOCK)
                    toast(this@StaticWallpaperDetailsFragment, "设置成功")
                }.onError {
                    loadDialog.hideDialog()
                    toast(this@StaticWallpaperDetailsFragment, "设置失败")
                }
            }
        )
    }

    /** Requests storage permission, then loads the image and sets it as both home and lock screen wallpaper.
     */
    fun setLockAndWallpaper(imgUrl: String) {
        val instance = WallpaperManager.getInstance(this.context)
        CaldeDexPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "设置壁纸需要访问手机的存储权限",
            "请同意相关权限，否则无法正常使用",
            { toast(this, "拒绝将无法正常使用该功能,需要手动开启") },
            {
                loadDialog.showDialog(requireActivity(), "设置中...", false, true)
                mViewModel.execute {
                    URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) } ?: error("not an image")
                }.onSuccess {
                    loadDialog.hideDialog()
                    // OR-ing the two flags sets the lock screen and the home screen in a single
                    // call.
                    instance.setBitmap(it, null, true, WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM)
                    toast(this@StaticWallpaperDetailsFragment, "设置成功")
                }.onError {
                    loadDialog.hideDialog()
                    toast(this@StaticWallpaperDetailsFragment, "设置失败")
                }
            }
        )
    }


    /**
     * Shares the image from local storage when it is already saved; otherwise it downloads the
     * image first and comes back here.
     */
    fun showShareDialog(context: Context, imgUrl: String) {
        // downloadWallpaper builds the file name the same way, so a file it saved is found here.
        val imgName = ImgUtils.getFileNameWithSuffix(imgUrl) //图片名字
        // The path is joined by plain concatenation, so the directory string must end with a
        // separator.
        val file = File(Config.NBJY_WALLPAGER_STORAGE_DIR + imgName)
        if (file.exists()) {
            showShareWallpaperDialog(requireActivity()) {
                // The authority packageName + ".provider" must match a FileProvider declared for
                // the app, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // The read grant lets the app chosen in the chooser open the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(intent, null))
            }
        } else {
            // Passing true makes the download's success path call showShareDialog again, which
            // then finds the file and shows the share dialog.
            downloadWallpaper(imgUrl, true)
        }
    }

    /**
     * isShowShareDialog decides what happens after a successful download: the share flow when
     * true, otherwise a toast.
     */
    private fun downloadWallpaper(imgUrl: String, isShowShareDialog: Boolean = false) {
        CaldeDexPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "下载壁纸资源，需要访问手机存储权限",
            "请同意相关权限，否则无法正常使用",
            { toast(this, "拒绝将无法正常使用该功能,需要手动开启") },
            {
                mViewModel.execute {
                    // Save the image under the wallpaper storage directory
                    val file = File(Config.NBJY_WALLPAGER_STORAGE_DIR + ImgUtils.getFileNameWithSuffix(imgUrl))
                    // mkdirs creates any missing parent directories and does nothing when they
                    // already exist.
                    file.parentFile?.mkdirs()
                    // Any existing file of the same name is overwritten. Both streams are closed
                    // by use, even on failure, and a download cut off midway deletes the partial
                    // file, so a later share does not find it.
                    try {
                        URL(imgUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    } catch (e: Exception) {
                        file.delete()
                        throw e
                    }
                    // The saved file is the block's result, but the success path uses only imgUrl.
                    file
                }.onSuccess {
                    if (isShowShareDialog) {
                        showShareDialog(requireContext(), imgUrl)
                    } else {
                        toast(this@StaticWallpaperDetailsFragment, "下载成功")
                    }
                }.onError {
                    // Any failure, whether in the network read or in writing the file, ends here
                    // with a toast; this method shows no loading dialog.
                    toast(this@StaticWallpaperDetailsFragment, "下载失败")
                }
            }
        )
    }

}
