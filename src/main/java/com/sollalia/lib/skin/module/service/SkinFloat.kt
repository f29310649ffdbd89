/*
 * Manages one full-screen overlay window, tagged "tag_skin_float", that shows the stored skin
 * config as either a video or an image. createSkinFloat opens the window through EasyFloat and
 * fills it once creation succeeds. changeSkinVideo reloads the config and swaps the media in
 * place, show and hide toggle the window and resume or pause the player, and dismissSkinFloat
 * tears everything down. These calls share the singleton's state: the created flag, the player
 * wrapper, the current config and a CompositeDisposable that tracks config lookups. Each
 * visibility change is broadcast as ACTION_SKIN_CHANGE with a boolean ACTION_KEY extra.
 */
package com.sollalia.lib.skin.module.service

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.sollalia.lib.skin.R
import com.sollalia.lib.skin.data.db.DaoCheckResulListener
import com.sollalia.lib.skin.data.db.SkinConfigEntity
import com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment
import com.sollalia.lib.skin.widget.VideoPlayerWrapper
import io.reactivex.disposables.CompositeDisposable
import xyz.doikki.videoplayer.player.BaseVideoView

object SkinFloat {

    /**
     * Set only from the creation callback's result and cleared by dismissSkinFloat, so it stays
     * false until the window actually exists.
     */
    private var created = false
    /**
     * Null before createSkinFloat and again after dismissSkinFloat; lookups started while it is
     * null are not added or cleared.
     */
    private var mDisposable: CompositeDisposable? = null
    val isCreated get() = created
    /**
     * Created lazily by startVideo and destroyed when the skin switches to an image or the window
     * is dismissed.
     */
    var playerWrapper: VideoPlayerWrapper? = null

    /**
     * Set by changeSkinVideo. While it is true, startVideo calls preStartPlayer instead of
     * startPlayer, and the next show starts playback and resets it.
     */
    var isChangeVideoPath = false
    /**
     * Latest config read back, which the play-state listener uses so the volume follows the newest
     * config rather than the one the player started with.
     */
    var currentBean: SkinConfigEntity? = null

    fun createSkinFloat(context: Context) {
        // Kept if already present, so a second create call keeps the lookups that are still
        // pending.
        if (mDisposable == null) {
            mDisposable = CompositeDisposable()
        }
        val application = context.applicationContext
        // The application context ties the window to the app rather than to the calling activity.
        // Filling both directions with drag and touch off makes the overlay cover the screen
        // without handling touches.
        EasyFloat.with(application)
                .setTag("tag_skin_float")
                .setDragEnable(false)
                .setTouchEnable(false)
                .setAnimator(null)
                .setMatchParent(true, true)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setImmersionStatusBar(true)
                .setLayout(R.layout.float_skin)
                .registerCallback {
                    // Content is loaded and the shown broadcast sent only after creation succeeds,
                    // because loading looks up the window's views by its tag.
                    createResult { isCreate, _, _ ->
                        created = isCreate
                        if (isCreate) {
                            //创建完成
                            loadSkinConfig(context)
                            sendBroadcast(context, true)
                        }
                    }
                }
                .show()
    }

    /**
     * Clearing the disposables after the window is gone stops pending config callbacks from
     * reaching views that no longer exist.
     */
    fun dismissSkinFloat() {
        created = false
        playerWrapper?.onDestroy()
        playerWrapper = null
        EasyFloat.dismiss("tag_skin_float", true)
        mDisposable?.clear()
        mDisposable = null
    }


    /**
     * Used on first creation and fills the chosen container without changing either container's
     * visibility, unlike changeSkinVideo.
     */
    private fun loadSkinConfig(context: Context) {
        val disposable = SkinDetailFragment.getSkinConfig(context, DaoCheckResulListener { bean ->
            Log.e("TAG", "##########getSkinConfig############")
            Log.e("TAG",Gson().toJson(bean))
            // A null config leaves the window empty and currentBean unchanged.
            if (bean != null) {
                currentBean = bean
                val frameLayout = EasyFloat.getFloatView("tag_skin_float")
                //显示视频容器还是图片容器

                frameLayout?.let {
                    //bean.type 0视频 1照片
                    if (bean.type == 0) {
                        // Type 0 plays bean.videoPath in the video container; any other type loads
                        // that same path into the image view.
                        val videoContainer = it.findViewById<FrameLayout>(R.id.video_container)
                        startVideo(context, videoContainer, bean)
                    } else {
                        //图片
                        Log.e("TAG", "创建悬浮窗 skinFloat")
                        val ivSkin = it.findViewById<ImageView>(R.id.iv_skin)
                        Glide.with(context)
                                .load(bean.videoPath)
                                .into(ivSkin)
                        // Alpha is taken from the config, so a value of 0.5 lets the screen
                        // beneath show through at half strength.
                        ivSkin.alpha = bean.alpha
                    }
                }
            }

        })
        // getSkinConfig may return null; only a real disposable is tracked so that dismiss can
        // clear it.
        if (disposable != null) {
            mDisposable?.add(disposable)
        }
    }

    /**
     * Needs an existing window: if the view is not found, only currentBean and isChangeVideoPath
     * change and nothing is shown.
     */
    fun changeSkinVideo(context: Context) {
        val disposable = SkinDetailFragment.getSkinConfig(context, DaoCheckResulListener { bean ->
            if (bean != null) {
                currentBean = bean
                // Tells startVideo and the next show call that a new path has been applied.
                isChangeVideoPath = true
                val frameLayout = EasyFloat.getFloatView("tag_skin_float")
                //显示视频容器还是图片容器

                frameLayout?.let {
                    val ivSkin = it.findViewById<ImageView>(R.id.iv_skin)
                    val videoContainer = it.findViewById<FrameLayout>(R.id.video_container)
                    // Defaults to the video layout; the image branch below reverses it.
                    ivSkin.visibility = View.GONE
                    videoContainer.visibility = View.VISIBLE

                    //bean.type 0视频 1照片
                    if (bean.type == 0) {
                        // The first video after creation or after an image builds a player;
                        // otherwise the existing player gets the new URL, alpha and volume.
                        if (playerWrapper == null) {
                            startVideo(context, videoContainer, bean)
                        } else {
                            playerWrapper?.let { pw ->
                                pw.changeVideoUrl(bean.videoPath)
                                pw.videoView.alpha = bean.alpha
                                // If voiceSwitch is false, both channels are set to 0f (muted); if
                                // it is true, both are set to 1f (full volume).
                                if (!bean.voiceSwitch) {
                                    pw.videoView?.setVolume(0f, 0f)
                                } else {
                                    pw.videoView?.setVolume(1f, 1f)
                                }
                            }

                        }
                    } else {
                        //换图片的时候，停止销毁播放器 显示图片
                        playerWrapper?.onDestroy()
                        // Cleared so that a later switch back to video builds a new player through
                        // startVideo.
                        playerWrapper = null
                        // Removes the old player's views, since startVideo adds fresh ones next
                        // time.
                        videoContainer.removeAllViews()
                        videoContainer.visibility = View.GONE
                        ivSkin.visibility = View.VISIBLE
                        Glide.with(context)
                                .load(bean.videoPath)
                                .into(ivSkin)
                        ivSkin.alpha = bean.alpha
                    }
                }
            }
        })
        if (disposable != null) {
            mDisposable?.add(disposable)
        }
    }

    /**
     * Reads EasyFloat's own visibility, so after hide it is false while isCreated stays true.
     */
    val isShow get() = EasyFloat.isShow("tag_skin_float")

    /**
     * Broadcasts before showing. After a config change the player is started fresh; otherwise a
     * player that reports it is playing is resumed, and any other player is started.
     */
    fun show(context: Context) {
        sendBroadcast(context, true)
        EasyFloat.show("tag_skin_float")
        if (isChangeVideoPath) {
            isChangeVideoPath = false
            playerWrapper?.videoView?.start()
        } else {
            if (playerWrapper != null && playerWrapper?.isPlaying == true) {
                playerWrapper?.onResume()
            } else {
                playerWrapper?.videoView?.start()
            }
        }
    }

    /**
     * Hides the window and pauses the player but keeps both, so show can bring them back without
     * reloading.
     */
    fun hide(context: Context) {
        sendBroadcast(context, false)
        EasyFloat.hide("tag_skin_float")
        playerWrapper?.onPause()
    }

    /**
     * Listeners filter on the action ACTION_SKIN_CHANGE and read ACTION_KEY, which is true when
     * the window is shown and false when it is hidden.
     */
    private fun sendBroadcast(context: Context, shown: Boolean) {
        val intent = Intent()
        intent.putExtra("ACTION_KEY", shown)
        intent.action = "ACTION_SKIN_CHANGE"
        context.sendBroadcast(intent)
    }

    /**
     * Clears the container, reuses or creates the wrapper and initialises its view on every call
     * before playing bean.videoPath at the config's alpha.
     */
    private fun startVideo(context: Context, videoContainer: ViewGroup, bean: SkinConfigEntity) {
        videoContainer.removeAllViews()
        if (playerWrapper == null) {
            playerWrapper = VideoPlayerWrapper()
        }
        playerWrapper?.let { pw ->
            pw.initVideoView(context, "tag_skin_float", true)
            if (isChangeVideoPath) {
                pw.preStartPlayer(videoContainer, bean.videoPath, false)
            } else {
                pw.startPlayer(videoContainer, bean.videoPath, false)
            }
            pw.videoView.alpha = bean.alpha

            // The volume is applied when playback reaches STATE_PLAYING, using currentBean at that
            // moment rather than the bean passed in.
            pw.videoView.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayStateChanged(playState: Int) {
                    if (playState == BaseVideoView.STATE_PLAYING) {
                        // apply the current config's sound setting once playback starts
                        currentBean?.let {
                            if (!it.voiceSwitch) {
                                pw.videoView?.setVolume(0f, 0f)
                            } else {
                                pw.videoView?.setVolume(1f, 1f)
                            }
                        }

                    }
                }

                override fun onPlayerStateChanged(playerState: Int) {
                }

            })
        }

    }

}
