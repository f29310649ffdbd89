/*
 * Helper for detaching views; a null view, or one whose parent is not a ViewGroup, is left as it
 * is.
 */
package com.sollalia.lib.skin.utils

import android.view.View
import android.view.ViewGroup

object SkinUtils {

    /**
     * Detaches the view from its parent, if it has one, so it can be added to another container.
     */
    @JvmStatic
    fun removeViewFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
