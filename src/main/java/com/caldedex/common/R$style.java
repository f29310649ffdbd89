/*
 * Style resource ids for this module, passed by id wherever a theme or style is needed.
 */
package com.caldedex.common;

public final class R$style {
    public static final int BaseDialog = 0x7f120118;
    public static final int Dialog = 0x7f120120;
    public static final int SheetDialogAnimation = 0x7f1201ca;
    public static final int mydialog = 0x7f120494;

    private R$style() {
    }
}
