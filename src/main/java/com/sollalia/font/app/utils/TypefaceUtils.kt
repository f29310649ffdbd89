package com.sollalia.font.app.utils

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sollalia.font.app.MyApplication
import java.io.File

/**
 * Applies the chosen font file to every TextView of a screen or view tree; an empty path or a
 * missing file means the default font.
 */
object TypefaceUtils {

    fun replaceFont(activity: Activity, path: String?) {
        replaceFont(activity.window.decorView, path)
    }

    fun replaceFont(view: View, path: String?) {
        setTypeface(view, getTypeface(path))
    }

    /**
     * The typeface of the file, kept in MyApplication until another path is asked for.
     */
    private fun getTypeface(path: String?): Typeface {
        if (path.isNullOrEmpty() || !File(path).exists()) {
            return Typeface.DEFAULT
        }
        if (MyApplication.typeface == null || MyApplication.path != path) {
            MyApplication.typeface = Typeface.createFromFile(path)
            MyApplication.path = path
        }
        return MyApplication.typeface!!
    }

    private fun setTypeface(view: View, typeface: Typeface) {
        if (view is TextView) {
            view.typeface = typeface
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setTypeface(view.getChildAt(i), typeface)
            }
        }
    }
}
