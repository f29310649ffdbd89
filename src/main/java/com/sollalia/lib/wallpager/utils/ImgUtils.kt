/*
 * Wallpaper image helpers: take a file name out of a url, fetch and decode a bitmap on the calling
 * thread, and save a bitmap to disk and then register it with MediaStore. Saving happens in that
 * order: the file is written first, then a MediaStore row pointing at its absolute path is added.
 * Any failed step returns false.
 */
package com.sollalia.lib.wallpager.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import java.net.URL

object ImgUtils {

    /**
     * The last path segment of the url, with its suffix: ".../a/b.jpg?x=1" gives "b.jpg".
     */
    @JvmStatic
    fun getFileNameWithSuffix(url: String): String {
        return url.substringBefore('?').substringAfterLast('/')
    }

    /**
     * Loads and decodes the image at the url on the calling thread.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getbitmap(url: String): Bitmap {
        // decodeStream returns null for bytes it cannot decode, and that null becomes an
        // IOException so callers handle only one kind of failure. The use block closes the stream
        // either way.
        return URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("decode failed: $url")
    }

    /**
     * Writes the bitmap into the wallpaper folder under the given name and adds it to the gallery.
     */
    @JvmStatic
    fun saveImageToGallery(context: Context?, bmp: Bitmap, fileName: String): Boolean {
        if (context == null) return false
        // The check ignores case, so "a.PNG" is saved as PNG. Every other name is encoded as JPEG
        // and gets the JPEG MIME type.
        val isPng = fileName.endsWith(".png", true)
        // The storage dir and the name are joined by plain concatenation, so the dir constant must
        // end with a separator.
        val file = File(Config.NBJY_WALLPAGER_STORAGE_DIR + fileName)
        return try {
            file.parentFile?.mkdirs()
            file.outputStream().use {
                bmp.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
            }
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, if (isPng) "image/png" else "image/jpeg")
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) != null
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
