/*
 * ViewPager that ignores swipe gestures while a flag is set, so pages change only through code;
 * setCancelScroll(false) restores normal dragging.
 */
package com.sollalia.font.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 禁止滑动
 */
public class MyViewPager  extends ViewPager {
    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts true, so swiping is off from construction onward.
     */
    boolean isCancelScroll=true;

    public void setCancelScroll(boolean isCancelScroll) {
        this.isCancelScroll = isCancelScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCancelScroll ? false: super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false never intercepts, so child views keep getting their touches.
        return isCancelScroll ? false:super.onInterceptTouchEvent(ev);
    }
}
