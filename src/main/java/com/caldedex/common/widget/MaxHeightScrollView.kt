/*
 * Caps a scroll view's height at a pixel value read from its maxHeight styleable attribute. A cap
 * of 0 or less leaves measuring unchanged.
 */
package com.caldedex.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ScrollView

import com.caldedex.common.R

class MaxHeightScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {
    private var mMaxHeight = 0

    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet) {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // Falls back to 0 when the attribute is absent, which turns the cap off.
        mMaxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, mMaxHeight)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec: Int = if (mMaxHeight > 0) {
            // Replaces the parent's height spec entirely. With a cap of 400 and content of 1000,
            // the view measures 400 and scrolls; shorter content keeps its own height.
            MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
