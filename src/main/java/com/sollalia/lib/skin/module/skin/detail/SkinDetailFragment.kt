/*
 * Shows one wallpaper skin resource full size, as a playing video for live skins or a still image
 * otherwise, and lets the user set opacity, sound and the WeChat/QQ targets before applying it.
 * start() packs the resource and live flag into a bundle, and the view model is built from that
 * same arguments bundle. Applying builds a SkinConfigEntity and hands it to saveSkinConfig, which
 * reworks rows through a DAO shared in the companion on the io scheduler; the switch broadcast is
 * sent only from the save callback. getSkinConfig reads the in-use row back onto the main thread
 * for its callers.
 */
package com.sollalia.lib.skin.module.skin.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sollalia.lib.skin.R
import com.sollalia.lib.skin.SkinLib
import com.sollalia.lib.skin.data.bean.WallpagerResourceModel
import com.sollalia.lib.skin.data.db.DaoCheckResulListener
import com.sollalia.lib.skin.data.db.SkinConfigDao
import com.sollalia.lib.skin.data.db.SkinConfigEntity
import com.sollalia.lib.skin.data.db.SkinDatabase
import com.sollalia.lib.skin.databinding.FragmentSkinDetailBinding
import com.sollalia.lib.skin.module.base.MYBaseFragment
import com.sollalia.lib.skin.widget.VideoPlayerWrapper
import com.sollalia.libpermission.permission.utils.SettingPermissionUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 皮肤详情
 */
class SkinDetailFragment : MYBaseFragment<FragmentSkinDetailBinding, SkinDetailViewModel>() {

    private var videoUrl: String?=null
    private var videoName: String?=null
    private var videoImg: String?=null
    private var videoID: String?=null

    companion object {
        /**
         * Created lazily by the first getSkinConfig or saveSkinConfig call, always from the
         * application context, then shared by every instance; living in the companion, it outlives
         * any single fragment.
         */
        private var skinConfigDao: SkinConfigDao? = null

        /**
         * The whole bundle later becomes the fragment's arguments, which the view model receives
         * through parametersOf; any is passed untouched to IntentStarter.create.
         */
        fun start(any: Any, wallpagerResourceModel: WallpagerResourceModel, isLive: Boolean) {
            val bundle = Bundle().apply {
                putParcelable("intent_wallpager_resource_bean", wallpagerResourceModel)
                putBoolean("intent_is_live_skin", isLive)
            }
            IntentStarter.create(any)
                .withData(bundle)
                .startFragment(SkinDetailFragment::class.java)
        }

        /**
         * Each emission of the in-use query produces one result call: the first row, or null when
         * the list is null or empty or the query fails. The returned Disposable lets the caller
         * cancel; it is null only if the DAO or its query is null.
         */
        fun getSkinConfig(context: Context, result: DaoCheckResulListener<SkinConfigEntity>): Disposable? {
            if (skinConfigDao == null) {
                skinConfigDao = SkinDatabase.getInstance(context.applicationContext).skinConfigDao
            }
            return skinConfigDao?.usedSkinConfig?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                if (it != null && it.isNotEmpty()) {
                      result.result(it[0])
                } else {
                      result.result(null)
                }
            }) {
                   result.result(null)
            }
        }

        fun saveSkinConfig(context: Context, bean: SkinConfigEntity, onSaved: (() -> Unit)? = null) {
            if (skinConfigDao == null) {
                skinConfigDao = SkinDatabase.getInstance(context.applicationContext).skinConfigDao
            }
            // Marks the currently used row as unused first, then switches the row whose videoPath
            // matches the new one to used, or inserts a new row. The updates and inserts are
            // subscribed without waiting for one another. Errors from the outer query are dropped
            // silently. onSaved runs (on the io thread) once the rows are written.
            skinConfigDao?.usedSkinConfig?.subscribeOn(Schedulers.io())?.subscribe({
                // 更改己配置皮肤状态
                if (it != null && it.isNotEmpty()) {
                    // Only the first in-use row is cleared here; the new config is looked up by
                    // videoPath, not by this row.
                    val hisBean = it[0]
                    hisBean.used = false
                    hisBean.updateTime = System.currentTimeMillis()
                    skinConfigDao?.updateSkinConfig(hisBean)?.subscribe()
                }

                // 保存配置信息
                skinConfigDao?.getSkinConfigByPath(bean.videoPath)?.subscribe({  configsWithPath ->
                    if (configsWithPath != null && configsWithPath.isNotEmpty()) {
                        // 数据库中找到对应的皮肤配置项，更改此配置项为使用状态
                        val skinConfig = configsWithPath[0]
                        // Only these fields come from bean; the stored row's other fields keep
                        // their saved values.
                        skinConfig.alpha = bean.alpha
                        skinConfig.vxSwitch = bean.vxSwitch
                        skinConfig.qqSwitch = bean.qqSwitch
                        skinConfig.voiceSwitch = bean.voiceSwitch
                        skinConfig.videoPath = bean.videoPath
                        skinConfig.used = true
                        skinConfig.updateTime = System.currentTimeMillis()
                        skinConfigDao?.updateSkinConfig(skinConfig)?.subscribe()
                    } else {
                        // 数据库中没有对应的皮肤配置项，插入新配置
                        skinConfigDao?.insertSkinConfig(bean)?.subscribe()
                    }
                }) {
                    // 查询出现异常，插入新配置
                     skinConfigDao?.insertSkinConfig(bean)?.subscribe()
                }
                onSaved?.invoke()
            }) {
            }
        }
    }

    /**
     * 当前皮肤ID
     *
     */
    private var id: Int = -1

    /**
     * Koin builds the view model with this fragment's arguments, the bundle filled by start().
     */
    override val mViewModel: SkinDetailViewModel by viewModel { parametersOf(arguments) }

    /**
     * 透明度
     */
    private var alpha = 0.4f

    /**
     * 动态皮肤播放器
     */
    private var playerWrapper: VideoPlayerWrapper? = null


    /**
     * Listeners are wired before initData, so the seek bar, sound box and button are live by the
     * time the player or image is created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        initListener()
        initData()
    }

    /**
     * Only a RESULT_OK return with request code 19999 and non-null data re-runs both permission
     * checks; applySkin runs only if both now pass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 19999 && resultCode == Activity.RESULT_OK) {
            data?.run {
                if (SettingPermissionUtils.checkSkinPermission(requireActivity()) && SkinLib.checkUserPermission(
                        requireActivity()
                    )
                ) {
                    applySkin()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        // The label's start margin follows the thumb: (seek bar width − 50dp) × progress / 100, in
        // integers. With width 1000px, 50dp = 150px and progress 40, the margin is 850 × 40 / 100
        // = 340px.
        val lpTvProgress = mViewBinding.tvProgress.layoutParams as ConstraintLayout.LayoutParams
        // Posted with a delay so the seek bar can be measured first; before layout its width is 0
        // and the margin would come out negative.
        mViewBinding.seekBar.postDelayed({
            lpTvProgress.marginStart =
                (mViewBinding.seekBar.width - QMUIDisplayHelper.dpToPx(50)) * mViewBinding.seekBar.progress / 100
            mViewBinding.tvProgress.layoutParams = lpTvProgress
            mViewBinding.tvProgress.text = "${mViewBinding.seekBar.progress}%"
        }, 100)
        mViewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Maps progress to an opacity that is never fully clear or fully solid. For
                // progress 0 to 100, 0 gives 0.05 and 100 gives 100/110 + 0.05 ≈ 0.96. The same
                // value is saved with the config in applySkin().
                alpha = progress / 110f + 0.05f
                // Live skins fade the video view, static skins the image view; for static skins
                // playerWrapper stays null.
                if (mViewModel.oIsLiveSkin.value == true) {
                    playerWrapper?.videoView?.alpha = alpha
                } else {
                    mViewBinding.ivSkin.alpha = alpha
                }
                lpTvProgress.marginStart =
                    (mViewBinding.seekBar.width - QMUIDisplayHelper.dpToPx(50)) * progress / 100
                mViewBinding.tvProgress.layoutParams = lpTvProgress
                mViewBinding.tvProgress.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The sound box sets the preview volume; the WeChat and QQ boxes only choose the targets.
        mViewBinding.cbVoice.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // For static skins playerWrapper is null, so toggling the box changes nothing
                // until a config is saved.
                playerWrapper?.videoView?.setVolume(1f,1f)
            } else {
                playerWrapper?.videoView?.setVolume(0f,0f)
            }
        }
        mViewBinding.btnSet.setOnClickListener {
            // At least one of cbVxSkin or cbQqSkin must be checked before the skin permissions
            // are checked.
            if (mViewBinding.cbVxSkin.isChecked || mViewBinding.cbQqSkin.isChecked) {
                // The skin permission is checked first, then SkinLib's user check; if only the
                // latter fails, nothing happens here.
                if (SettingPermissionUtils.checkSkinPermission(requireActivity())) {
                    if (SkinLib.checkUserPermission(requireActivity())) {
                        applySkin()
                    }
                } else {
                    // 皮肤所需权限未开启，引导用户设置
                    SettingPermissionUtils.guideSkinPermission(
                        this,
                        1,
                        "微信/QQ皮肤"
                    )
                }
            } else {
                toast("请至少选择一项设置皮肤~")
            }
        }
    }

    private fun initData() {
        val bean = mViewModel.bundleWPResourceModel
        Timber.e("########当前皮肤详情${mViewModel.oIsLiveSkin.value.toString()}#########")
        Timber.e(Gson().toJson(bean))


        if (mViewModel.oIsLiveSkin.value == true) {
            // The first asset's url plays in videoContainer, starting at the current alpha, which
            // is 0.4 until the seek bar moves.
            playerWrapper = VideoPlayerWrapper().apply {
                initVideoView(requireContext(), javaClass.simpleName, true)
                startPlayer(mViewBinding.videoContainer, bean?.asset?.get(0)?.url, true)
                videoView.alpha = alpha
                videoView.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                    override fun onPlayStateChanged(playState: Int) {
                        // Runs each time the state becomes STATE_PLAYING, so playback is silenced
                        // again on every such change while the sound box is unchecked.
                        if (playState == BaseVideoView.STATE_PLAYING) {
                            // 默认静音
                            if (!mViewBinding.cbVoice.isChecked) {
                                playerWrapper?.videoView?.setVolume(0f,0f)
                            }
                        }
                    }

                    override fun onPlayerStateChanged(playerState: Int) {
                    }
                })
            }
        } else {
            mViewBinding.ivSkin.run {
                alpha = this@SkinDetailFragment.alpha
                // Glide is tied to this fragment, so the load follows its lifecycle; ic_default
                // shows while loading and ic_error on failure.
                Glide.with(this@SkinDetailFragment)
                    .load(bean?.asset?.get(0)?.url).placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_error).into(this)
            }
        }
    }

    /**
     * Player lifecycle calls are forwarded only for live skins, the only case where a player
     * exists.
     */
    override fun onResume() {
        super.onResume()
        if (mViewModel.oIsLiveSkin.value == true) playerWrapper?.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (mViewModel.oIsLiveSkin.value == true) playerWrapper?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mViewModel.oIsLiveSkin.value == true) playerWrapper?.onDestroy()
    }

    /**
     * Reached from the set button and from onActivityResult, in both cases only after both
     * permission checks pass. The entity takes the current alpha, the three boxes, the first asset
     * url and skinType. The success toast appears at once, before the save finishes.
     */
    private fun applySkin() {
        val bean = mViewModel.bundleWPResourceModel
        val path = bean?.asset?.get(0)?.url
        // Live skins store 0 and static ones 1, overwriting the field's default of 1.
        skinType = if (mViewModel.oIsLiveSkin.value == true) {
            0
        } else {
            1
        }
        // 保存配置项
        val appContext = requireContext().applicationContext
        saveSkinConfig(
            requireContext(),
            SkinConfigEntity(
                alpha,
                mViewBinding.cbVxSkin.isChecked,
                mViewBinding.cbQqSkin.isChecked,
                mViewBinding.cbVoice.isChecked,
                path,
                videoImg,
                videoName,
                videoID,
                videoUrl,
                id,
                skinType
            )
        ) {
            // 发送皮肤开关状态广播 (once saved, so that the service reads the new config)
            val intent = Intent()
            // appContext was captured before saving because this callback runs later on the io
            // thread, possibly after the fragment has detached, when requireContext() would throw.
            // Receivers must match this action and extra key exactly.
            intent.putExtra("key_skin_switch_state", true)
            intent.action = "ACTION_SKIN_SWITCH_STATE"
            appContext.sendBroadcast(intent)
        }
        toast("设置成功，赶紧去微信/QQ去体验下吧~")
    }
    /**
     * 皮肤类型: 0 动态 1 静态
     */
    private var skinType = 1
    /**
     * Public with a View parameter so the layout, bound through page, can call it on click; it
     * finishes the host activity as a whole.
     */
    fun onClickBackListener(view: View) {
        requireActivity().finish()
    }
}
