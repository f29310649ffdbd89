/*
 * View ids for widgets in this module's layouts, passed to view lookups or used by generated
 * bindings to reach a view. Each constant is a fixed int, and different layouts may reuse the same
 * id.
 */
package com.caldedex.common;

public final class R$id {
    /**
     * LogoffLayout, logoff and logoffArrow are separate ids, and likewise for logout, so each view
     * is looked up by its own constant.
     */
    public static final int LogoffLayout = 0x7f0a000f;

    public static final int LogoutLayout = 0x7f0a0010;

    public static final int appName = 0x7f0a0176;

    public static final int btn_submit = 0x7f0a0199;

    public static final int contentLayout = 0x7f0a01cf;

    public static final int divideLine = 0x7f0a01f8;

    public static final int edit_feedback_cont = 0x7f0a0209;

    public static final int edit_phone = 0x7f0a020a;

    public static final int imgLogo = 0x7f0a024a;

    public static final int iv_checkbox = 0x7f0a0265;

    public static final int iv_dialog_close = 0x7f0a026b;

    public static final int layout_type = 0x7f0a04ee;

    public static final int logoff = 0x7f0a050b;

    public static final int logoffArrow = 0x7f0a050c;

    public static final int logout = 0x7f0a050d;

    public static final int logoutArrow = 0x7f0a050e;

    public static final int msg = 0x7f0a0534;

    public static final int qqLogin = 0x7f0a059c;

    public static final int title = 0x7f0a063c;

    public static final int topImage = 0x7f0a0647;

    public static final int tv_agree = 0x7f0a066c;

    public static final int tv_disagree = 0x7f0a0694;

    public static final int tv_handle_submit = 0x7f0a069a;

    public static final int tv_message = 0x7f0a06a1;

    public static final int tv_phone = 0x7f0a06ae;

    /**
     * The six tv_ques ids have consecutive values from 0x7f0a06b1 to 0x7f0a06b6, but nothing here
     * guarantees that order, so look views up by name rather than by adding to an id.
     */
    public static final int tv_ques_01 = 0x7f0a06b1;

    public static final int tv_ques_02 = 0x7f0a06b2;

    public static final int tv_ques_03 = 0x7f0a06b3;

    public static final int tv_ques_04 = 0x7f0a06b4;

    public static final int tv_ques_05 = 0x7f0a06b5;

    public static final int tv_ques_06 = 0x7f0a06b6;

    public static final int tv_refresh = 0x7f0a06b7;

    public static final int tv_tit = 0x7f0a06c6;

    public static final int tv_type_desc = 0x7f0a06c8;

    public static final int tv_user = 0x7f0a06cb;

    public static final int updateCancel = 0x7f0a06da;

    public static final int updateConfirm = 0x7f0a06db;

    public static final int updateContent = 0x7f0a06dc;

    public static final int updateTitle = 0x7f0a06dd;

    public static final int webProgress = 0x7f0a070c;

    public static final int webview = 0x7f0a070d;

    public static final int wechatLogin = 0x7f0a070e;

    /**
     * Private, so other classes cannot create instances of this holder of constants.
     */
    private R$id() {
    }
}
