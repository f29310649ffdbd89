/*
 * Binding adapters that layouts reach by attribute name; data binding calls the matching function
 * when a bound value changes. requireAll = false lets a layout set only some attributes. The rest
 * arrive as null, or as false for the plain Boolean.
 */
package com.caldedex.base.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

/**
 * Shows the view, or hides it: GONE, or INVISIBLE when isInvisible is true. showAlpha/hideAlpha,
 * when given, set the view's alpha in either state.
 */
@BindingAdapter(value = ["isShow", "isInvisible", "showAlpha", "hideAlpha"], requireAll = false)
fun isShow(view: View, isShow: Boolean, isInvisible: Boolean?, showAlpha: Float?, hideAlpha: Float?) {
    // Example: isShow false with isInvisible null gives GONE; with isInvisible true it gives
    // INVISIBLE.
    view.visibility = when {
        isShow -> View.VISIBLE
        isInvisible == true -> View.INVISIBLE
        else -> View.GONE
    }
    (if (isShow) showAlpha else hideAlpha)?.let { view.alpha = it }
}

/**
 * Loads url into the image with Glide, with an optional placeholder and error drawable.
 */
@BindingAdapter(value = ["bindSrcToImage", "placeholder", "error"], requireAll = false)
fun bindSrcToImage(imageView: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
    // with(imageView) ties the load to the lifecycle of the view's host, and into(imageView)
    // replaces any load still pending for that view.
    Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView)
}

/**
 * Click listener that ignores clicks within intervalMs (default 500 ms) of the last one taken.
 */
@BindingAdapter(value = ["throttleClick", "throttleInterval"], requireAll = false)
fun throttleClick(view: View, listener: View.OnClickListener?, intervalMs: Long?) {
    if (listener == null) {
        view.setOnClickListener(null)
        return
    }
    val interval = intervalMs ?: 500L
    // last lives inside this listener, so each binding has its own throttle, and it restarts at 0
    // whenever the adapter runs again.
    var last = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // 0 means no click yet, so the first click always passes. Example with 500 ms: of clicks
        // at 1000, 1300 and 1600 ms, the first and third run.
        if (last == 0L || now - last >= interval) {
            last = now
            listener.onClick(it)
        }
    }
}

/**
 * Fill colour of a view whose background is a QMUI round drawable.
 */
@BindingAdapter("bindQMUIDrawableBgColor")
fun bindQMUIDrawableBgColor(view: View, color: Int) {
    (view.background as? QMUIRoundButtonDrawable)?.setBgData(ColorStateList.valueOf(color))
}

/**
 * Border colour of a view whose background is a QMUI round drawable.
 */
@BindingAdapter("bindQMUIDrawableStrokeColor")
fun bindQMUIDrawableStrokeColor(view: View, color: Int) {
    (view.background as? QMUIRoundButtonDrawable)?.setStrokeColors(ColorStateList.valueOf(color))
}

/**
 * As bindQMUIDrawableStrokeColor(View, Int), with a colour string such as "#638E2E".
 */
@BindingAdapter("bindQMUIDrawableStrokeColor")
fun bindQMUIDrawableStrokeColor(view: View, color: String) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    bindQMUIDrawableStrokeColor(view, Color.parseColor(color))
}
