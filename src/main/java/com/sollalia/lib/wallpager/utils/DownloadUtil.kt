/*
 * Streams an HTTP response into a temporary .part file beside the target and renames it into place
 * once it is complete. One lazily created instance holds a single OkHttpClient and a main-thread
 * Handler. download enqueues the request and returns at once, and the callbacks run on OkHttp's
 * thread. Progress is posted only when the whole percent changes, and any failure deletes the
 * partial file before it is reported.
 */
package com.sollalia.lib.wallpager.utils

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads a url into dir/fileName on OkHttp's worker thread. Every listener call is posted to the
 * main thread; the failures it raises itself carry messages for the user.
 */
class DownloadUtil private constructor() {

    private val okHttpClient = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(url: String, destFileDir: String, destFileName: String, listener: OnDownloadListener) {
        val request = Request.Builder().url(url).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Network errors and cancellation arrive here, before any file has been touched.
                mainHandler.post { listener.onDownloadFailed(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val file = File(destFileDir, destFileName)
                // Written aside first, so an unfinished download never shows as an existing file.
                val part = File(destFileDir, "$destFileName.part")
                try {
                    response.use {
                        // A non-2xx status counts as a failure before anything is written.
                        if (!it.isSuccessful) throw IOException("下载失败(${it.code})")
                        val body = it.body ?: throw IOException("下载失败")
                        val total = body.contentLength()
                        part.parentFile?.mkdirs()
                        var sum = 0L
                        var percent = -1
                        body.byteStream().use { input ->
                            part.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val len = input.read(buffer)
                                    if (len < 0) break
                                    output.write(buffer, 0, len)
                                    sum += len
                                    // Example: with a total of 20000 bytes, progress is 40 after
                                    // the first 8192-byte read. An unknown length (contentLength
                                    // -1) keeps progress at 0, so only one update is posted.
                                    val progress = if (total > 0) (sum * 100 / total).toInt() else 0
                                    if (progress != percent) {
                                        percent = progress
                                        // progress is a fresh val on each pass, so the posted
                                        // lambda sees this value rather than a later one.
                                        mainHandler.post { listener.onDownloading(progress) }
                                    }
                                }
                            }
                        }
                    }
                    // renameTo returns false instead of throwing, so its failure becomes an
                    // exception here to reach the catch.
                    if (!part.renameTo(file)) throw IOException("保存失败")
                    mainHandler.post { listener.onDownloadSuccess(file) }
                } catch (e: Exception) {
                    part.delete()
                    mainHandler.post { listener.onDownloadFailed(e) }
                }
            }
        })
    }

    interface OnDownloadListener {
        fun onDownloadSuccess(file: File)

        fun onDownloading(progress: Int)

        fun onDownloadFailed(e: Exception)
    }

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so every caller shares one
         * instance.
         */
        private val instance by lazy { DownloadUtil() }

        fun get(): DownloadUtil = instance
    }
}
