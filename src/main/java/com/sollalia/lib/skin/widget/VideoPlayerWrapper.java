/*
 * Owns one VideoView and its controller, and drives them through a screen's lifecycle.
 * initVideoView must run first: it builds the view and the controller, and fetches the preload
 * manager that both start methods use to turn a source url into a play url. Both start methods
 * release the view, detach it from its old parent and insert it at index 0 of the given container;
 * only startPlayer then starts playback. onPause records whether the view was playing so that
 * onResume resumes only in that case. onDestroy releases the view and clears all preload tasks.
 */
package com.sollalia.lib.skin.widget;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.sollalia.lib.skin.utils.SkinUtils;
import com.sollalia.lib.skin.widget.cache.PreloadManager;
import com.sollalia.lib.skin.widget.render.TikTokRenderViewFactory;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.L;

/**
 * 视频播放器管理类
 *
 */
public class VideoPlayerWrapper {

    private TikTokController mController;
    private VideoView videoView;
    private PreloadManager mPreloadManager;
    /**
     * Set only in onPause, so it holds the state from the last pause and not live playback;
     * isPlaying() and onResume both read this saved value.
     */
    private boolean isPlaying;

    public void initVideoView(Context ctx, String tag, boolean looping) {
        videoView = new VideoView(ctx);
        videoView.setLooping(looping);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());

        mController = new TikTokController(ctx);
        videoView.setVideoController(mController);
        mPreloadManager = PreloadManager.getInstance(ctx);
        VideoViewManager.instance().add(videoView, tag);
    }

    public void startPlayer(ViewGroup view, String url, boolean audio) {
        if (videoView != null) {
            videoView.release();
            videoView.setEnableAudioFocus(audio);
        }
        // Requires initVideoView to have run, because videoView and mPreloadManager are assigned
        // only there.
        SkinUtils.removeViewFromParent(videoView);
        String playUrl = mPreloadManager.getPlayUrl(url);
        Log.e("videopath", playUrl);
        L.i("startPlay:   url: " + playUrl);
        videoView.setUrl(playUrl);
        // Index 0 places the video beneath the container's existing children.
        view.addView(videoView, 0);
        videoView.start();
    }

    public void preStartPlayer(ViewGroup view, String url, boolean audio) {
        if (videoView != null) {
            videoView.release();
            videoView.setEnableAudioFocus(audio);
        }
        SkinUtils.removeViewFromParent(videoView);
        String playUrl = mPreloadManager.getPlayUrl(url);
        Log.e("videopath", playUrl);
        L.i("startPlay:   url: " + playUrl);
        videoView.setUrl(playUrl);
        view.addView(videoView, 0);
    }

    public void changeVideoUrl(String url) {
        if (videoView != null) {
            videoView.release();
            videoView.setUrl(url);
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void onResume() {
        if (videoView != null) {
            if (isPlaying) {
                videoView.resume();
            }
        }
    }

    public void onPause() {
        if (videoView != null) {
            isPlaying = videoView.isPlaying();
            videoView.pause();
        }
    }

    public void onDestroy() {
        if (videoView != null) {
            videoView.release();
            videoView.destroyDrawingCache();
        }
        if (mPreloadManager != null) {
            mPreloadManager.removeAllPreloadTask();
        }
    }


    public VideoView getVideoView() {
        return videoView;
    }
}
