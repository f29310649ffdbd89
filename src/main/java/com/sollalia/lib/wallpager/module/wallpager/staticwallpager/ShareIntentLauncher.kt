/*
 * Shares one file with a specific app: each call builds an ACTION_SEND intent holding the file's
 * content URI and launches the activity the ShareBean names.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.sollalia.lib.wallpager.data.bean.ShareBean
import java.io.File

internal class ShareIntentLauncher(
    private val context: Context, //todo 注意不要出现内存泄经
    private val file: File
) : (ShareBean) -> Unit {
    override fun invoke(shareBean: ShareBean) {
        val intent = Intent(Intent.ACTION_SEND)
        // getUriForFile throws unless a FileProvider with authority packageName + ".provider"
        // covers this file.
        val imageContentUri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        intent.putExtra(Intent.EXTRA_STREAM, imageContentUri)
        val fileType = MimeTypeMap.getFileExtensionFromUrl(imageContentUri.path)
        // An empty extension, for example a file named "wall", leaves the intent type null.
        val mimeType = if ("" == fileType) {
            null
        } else {
            val singleton = MimeTypeMap.getSingleton()
            singleton.getMimeTypeFromExtension(fileType)
        }
        intent.type = mimeType
        // A null packName or className throws here, before anything launches.
        val packageName = shareBean.packName!!
        val className = shareBean.className!!
        intent.component = ComponentName(packageName, className)
        context.startActivity(intent)
    }
}
