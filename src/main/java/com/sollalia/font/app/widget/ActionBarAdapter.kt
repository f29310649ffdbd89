/*
 * Binding adapters that let layout XML set attributes on an ActionBar, either by writing them into
 * its binding variables or by attaching click listeners to its child views. Most are extension
 * functions, so data binding passes the ActionBar as receiver and the attribute value as argument.
 * Values set here can be replaced by ActionBar's own defaults on a configuration change.
 */
package com.sollalia.font.app.widget

import android.graphics.Color

import androidx.databinding.BindingAdapter

import com.sollalia.font.app.R

object ActionBarAdapter {

    @JvmStatic
    @BindingAdapter("title")
    fun ActionBar.setTitle(title: String) {
        binding.title = title
    }

    @JvmStatic
    @BindingAdapter("icon")
    fun ActionBar.setIcon(icon: Int) {
        binding.icon = icon
    }

    @JvmStatic
    @BindingAdapter("rightImg")
    fun ActionBar.setRightImage(rightImg: Boolean) {
        binding.rightImg = rightImg
    }

    @JvmStatic
    @BindingAdapter("rightIcon")
    fun ActionBar.setRightIcon(rightIcon: Int) {
        binding.rightIcon = rightIcon
    }

    @JvmStatic
    @BindingAdapter("rightTitle")
    fun ActionBar.setRightTitle(rightTitle: String) {
        binding.rightTitle = rightTitle
    }

    @JvmStatic
    @BindingAdapter("rightText")
    fun ActionBar.setRightText(rightText: Boolean) {
        binding.rightText = rightText
    }

    @JvmStatic
    @BindingAdapter("isDark")
    fun ActionBar.isDark(isDark: Boolean) {
        // Title color and back icon switch as a pair: true gives white text with the white back
        // icon, false gives #333333 with the default back icon.
        if (isDark) {
            binding.titleColor = Color.WHITE
            binding.icon = R.drawable.navbar_ic_back_white
        } else {
            binding.titleColor = Color.parseColor("#333333")
            binding.icon = R.drawable.navbar_ic_back
        }
    }

    @JvmStatic
    @BindingAdapter("viewBack")
    fun setViewBack(bar: ActionBar, action: () -> Unit) {
        // Each call replaces any listener already set on the back image.
        bar.binding.viewActionBarImgBack.setOnClickListener { action() }
    }

    @JvmStatic
    @BindingAdapter("viewRightIcon")
    fun setViewRightIcon(bar: ActionBar, action: () -> Unit) {
        bar.binding.viewActionBarRightImg.setOnClickListener { action() }
    }

    @JvmStatic
    @BindingAdapter("viewRightTitle")
    fun setViewRightTitle(bar: ActionBar, action: () -> Unit) {
        bar.binding.viewActionBarRightText.setOnClickListener { action() }
    }

}
