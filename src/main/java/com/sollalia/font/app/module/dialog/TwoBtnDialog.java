/*
 * Two-button dialog whose title, message and button texts travel in the arguments Bundle and are
 * applied in convertView. Any text that is empty or absent leaves the layout's own text in place.
 * Either button first notifies an optional TwoBtnListener and then dismisses the dialog, so
 * setTwoBtnListener has to be called before the user clicks.
 */
package com.sollalia.font.app.module.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.base.BaseDialog;
import com.sollalia.font.app.module.base.ViewHolder;
import com.sollalia.font.app.utils.Utils;

public class TwoBtnDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_title, tv_show_msg, tv_sure, tv_cancel;
    private TwoBtnListener twoBtnListener;

    public static TwoBtnDialog buildDialog(String title, String msg, String sure) {
        // Passes an empty cancel text, which the isNotEmpty check in convertView skips, so the
        // cancel button keeps its layout text.
        return buildDialog(title, msg, sure, "");
    }

    public static TwoBtnDialog buildDialog(String title, String msg, String sure, String cancel) {
        TwoBtnDialog dialog = new TwoBtnDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        bundle.putString("sure", sure);
        bundle.putString("cancel", cancel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_two_btn;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        // getArguments() is used without a null check, which holds when the dialog comes from
        // buildDialog.
        String title = getArguments().getString("title");       //对话框标题
        String msg = getArguments().getString("msg");           //主体内容
        String sure = getArguments().getString("sure");         //确认按钮文案
        String cancel = getArguments().getString("cancel");     //取消按钮文案
        tv_title = holder.getView(R.id.tv_title);
        tv_show_msg = holder.getView(R.id.tv_show_msg);
        tv_sure = holder.getView(R.id.tv_sure);
        tv_cancel = holder.getView(R.id.tv_cancel);

        if (Utils.isNotEmpty(title)) {
            tv_title.setText(title);
        }
        if (Utils.isNotEmpty(msg)) {
            tv_show_msg.setText(msg);
        }
        if (Utils.isNotEmpty(sure)) {
            tv_sure.setText(sure);
        }
        if (Utils.isNotEmpty(cancel)) {
            tv_cancel.setText(cancel);
        }

        // The dialog is its own listener here instead of using the inherited clickListener, so
        // both clicks are handled in onClick.
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener runs before dismiss, and with no listener set the click still closes the
        // dialog.
        if (id == R.id.tv_cancel) {
            if (twoBtnListener != null) twoBtnListener.cancel();
            dismiss();
        } else if (id == R.id.tv_sure) {
            if (twoBtnListener != null) twoBtnListener.sure();
            dismiss();
        }
    }

    public void setTwoBtnListener(TwoBtnListener listener) {
        this.twoBtnListener = listener;
    }

    public interface TwoBtnListener {
        //点击确认
        void sure();

        //点击取消
        void cancel();
    }


}
