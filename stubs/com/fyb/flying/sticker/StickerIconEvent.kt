// Stand-in for the icon events of the com.fyb flying-sticker view library (the maker's own
// library, not served anywhere): what dragging a corner icon does to the selected sticker.
package com.fyb.flying.sticker

import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.hypot

interface StickerIconEvent {
    fun onActionDown(view: StickerView, event: MotionEvent)
    fun onActionMove(view: StickerView, event: MotionEvent)
    fun onActionUp(view: StickerView, event: MotionEvent)
}

/** Scales and turns the selected sticker about its centre as the icon is dragged. */
class ScaleIconEvent : StickerIconEvent {
    private var startDistance = 0f
    private var startAngle = 0f
    private val startMatrix = android.graphics.Matrix()

    override fun onActionDown(view: StickerView, event: MotionEvent) {
        val sticker = view.currentSticker ?: return
        val center = sticker.mappedCenter()
        startDistance = hypot(event.x - center.x, event.y - center.y)
        startAngle = Math.toDegrees(atan2((event.y - center.y).toDouble(), (event.x - center.x).toDouble())).toFloat()
        startMatrix.set(sticker.matrix)
    }

    override fun onActionMove(view: StickerView, event: MotionEvent) {
        val sticker = view.currentSticker ?: return
        if (startDistance <= 0f) return
        val center = sticker.mappedCenter()
        val scale = hypot(event.x - center.x, event.y - center.y) / startDistance
        val angle = Math.toDegrees(atan2((event.y - center.y).toDouble(), (event.x - center.x).toDouble())).toFloat()
        sticker.matrix.set(startMatrix)
        sticker.matrix.postScale(scale, scale, center.x, center.y)
        sticker.matrix.postRotate(angle - startAngle, center.x, center.y)
        view.invalidate()
    }

    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.currentSticker?.let { view.onStickerOperationListener?.onStickerZoomFinished(it) }
    }
}

/**
 * Changes the box of the selected text sticker: its width when [horizontal], its height when
 * [vertical], kept within the given limits (a maximum of 0 means none).
 */
class ResizeIconEvent(
    private val horizontal: Boolean, private val vertical: Boolean,
    private val minWidth: Int, private val maxWidth: Int,
    private val minHeight: Int, private val maxHeight: Int
) : StickerIconEvent {
    override fun onActionDown(view: StickerView, event: MotionEvent) {}

    override fun onActionMove(view: StickerView, event: MotionEvent) {
        val sticker = view.currentSticker as? TextSticker ?: return
        val local = sticker.toLocal(event.x, event.y)
        var width = if (horizontal) local[0].toInt().coerceAtLeast(minWidth) else sticker.width
        if (horizontal && maxWidth > 0) width = width.coerceAtMost(maxWidth)
        var height = if (vertical) local[1].toInt().coerceAtLeast(minHeight) else 0
        if (vertical && maxHeight > 0) height = height.coerceAtMost(maxHeight)
        sticker.resize(width, height)
        view.invalidate()
    }

    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.currentSticker?.let { view.onStickerOperationListener?.onStickerScaleFinishEd(it) }
    }
}
