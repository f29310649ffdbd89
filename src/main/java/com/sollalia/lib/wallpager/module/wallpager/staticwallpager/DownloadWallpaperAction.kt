/*
 * Saves a wallpaper image to the gallery, or, when sharing is requested, makes sure it is saved
 * and then opens the fragment's share dialog. A file in Config.NBJY_WALLPAGER_STORAGE_DIR, named
 * from the URL, serves as the check for an earlier download, and when it exists nothing is
 * fetched. Otherwise the fragment's loading dialog is shown while the view model's execute block
 * fetches the bitmap. The dialog is hidden on both success and error before any toast or share
 * step.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import com.caldedex.base.ktx.toast
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.lib.wallpager.utils.ImgUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadWallpaperAction(private val imgUrl: String, private val isShowShareDialog: Boolean, private val fragment: StaticWallpaperDetailsFragment) : () -> Unit {

    override fun invoke() {
        val filename = ImgUtils.getFileNameWithSuffix(imgUrl)
        // The directory and file name are joined by plain string concatenation, so the directory
        // constant must end with a path separator for this check to find the saved file.
        val isFileExists = File(Config.NBJY_WALLPAGER_STORAGE_DIR + filename).exists()
        if (isFileExists) {
            if (!isShowShareDialog) {
                fragment.toast("该图片已存在相册~")
            } else {
                // Switches to the main dispatcher before showing the share dialog.
                fragment.launch(Dispatchers.Main) {
                    fragment.showShareDialog(fragment.requireActivity(), imgUrl)
                }
            }
        } else {
            if (isShowShareDialog) {
                fragment.loadDialog.showDialog(fragment.requireActivity(), "分享中...", isShowText = true)
            } else {
                fragment.loadDialog.showDialog(fragment.requireActivity(), "下载中...", isShowText = true)
            }
            fragment.mViewModel.execute {
                ImgUtils.getbitmap(imgUrl)
            }.onSuccess {
                fragment.loadDialog.hideDialog()
                // A null bitmap only hides the dialog and shows no toast, unlike a failed save.
                if (it != null) {
                    if (ImgUtils.saveImageToGallery(fragment.context, it, filename)) {
                        if (!isShowShareDialog) {
                            fragment.toast("下载成功,请在手机相册中查看~")
                        }
                        // When only downloading, this coroutine runs but does nothing.
                        launch(Dispatchers.Main) {
                            if (isShowShareDialog) {
                                fragment.showShareDialog(fragment.requireActivity(), imgUrl)
                            }
                        }
                    } else {
                        if (!isShowShareDialog) {
                            fragment.toast("下载失败~")
                        } else {
                            fragment.toast("操作失败，请重新尝试~")
                        }
                    }
                }
            }.onError {
                fragment.loadDialog.hideDialog()
                fragment.toast("下载发生错误~")
            }
        }
    }
}
