package com.sollalia.font.app.module.dialog;

import android.os.Bundle;
import android.view.View;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.base.BaseDialog;
import com.sollalia.font.app.module.base.ViewHolder;

/**
 * The unlock options (reward video, VIP and, when asked for, the good-rating one) go to the shared
 * clickListener, whose handler tells them apart by view id. The close button dismisses the dialog.
 */
public class UnlockDialog extends BaseDialog {

    public static UnlockDialog buildDialog() {
        return buildDialog(false);
    }

    public static UnlockDialog buildDialog(boolean rating) {
        UnlockDialog unlockDialog = new UnlockDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("rating", rating);
        unlockDialog.setArguments(bundle);
        return unlockDialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_unlock_download_layout;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        holder.getView(R.id.btn_look_video).setOnClickListener(clickListener);
        holder.getView(R.id.btn_open_vip).setOnClickListener(clickListener);
        View rating = holder.getView(R.id.btn_rating_unlock);
        rating.setVisibility(getArguments().getBoolean("rating") ? View.VISIBLE : View.GONE);
        rating.setOnClickListener(clickListener);
        holder.getView(R.id.iv_close_dialog).setOnClickListener(v -> dismiss());
    }


}
