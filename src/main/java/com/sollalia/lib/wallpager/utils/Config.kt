package com.sollalia.lib.wallpager.utils

import android.os.Environment
import java.io.File

/**
 * Storage place of the wallpaper library.
 */
object Config {

    /**
     * Pictures/wallpager in public storage, ending with "/" so callers append a file name. The
     * FileProvider's paths share it.
     */
    val NBJY_WALLPAGER_STORAGE_DIR: String
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wallpager").absolutePath + File.separator
}
