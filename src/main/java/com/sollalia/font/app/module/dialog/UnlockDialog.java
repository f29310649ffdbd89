package com.sollalia.font.app.module.dialog;

import android.os.Bundle;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.base.BaseDialog;
import com.sollalia.font.app.module.base.ViewHolder;

/**
 * Both items and the close icon go to the shared clickListener. Nothing here dismisses the dialog,
 * so that handler decides per view id.
 */
public class UnlockDialog extends BaseDialog {

    public static UnlockDialog buildDialog() {
        UnlockDialog unlockDialog = new UnlockDialog();
        Bundle bundle = new Bundle();
        unlockDialog.setArguments(bundle);
        return unlockDialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_unlock_font;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        holder.getView(R.id.rl_item_1).setOnClickListener(clickListener);
        holder.getView(R.id.rl_item_2).setOnClickListener(clickListener);
        holder.getView(R.id.iv_close).setOnClickListener(clickListener);
    }


}
