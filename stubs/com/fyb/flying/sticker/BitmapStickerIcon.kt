// Stand-in for the corner icon of the com.fyb flying-sticker view library (the maker's own
// library, not served anywhere): a drawable at one corner of the selected sticker that runs its
// iconEvent when dragged.
package com.fyb.flying.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class BitmapStickerIcon(val drawable: Drawable?, val gravity: Int) {
    var iconEvent: StickerIconEvent? = null

    /** Where the icon is drawn now, on the view. */
    var x = 0f
    var y = 0f

    fun draw(canvas: Canvas, radius: Float) {
        drawable?.setBounds((x - radius).toInt(), (y - radius).toInt(), (x + radius).toInt(), (y + radius).toInt())
        drawable?.draw(canvas)
    }

    fun isHit(px: Float, py: Float, radius: Float): Boolean =
        (px - x) * (px - x) + (py - y) * (py - y) <= radius * radius

    companion object {
        const val LEFT_TOP = 0
        const val RIGHT_TOP = 1
        const val LEFT_BOTTOM = 2
        const val RIGHT_BOTTOM = 3
    }
}
