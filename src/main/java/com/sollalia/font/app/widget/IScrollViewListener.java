/*
 * Callback interface that reports an ObservableScrollView's new and previous scroll offsets.
 */
package com.sollalia.font.app.widget;

/**
 * 滚动监听
 */
public interface IScrollViewListener {
    void onScrollChanged(ObservableScrollView nestedScrollViewX, int l, int t, int oldl, int oldt);
}
