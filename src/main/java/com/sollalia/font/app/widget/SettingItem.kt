/*
 * Compound row view that inflates its layout through data binding, applies title, detail, line and
 * background colors from resources, and sets isGone to hide the divider. Colors are reapplied on
 * each configuration change unless setUseConfigChange(false) has been called, which keeps colors
 * set through SettingItemAdapter in place.
 */
package com.sollalia.font.app.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.sollalia.font.app.R
import com.sollalia.font.app.databinding.ViewSettingItemBinding

/**
 * @Description: SettingItem
 */
class SettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before init, so this is true for the first changeTheme and colors
     * are always applied at construction; the flag only affects later configuration changes.
     */
    private var mUseConfigChange = true

    var binding: ViewSettingItemBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_setting_item, this, true)

        changeTheme()

        binding.isGone = true // 隐藏分割线
    }

    fun setUseConfigChange(isUseConfigChange: Boolean) {
        this.mUseConfigChange = isUseConfigChange
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeTheme()
    }

    private fun changeTheme() {
        if (!mUseConfigChange) {
            return
        }
        // 标题颜色
        binding.titleColor = resources.getColor(R.color.colorText, null)
        // 详情颜色
        binding.descColor = resources.getColor(R.color.colorHint, null)
        // 线颜色
        binding.lineColor = resources.getColor(R.color.colorLine, null)
        // 背景色
        binding.cl.setBackgroundColor(resources.getColor(R.color.colorBg, null))
    }

}
