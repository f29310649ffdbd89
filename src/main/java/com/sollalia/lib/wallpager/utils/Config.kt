package com.sollalia.lib.wallpager.utils

import android.os.Environment
import java.io.File

/**
 * Storage place of the wallpaper library.
 */
object Config {

    /**
     * Pictures/wallpager in external storage, ending with "/" so callers append a file name. The
     * FileProvider's external-path shares it.
     */
    val NBJY_WALLPAGER_STORAGE_DIR: String
        get() = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/wallpager").absolutePath + File.separator
}
