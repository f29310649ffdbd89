/*
 * Data binding adapters for rounded corners: one clips any view to a rounded rectangle with a dp
 * radius, the other loads an image through Glide with fixed 10 dp corners.
 */
package com.caldedex.common.data.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@BindingAdapter("radius")
fun View.radius(radius: Float) {
    // The outline is built from the view's width and height when it is asked for. The radius is
    // cut to whole dp before conversion, so 4.7 becomes 4.
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                QMUIDisplayHelper.dp2px(view.context, radius.toInt()).toFloat()
            )
        }
    }
    // Without this, the outline only shapes the shadow and the content still draws square.
    clipToOutline = true
}

@BindingAdapter("load_rounded")
fun ImageView.loadRounded(res: Any?) {
    Glide.with(this)
        .load(res)
        .apply(
            RequestOptions().transform(
                RoundedCorners(
                    QMUIDisplayHelper.dp2px(
                        this.context,
                        10
                    )
                )
            )
        )
        .into(this)
}
