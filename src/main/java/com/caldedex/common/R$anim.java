/*
 * Integer ids of this module's animation resources, used in code instead of file paths.
 */
package com.caldedex.common;

public final class R$anim {

    /**
     * 底部弹出dialog 入场
     */
    public static final int sheet_dialog_in = 0x7f010057;

    /**
     * 底部弹出dialog 出场
     */
    public static final int sheet_dialog_out = 0x7f010058;

    public static final int scale_in = 0x7f010054;

    private R$anim() {
    }
}
