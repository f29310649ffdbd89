// Stand-in for the sticker base class of the com.fyb flying-sticker view library (the maker's own
// library, not served anywhere): a drawable item placed on a StickerView by its matrix.
package com.fyb.flying.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable

abstract class Sticker {
    /** Places the sticker's own box (0..width, 0..height) on the view. */
    val matrix = Matrix()

    abstract var drawable: Drawable?

    abstract fun draw(canvas: Canvas)

    val width: Int get() = drawable?.bounds?.width() ?: 0
    val height: Int get() = drawable?.bounds?.height() ?: 0

    /** The corners on the view: left-top, right-top, left-bottom, right-bottom (x, y pairs). */
    fun mappedCorners(): FloatArray {
        val points = floatArrayOf(0f, 0f, width.toFloat(), 0f, 0f, height.toFloat(), width.toFloat(), height.toFloat())
        matrix.mapPoints(points)
        return points
    }

    fun mappedCenter(): PointF {
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    /** The view point in the sticker's own box coordinates. */
    fun toLocal(x: Float, y: Float): FloatArray {
        val inverse = Matrix()
        matrix.invert(inverse)
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point
    }

    fun contains(x: Float, y: Float): Boolean {
        val local = toLocal(x, y)
        return local[0] in 0f..width.toFloat() && local[1] in 0f..height.toFloat()
    }
}
