package com.sollalia.font.app.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Storage places of the app. Every directory is created on request and its path ends with "/", so
 * callers append a file name. All of them lie under external storage, which xml/file_paths shares.
 */
object Config {

    /**
     * Pictures in public storage, where the gallery saves put images: saved emotes show in the
     * gallery, and a pack's save-all finds the ones it saved before.
     */
    fun getPhotoExtractStorageDirectory(): String {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /**
     * The app's own fonts folder, where downloaded font files are kept.
     */
    fun getFileExtractStorageDirectory(context: Context): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "fonts")
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /**
     * A new file name in the photo directory for a made emote.
     */
    fun getEmoteFilePath(): String {
        return getPhotoExtractStorageDirectory() + "emote_" + System.currentTimeMillis() + ".png"
    }
}
