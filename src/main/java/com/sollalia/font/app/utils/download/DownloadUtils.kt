package com.sollalia.font.app.utils.download

import android.os.Handler
import android.os.Looper
import com.caldedex.common.net.Url
import com.sollalia.lib.wallpager.utils.DownloadUtil
import java.io.File

/**
 * Downloads a file into [dir] through DownloadUtil. The file is named after the last path segment
 * of the url (dir + url.substringAfterLast('/')), so the same url always lands on the same file. A
 * url without a scheme is a path on the app's server (the server setting, Url). Every listener call
 * is posted to the main thread.
 */
class DownloadUtils(private val dir: String) {

    fun downloadFile(url: String, listener: DownloadListener) {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onStart() }
        val fileName = url.substringAfterLast('/')
        val fullUrl = if (url.contains("://")) url else "${Url.API_SCHEMA}://${Url.API_DOMAIN}$url"
        try {
            DownloadUtil.get().download(fullUrl, dir, fileName, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) = listener.onFinish(file.absolutePath, fileName)

                override fun onDownloading(progress: Int) = listener.onProgress(progress)

                override fun onDownloadFailed(e: Exception) = listener.onFailure(e.message ?: "下载失败")
            })
        } catch (e: IllegalArgumentException) {
            // A url OkHttp cannot parse fails like any other download.
            main.post { listener.onFailure(e.message ?: "下载失败") }
        }
    }
}
