/*
 * Creates texture render views that pick their scale type each time the video size becomes known.
 */
package com.sollalia.lib.skin.widget.render;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views that fill the container with a portrait video (centre crop) and fit a landscape
 * one.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context) {
            @Override
            public void setVideoSize(int videoWidth, int videoHeight) {
                super.setVideoSize(videoWidth, videoHeight);
                // A video taller than it is wide gets centre crop: 720 by 1280 is cropped, while
                // 1920 by 1080 and a square 1080 by 1080 keep the default scale.
                setScaleType(videoHeight > videoWidth
                        ? VideoView.SCREEN_SCALE_CENTER_CROP
                        : VideoView.SCREEN_SCALE_DEFAULT);
            }
        };
    }
}
