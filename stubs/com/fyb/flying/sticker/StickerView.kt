// Stand-in for the sticker view of the com.fyb flying-sticker view library (the maker's own
// library, not served anywhere): a FrameLayout that draws stickers over its children; a touch
// selects a sticker, dragging moves it, its corner icons run their events, two fingers scale it,
// and save() writes the picture to a file.
package com.fyb.flying.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import java.io.File
import kotlin.math.abs
import kotlin.math.hypot

class StickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerDoubleTapped(sticker: Sticker)
        fun onStickerScaleFinishEd(sticker: Sticker)
    }

    private val stickers = ArrayList<Sticker>()
    var icons: List<BitmapStickerIcon> = emptyList()
    var isLocked = false
    /** Keeps a dragged sticker's centre inside the view. */
    var isConstrained = false
    var onStickerOperationListener: OnStickerOperationListener? = null
    var currentSticker: Sticker? = null
        private set
    val stickerCount: Int get() = stickers.size

    private val iconRadius = 12 * resources.displayMetrics.density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = resources.displayMetrics.density
    }
    private var showBorder = true
    private var activeIcon: BitmapStickerIcon? = null
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var pinchDistance = 0f
    private val downMatrix = Matrix()

    init {
        setWillNotDraw(false)
    }

    /** Adds the sticker at the centre of the view and selects it. */
    fun addSticker(sticker: Sticker) {
        if (width > 0 && height > 0) {
            centre(sticker)
        } else {
            post { centre(sticker); invalidate() }
        }
        stickers.add(sticker)
        currentSticker = sticker
        onStickerOperationListener?.onStickerAdded(sticker)
        invalidate()
    }

    private fun centre(sticker: Sticker) {
        sticker.matrix.reset()
        sticker.matrix.postTranslate((width - sticker.width) / 2f, (height - sticker.height) / 2f)
    }

    /** Puts [sticker] in the place of the selected one, keeping its position. */
    fun replace(sticker: Sticker): Boolean {
        val old = currentSticker ?: return false
        if (old !== sticker) {
            sticker.matrix.set(old.matrix)
            stickers[stickers.indexOf(old)] = sticker
            currentSticker = sticker
        }
        invalidate()
        return true
    }

    /** Draws the view without selection marks into [path] (PNG, or JPEG for .jpg) and has it scanned. */
    fun save(path: String): File {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        showBorder = false
        draw(Canvas(bitmap))
        showBorder = true
        val file = File(path)
        file.parentFile?.mkdirs()
        val format = if (path.endsWith(".jpg", true) || path.endsWith(".jpeg", true)) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        file.outputStream().use { bitmap.compress(format, 100, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
        return file
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        for (sticker in stickers) sticker.draw(canvas)
        val selected = currentSticker
        if (showBorder && !isLocked && selected != null) {
            val c = selected.mappedCorners()
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint)
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint)
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint)
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint)
            for (icon in icons) {
                icon.x = c[icon.gravity * 2]
                icon.y = c[icon.gravity * 2 + 1]
                icon.draw(canvas, iconRadius)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isLocked || ev.actionMasked != MotionEvent.ACTION_DOWN) return super.onInterceptTouchEvent(ev)
        return iconAt(ev.x, ev.y) != null || stickerAt(ev.x, ev.y) != null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isLocked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
                activeIcon = iconAt(event.x, event.y)
                val icon = activeIcon
                if (icon != null) {
                    icon.iconEvent?.onActionDown(this, event)
                } else {
                    currentSticker = stickerAt(event.x, event.y)
                    currentSticker?.let {
                        downMatrix.set(it.matrix)
                        onStickerOperationListener?.onStickerTouchedDown(it)
                    }
                }
                invalidate()
                return currentSticker != null
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                pinchDistance = pinch(event)
                currentSticker?.let { downMatrix.set(it.matrix) }
            }
            MotionEvent.ACTION_MOVE -> {
                val sticker = currentSticker ?: return true
                if (abs(event.x - downX) + abs(event.y - downY) > 8) moved = true
                val icon = activeIcon
                if (icon != null) {
                    icon.iconEvent?.onActionMove(this, event)
                } else if (event.pointerCount > 1 && pinchDistance > 0f) {
                    val scale = pinch(event) / pinchDistance
                    val centre = sticker.mappedCenter()
                    sticker.matrix.set(downMatrix)
                    sticker.matrix.postScale(scale, scale, centre.x, centre.y)
                } else {
                    sticker.matrix.set(downMatrix)
                    sticker.matrix.postTranslate(event.x - downX, event.y - downY)
                    if (isConstrained) keepInside(sticker)
                }
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                pinchDistance = 0f
                currentSticker?.let { onStickerOperationListener?.onStickerZoomFinished(it) }
            }
            MotionEvent.ACTION_UP -> {
                val sticker = currentSticker ?: return true
                val icon = activeIcon
                when {
                    icon != null -> icon.iconEvent?.onActionUp(this, event)
                    moved -> onStickerOperationListener?.onStickerDragFinished(sticker)
                    else -> onStickerOperationListener?.onStickerClicked(sticker)
                }
                activeIcon = null
                invalidate()
            }
        }
        return true
    }

    private fun pinch(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun keepInside(sticker: Sticker) {
        val centre = sticker.mappedCenter()
        val dx = centre.x.coerceIn(0f, width.toFloat()) - centre.x
        val dy = centre.y.coerceIn(0f, height.toFloat()) - centre.y
        sticker.matrix.postTranslate(dx, dy)
    }

    private fun iconAt(x: Float, y: Float): BitmapStickerIcon? =
        if (currentSticker == null) null else icons.firstOrNull { it.isHit(x, y, iconRadius) }

    private fun stickerAt(x: Float, y: Float): Sticker? = stickers.lastOrNull { it.contains(x, y) }
}
