// Stand-in for the text sticker of the com.fyb flying-sticker view library (the maker's own
// library, not served anywhere): a text drawn in a box that fits the text or a set width.
package com.fyb.flying.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import kotlin.math.ceil

class TextSticker(context: Context) : Sticker() {
    var text: String? = null

    /** The box of the sticker; its bounds are the sticker's size. */
    override var drawable: Drawable? = ColorDrawable(Color.TRANSPARENT)

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, context.resources.displayMetrics)
        color = Color.BLACK
    }
    private val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt()
    private var alignment = Layout.Alignment.ALIGN_CENTER
    private var layout: StaticLayout? = null

    fun setTextColor(color: Int) {
        paint.color = color
    }

    fun setTextColor(color: String) {
        paint.color = Color.parseColor(color)
    }

    fun setTextAlign(alignment: Layout.Alignment) {
        this.alignment = alignment
    }

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
    }

    /** Fits the box to the text on one line. */
    fun resizeText() {
        val textWidth = ceil(StaticLayout.getDesiredWidth(text ?: "", paint)).toInt()
        layOut(textWidth + 2 * padding, 0)
    }

    /** Sets the box to [width] (the text wraps inside) and [height]; 0 means "fit the text". */
    fun resize(width: Int, height: Int) {
        if (width <= 0) resizeText() else layOut(width, height)
    }

    private fun layOut(width: Int, height: Int) {
        val content = text ?: ""
        val inner = (width - 2 * padding).coerceAtLeast(1)
        val built = StaticLayout.Builder.obtain(content, 0, content.length, paint, inner).setAlignment(alignment).build()
        layout = built
        drawable?.setBounds(0, 0, inner + 2 * padding, if (height > 0) height else built.height + 2 * padding)
    }

    override fun draw(canvas: Canvas) {
        val textLayout = layout ?: return
        canvas.save()
        canvas.concat(matrix)
        drawable?.draw(canvas)
        canvas.translate(padding.toFloat(), (height - textLayout.height) / 2f)
        textLayout.draw(canvas)
        canvas.restore()
    }
}
