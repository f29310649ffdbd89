/*
 * Share dialog built with an empty Bundle. The close button and the WeChat and QQ share entries
 * all go to the inherited clickListener, so closing and sharing are handled there rather than in
 * this class.
 */
package com.sollalia.font.app.module.dialog;

import android.os.Bundle;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.base.BaseDialog;
import com.sollalia.font.app.module.base.ViewHolder;

public class ShareDialog extends BaseDialog {

    public static ShareDialog buildDialog() {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        // Even closing goes through clickListener, because this class never calls dismiss itself.
        holder.getView(R.id.iv_dialog_close).setOnClickListener(clickListener);
        holder.getView(R.id.layout_share_wechat).setOnClickListener(clickListener);
        holder.getView(R.id.layout_share_qq).setOnClickListener(clickListener);
    }

}
