/*
 * Confirmation dialog built with an empty Bundle whose cancel and confirm buttons share the
 * inherited clickListener, so any action taken on either click happens in that listener, not here.
 */
package com.sollalia.font.app.module.dialog;

import android.os.Bundle;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.base.BaseDialog;
import com.sollalia.font.app.module.base.ViewHolder;

public class ResetFontDialog extends BaseDialog {

    public static ResetFontDialog buildDialog() {
        ResetFontDialog resetFontDialog = new ResetFontDialog();
        Bundle bundle = new Bundle();
        resetFontDialog.setArguments(bundle);
        return resetFontDialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_reset_font;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        // Both buttons feed one listener, so each needs its own view id to be told apart.
        holder.getView(R.id.tv_btn_cancel).setOnClickListener(clickListener);
        holder.getView(R.id.tv_btn_confirm).setOnClickListener(clickListener);
    }

}
