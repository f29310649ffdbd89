/*
 * Binding adapters that map layout attributes on a SettingItem to its binding variables, except
 * the background color, which goes straight to the cl view. The SettingItem is the receiver and
 * the attribute value the argument. title_color and background_color are overwritten by the item's
 * theme colors on a configuration change unless setUseConfigChange(false) was called.
 */
package com.sollalia.font.app.widget

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

object SettingItemAdapter {

    @JvmStatic
    @BindingAdapter("detail")
    fun SettingItem.setDetail(detail: String) {
        binding.detail = detail
    }

    @JvmStatic
    @BindingAdapter("icon")
    fun SettingItem.setIcon(icon: Int) {
        binding.icon = icon
    }

    @JvmStatic
    @BindingAdapter("title")
    fun SettingItem.setTitle(title: String) {
        binding.title = title
    }

    @JvmStatic
    @BindingAdapter("gone_line")
    fun SettingItem.setGoneLine(isGone: Boolean) {
        binding.isGone = isGone
    }

    @JvmStatic
    @BindingAdapter("gone_image")
    fun SettingItem.setGoneImage(isGone: Boolean) {
        binding.goneImage = isGone
    }

    @JvmStatic
    @BindingAdapter("gone_right")
    fun SettingItem.setGoneRight(isGone: Boolean) {
        binding.goneRight = isGone
    }

    @JvmStatic
    @BindingAdapter("title_color")
    fun SettingItem.setTitleColor(@ColorInt color: Int) {
        binding.titleColor = color
    }

    @JvmStatic
    @BindingAdapter("background_color")
    fun SettingItem.setBgColor(@ColorInt color: Int) {
        binding.cl.setBackgroundColor(color)
    }

}
