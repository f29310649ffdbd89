/*
 * Drawable resource ids for this module's icons, button backgrounds and dialog art. Each constant
 * is a fixed int that code passes to resource lookups instead of loading an image file by path.
 */
package com.caldedex.common;

public final class R$drawable {
    public static final int caldedex_arrow_right = 0x7f080058;

    public static final int btn_pricacy_policy_enter_bg = 0x7f080152;

    public static final int btn_update_cancel_bg = 0x7f080157;

    public static final int btn_update_now_bg = 0x7f080158;

    public static final int ic_caldedex_dialog_close = 0x7f080169;

    public static final int ic_back_close = 0x7f08016b;

    public static final int ic_close = 0x7f080173;

    public static final int ic_favorable_comment_top = 0x7f080176;

    public static final int ic_login_agree_select = 0x7f08017c;

    public static final int ic_login_agree_unselect = 0x7f08017d;

    public static final int ic_qq = 0x7f080188;

    public static final int ic_wechat = 0x7f08019c;

    public static final int img_arrow_right_gray = 0x7f0801a9;

    public static final int public_fff_fff_16_bg = 0x7f0802ac;

    public static final int public_fff_fff_8_bg = 0x7f0802ad;

    public static final int update_bg_app_top = 0x7f08030d;

    public static final int update_top = 0x7f08030e;

    /**
     * Private, so other classes cannot create instances of this holder of constants.
     */
    private R$drawable() {
    }
}
