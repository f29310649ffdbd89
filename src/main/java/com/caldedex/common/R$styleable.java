/*
 * Index 0 of MaxHeightScrollView picks out the maxHeight attribute, whose id matches
 * R$attr.maxHeight.
 */
package com.caldedex.common;

public final class R$styleable {
    /**
     * 最大高度控制
     */
    public static final int MaxHeightScrollView_maxHeight = 0;

    /**
     * 最大高度控制
     */
    public static final int[] MaxHeightScrollView = {
        0x7f04039f
    };

    private R$styleable() {
    }
}
