/*
 * Compound view that inflates its action bar layout into itself through data binding and fills the
 * binding with defaults: a title color from resources, the back icon, and right image and right
 * text turned off. These defaults are applied at construction and again on every configuration
 * change, replacing values set earlier through the binding.
 */
package com.sollalia.font.app.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.sollalia.font.app.R
import com.sollalia.font.app.databinding.ViewActionBarBinding

/**
 * @Description: ActionBar
 */

class ActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public so binding adapters can write its variables and reach its child views.
     */
    var binding: ViewActionBarBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_action_bar, this, true)

        changeTheme()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-reads colorTitle for the new configuration, but also resets icon, rightImg and
        // rightText.
        changeTheme()
    }

    private fun changeTheme() {
        // 标题颜色
        binding.titleColor = resources.getColor(R.color.colorTitle)
        // icon
        binding.icon = R.drawable.navbar_ic_back
        // 右侧icon
        binding.rightImg = false
        // 右侧文字
        binding.rightText = false
    }

}
