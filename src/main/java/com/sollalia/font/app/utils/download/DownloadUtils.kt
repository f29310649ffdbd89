package com.sollalia.font.app.utils.download

import android.os.Handler
import android.os.Looper
import com.caldedex.common.net.Url
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/**
 * Downloads a file into [dir] on a worker thread. The file is named after the last path segment of
 * the url (dir + url.substringAfterLast('/')), so the same url always lands on the same file. A url
 * without a scheme is a path on the app's server (the server setting, Url). Every listener call is
 * posted to the main thread.
 */
class DownloadUtils(private val dir: String) {

    fun downloadFile(url: String, listener: DownloadListener) {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onStart() }
        thread(name = "download") {
            try {
                val fileName = url.substringAfterLast('/')
                val target = File(dir, fileName)
                val fullUrl = if (url.contains("://")) url else "${Url.API_SCHEMA}://${Url.API_DOMAIN}$url"
                client.newCall(Request.Builder().url(fullUrl).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("下载失败(${response.code})")
                    val body = response.body ?: throw IOException("下载失败")
                    val total = body.contentLength()
                    // Written aside first, so an unfinished download never shows as an existing file.
                    val part = File(dir, "$fileName.part")
                    part.parentFile?.mkdirs()
                    var done = 0L
                    var percent = -1
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val now = if (total > 0) (done * 100 / total).toInt() else 0
                                if (now != percent) {
                                    percent = now
                                    main.post { listener.onProgress(now) }
                                }
                            }
                        }
                    }
                    if (!part.renameTo(target)) throw IOException("保存失败")
                }
                main.post { listener.onFinish(target.absolutePath, fileName) }
            } catch (e: Exception) {
                main.post { listener.onFailure(e.message ?: "下载失败") }
            }
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
