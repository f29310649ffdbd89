/*
 * Shows a spinning icon with a loading message passed in through the arguments Bundle, and lets
 * the caller update the text with a percentage. convertView reads the message and builds the
 * rotation, and onStart then runs it on the icon, so the views and animationSet must exist before
 * onStart.
 */
package com.sollalia.font.app.module.dialog;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.base.BaseDialog;
import com.sollalia.font.app.module.base.ViewHolder;
import com.sollalia.font.app.utils.Utils;

public class ProgressDialog extends BaseDialog {
    private ImageView iv_progress;
    private TextView tv_show_progress;
    private String loading_msg;

    AnimationSet animationSet;

    public static ProgressDialog buildDialog(String msg) {
        ProgressDialog progressDialog = new ProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        progressDialog.setArguments(bundle);
        return progressDialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_progress_layout;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        Bundle mArgs = dialog.getArguments();
        if (mArgs != null) {
            loading_msg = mArgs.getString("msg");
        }
        iv_progress = holder.getView(R.id.iv_progress);
        tv_show_progress = holder.getView(R.id.tv_show_progress);
        if (Utils.isNotEmpty(loading_msg)) {
            tv_show_progress.setText(loading_msg);
        }
        loadProgressAnimation();
    }

    /**
     * Does nothing until convertView has set the text view. 100 shows the completion text, and any
     * other value shows the message, a full-width colon and the percent, so 42 gives message：42%.
     */
    public void setProgress(int precent) {
        if (tv_show_progress != null)
            if (precent == 100) {
                tv_show_progress.setText("加载完成!~");
            } else {
                tv_show_progress.setText(loading_msg + "：" + precent + "%");
            }
    }

    @Override
    public void onStart() {
        super.onStart();
        iv_progress.startAnimation(animationSet);
    }

    private void loadProgressAnimation() {

        animationSet = new AnimationSet(true);

        // One turn from 0 to 359 degrees around the icon's centre (0.5 of its own width and
        // height), repeated without end at 1000 ms per turn.
        RotateAnimation rotateAnimation = new RotateAnimation(0F, 359F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1000);

        animationSet.addAnimation(rotateAnimation);

    }
}
