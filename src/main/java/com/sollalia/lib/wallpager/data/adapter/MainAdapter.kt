/*
 * Binding adapter that loads a drawable by its resource name at run time.
 */
package com.sollalia.lib.wallpager.data.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * Shows the drawable with this name; a name with no drawable leaves the view empty.
 */
@BindingAdapter("bindShareImageIcon")
fun bindShareImageIcon(imageView: ImageView, iconName: String) {
    val context = imageView.context
    // getIdentifier searches this app's package and returns 0 when no drawable matches.
    imageView.setImageResource(context.resources.getIdentifier(iconName, "drawable", context.packageName))
}
