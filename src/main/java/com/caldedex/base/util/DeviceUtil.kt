/*
 * Writes a bitmap as a JPEG at quality 100 into the shared pictures collection, with the storage
 * path chosen by Android version. From Q on, a MediaStore row with a relative path is inserted and
 * the bitmap is streamed to its URI. Before Q, the file is written under the public Pictures
 * directory and then passed to the media scanner so that the gallery lists it. Any exception,
 * including a denied write, becomes false.
 */
package com.caldedex.base.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object DeviceUtil {

    /**
     * Saves bitmap as a JPEG named name.jpg in the gallery folder Pictures/dir. Returns whether it
     * was written.
     */
    @JvmStatic
    fun saveImageToGallery(bitmap: Bitmap, context: Context, dir: String, name: String): Boolean {
        val fileName = "$name.jpg"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + dir)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                // use closes the stream even if compress throws, and a null stream from the
                // resolver gives false.
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
            } else {
                @Suppress("DEPRECATION")
                val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir)
                // mkdirs returns false when the folder already exists, so its result is not
                // checked; if the folder really is missing, FileOutputStream throws and the catch
                // returns false.
                folder.mkdirs()
                val file = File(folder, fileName)
                val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                // The scan runs asynchronously with no callback, so the return value only reflects
                // whether compress wrote the file.
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
                written
            }
        } catch (e: Exception) {
            false
        }
    }
}
