/*
 * Shows a membership offer with a real price, a struck-through original price and a countdown that
 * resumes from a remaining time kept in SpHelper between showings. setGoodInfo must run before
 * convertView, because prices and the timer are only set up when goodInfo is present. convertView
 * converts the stored seconds to milliseconds and starts a CountDownTimer that rewrites
 * mCountDownTime and the label on each tick. onDismiss stops the timer and writes the remaining
 * seconds back.
 */
package com.sollalia.font.app.module.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldedex.common.data.bean.GoodInfo;
import com.sollalia.font.app.R;
import com.sollalia.font.app.common.SpHelper;
import com.sollalia.font.app.module.base.BaseDialog;
import com.sollalia.font.app.module.base.ViewHolder;
import com.sollalia.font.app.utils.TimeUtils;

import timber.log.Timber;

public class MemberCountdownDialog extends BaseDialog {
    private ImageView iv_open_vip, iv_dialog_close;
    private TextView tv_show_rprice, tv_show_oprice;
    private TextView tv_show_time;
    private GoodInfo goodInfo;
    /**
     * Remaining time in milliseconds, one hour by default (60 × 60 × 1000 = 3,600,000); onTick
     * keeps it current so onDismiss can save it.
     */
    private long mCountDownTime = 60 * 60 * 1000;
    private CountDownTimer countDownTimer = null;
    private Animation mAnimation = null;

    public static MemberCountdownDialog buildDialog() {
        MemberCountdownDialog dialog = new MemberCountdownDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_member_countdown;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        tv_show_time = holder.getView(R.id.tv_show_time);
        iv_open_vip = holder.getView(R.id.iv_open_vip);
        iv_dialog_close = holder.getView(R.id.iv_dialog_close);
        tv_show_rprice = holder.getView(R.id.tv_show_rprice);
        tv_show_oprice = holder.getView(R.id.tv_show_oprice);
        iv_open_vip.setOnClickListener(clickListener);
        iv_dialog_close.setOnClickListener(clickListener);
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_scale_repeat1);
        iv_open_vip.setAnimation(mAnimation);
        mAnimation.start();

        if (goodInfo != null) {
            tv_show_rprice.setText(String.valueOf(goodInfo.getRealPrice()));
            tv_show_oprice.setText("原价："+goodInfo.getOriginalPrice());
            // setFlags replaces the paint's flags, so anti-aliasing is set again alongside the
            // strike-through.
            tv_show_oprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // stored remaining time is in seconds; fall back to one hour when none is left
            long countDownTime = SpHelper.INSTANCE.getMemberCountDownTime(mContext);
            if (countDownTime <= 0) {
                mCountDownTime = 60 * 60 * 1000;
            } else {
                // Seconds to milliseconds: a stored 1800 resumes at 1,800,000 ms, which is 30
                // minutes.
                mCountDownTime = countDownTime * 1000;
            }
            Log.e("TAG", countDownTime + "=>剩余时间：" + mCountDownTime);
            // Skips starting a second timer if convertView runs again while one is still live.
            if (countDownTimer == null)
                startCountDown(mCountDownTime);
        }

    }

    public void setGoodInfo(GoodInfo goodInfo) {
        this.goodInfo = goodInfo;
    }

    private void startCountDown(long time) {

        // Ticks every 30 ms. Reaching zero calls dismiss directly without passing through
        // onDismiss, so nothing is written back to SpHelper on that path.
        countDownTimer = new CountDownTimer(time, 30) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownTime = millisUntilFinished;
                tv_show_time.setText(TimeUtils.countDownStrForTime(mCountDownTime));
            }

            @Override
            public void onFinish() {
                Timber.e("==onFinish==");
                dismiss();
            }
        }.start();

    }

    public void onDismiss() {
        if (mAnimation != null)
            mAnimation.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Integer division drops the millisecond part, so 1,234,567 ms is saved as 1234 s.
        if (mCountDownTime > 0)
            SpHelper.INSTANCE.setMemberCountDownTime(mContext, mCountDownTime / 1000);
        else
            SpHelper.INSTANCE.setMemberCountDownTime(mContext, 0);
        dismiss();
    }
}
