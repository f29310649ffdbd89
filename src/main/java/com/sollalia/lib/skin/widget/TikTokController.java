/*
 * A video controller with no layout of its own (layout id 0) that turns off the network warning
 * and logs each playback position it gets before passing it to the base class.
 */
package com.sollalia.lib.skin.widget;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }

    @Override
    protected void setProgress(int duration, int position) {
        super.setProgress(duration, position);
        Log.d("TikTokController", "position:" + position);
    }

}
