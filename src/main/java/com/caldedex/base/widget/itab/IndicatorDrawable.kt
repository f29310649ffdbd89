/*
 * Draws its bounds as a pill whose corner radius is half the height, with a paint coloured once
 * from the theme's colorAccent. Changes to alpha and colour filter go to that paint and trigger a
 * redraw. Opacity is always reported as translucent, because the rounded corners leave pixels
 * uncovered.
 */
package com.caldedex.base.widget.itab

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Tab indicator: a rounded bar filling the drawable's bounds, in the theme's accent colour.
 */
open class IndicatorDrawable(context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent))
        // Opaque black when the theme defines no colorAccent.
        color = attrs.getColor(0, 0xFF000000.toInt())
        attrs.recycle()
    }

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // The rect is reused and reset from the bounds on every draw, so a change of bounds needs
        // no other bookkeeping.
        rect.set(bounds)
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
