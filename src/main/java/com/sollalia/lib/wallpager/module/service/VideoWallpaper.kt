/*
 * Each engine owns one MediaPlayer tied to its surface. The player is created and prepared
 * asynchronously when the surface appears, paused and resumed as visibility changes, and released
 * when the surface is destroyed. The companion values are read only at surface creation, so a
 * change takes effect with the next surface.
 */
package com.sollalia.lib.wallpager.module.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/**
 * Live wallpaper that loops the video file at videoUrl on the wallpaper surface, with sound when
 * isVolume is true.
 */
class VideoWallpaper : WallpaperService() {

    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    inner class VideoEngine : Engine() {
        private var mediaPlayer: MediaPlayer? = null
        private var prepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // With no path, no player is made, and the visibility callbacks then do nothing.
            val path = videoUrl ?: return
            val volume = if (isVolume) 1f else 0f
            mediaPlayer = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(path)
                isLooping = true
                setVolume(volume, volume)
                setOnPreparedListener {
                    // prepared gates the visibility handler, since calling start or pause before
                    // preparation completes is illegal for MediaPlayer.
                    prepared = true
                    it.start()
                }
                prepareAsync()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            mediaPlayer?.takeIf { prepared }?.let {
                if (visible) it.start() else if (it.isPlaying) it.pause()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            mediaPlayer?.release()
            mediaPlayer = null
            // Reset so that a later surface starts from an unprepared player.
            prepared = false
        }
    }

    companion object {
        /** Plays with sound when true, muted when false. */
        var isVolume: Boolean = false

        /** Path of the video file to play. */
        var videoUrl: String? = null
    }
}
