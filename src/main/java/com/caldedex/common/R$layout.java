/*
 * Layout resource ids for this module. Nine names match the layouts that DataBinderMapperImpl
 * handles through R.layout, while dialog_privacy_policy_layout and dialog_update have no entry in
 * that mapper.
 */
package com.caldedex.common;

public final class R$layout {
    public static final int activity_wechat_login = 0x7f0d0023;

    public static final int caldedex_dialog_common_confirm = 0x7f0d0024;

    public static final int caldedex_dialog_response_exception = 0x7f0d0025;

    public static final int dialog_clock_user = 0x7f0d00b7;

    public static final int dialog_favorable_comment = 0x7f0d00b8;

    public static final int dialog_privacy_policy_layout = 0x7f0d00bf;

    public static final int dialog_select_question_type = 0x7f0d00c2;

    public static final int dialog_update = 0x7f0d00c7;

    public static final int fragment_account_setting = 0x7f0d00cd;

    public static final int fragment_feedback = 0x7f0d00d3;

    public static final int fragment_web_page = 0x7f0d00eb;

    private R$layout() {
    }
}
