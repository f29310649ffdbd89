/*
 * A screen for building an emote: it shows a template image or a photo the user picks, and lets
 * the user add a text sticker on a StickerView and edit it. The sticker's text comes from an
 * EditText, capped at 18 characters in the view model. Its font and colour come from two
 * selectable lists held in the view model. The view model also keeps the current content, font
 * path and colour, so the text watcher, the list clicks and updateTextSticker all act on the
 * StickerView's current sticker. Saving first checks login, then VIP status, then storage
 * permission. It then writes the StickerView to a file and offers to share it with WeChat or QQ
 * through a FileProvider URI.
 */
package com.sollalia.font.app.module.emotediy

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.base.arch.list.adapter.BaseViewHolder
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.permission.CaldeDexPermissionKtx
import com.bumptech.glide.Glide
import com.fyb.flying.sticker.BitmapStickerIcon
import com.fyb.flying.sticker.ResizeIconEvent
import com.fyb.flying.sticker.ScaleIconEvent
import com.fyb.flying.sticker.Sticker
import com.fyb.flying.sticker.StickerView
import com.fyb.flying.sticker.TextSticker
import com.sollalia.font.app.BR
import com.sollalia.font.app.R
import com.sollalia.font.app.common.ListHelper
import com.sollalia.font.app.data.bean.PhotoTemplateBean
import com.sollalia.font.app.data.bean.ShareChannel
import com.sollalia.font.app.data.bean.TextColorBean
import com.sollalia.font.app.data.bean.TextStyleBean
import com.sollalia.font.app.databinding.FragmentNewEmoteBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.module.dialog.ShareDialog
import com.sollalia.font.app.module.dialog.TwoBtnDialog
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.utils.Config
import com.sollalia.font.app.utils.Utils
import com.sollalia.font.app.widget.ActionBarAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 全新表情包制作
 */
class NewEmoteFragment : MYBaseFragment<FragmentNewEmoteBinding, NewEmoteViewModel>() {

    companion object {
        /**
         * Storage permissions, requested both before saving the emote and before opening the
         * system image picker.
         */
        val requestList = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * Opens this fragment through IntentStarter from the given caller, passing the optional
         * bundle along as its data.
         */
        fun start(any: Any, bundle: Bundle? = null) {
            IntentStarter.create(any).withData(bundle).startFragment(NewEmoteFragment::class.java)
        }
    }

    /**
     * No base toolbar; the back and save actions come from the layout's actionBar, which
     * setActionBar wires up.
     */
    override fun isSupportToolbar(): Boolean
        = false

    /**
     * Resolved lazily through Koin's viewModel delegate, so it is first created when
     * onActivityCreated touches it.
     */
    override val mViewModel: NewEmoteViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout's data binding needs lifecycleOwner to observe LiveData, and needs page to
        // call onClickSwitchImage and onClickSwitchText. Every list and sticker setup below runs
        // here, before any click handler can fire.
        mViewBinding.run {
            lifecycleOwner = this@NewEmoteFragment
            page = this@NewEmoteFragment
            viewModel = mViewModel
            setActionBar()
            initPhotoTemplateRecyclerView()
            initTextStyleRecyclerView()
            initTextColorRecyclerView()
            initSticker()
            // Shows an interstitial ad under this key; the completion callback does nothing.
            showInterstitialAd(requireActivity(), "new_emote_interstitial_ad") {}
            this@NewEmoteFragment.mViewBinding.editContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // oContent first gets the full text, then is cut back when too long. For
                    // example, 20 typed characters leave oContent holding the first 18, and a
                    // toast is shown; this code does not change the EditText itself.
                    mViewModel.oContent.value = s.toString()
                    if (s.toString().length > 18) {
                        mViewModel.oContent.value = s.toString().substring(0, 18)
                        toast("最多支持18个汉字~")
                    }
                    // Text is pushed only while a sticker is selected, and the cast assumes that
                    // sticker is a TextSticker.
                    if (stickerView.currentSticker != null){
                        val currentSticker = (stickerView.currentSticker as TextSticker)
                        // Blank content falls back to a single space, so the sticker is never
                        // given empty text.
                        currentSticker.text = if (Utils.isNotEmpty(mViewModel.oContent.value)) mViewModel.oContent.value!! else " "
                        // resizeText recomputes the sticker's size for the new text, and replace
                        // redraws it in place of the old one.
                        currentSticker.resizeText()
                        stickerView.replace(currentSticker)
                        // After the replace, the sticker is resized once more to the width of its
                        // drawable's bounds, with 0 as the second argument.
                        val drawable = (stickerView.currentSticker as? TextSticker)?.drawable
                        if (drawable != null) {
                            currentSticker.resize(drawable.bounds.width(),0)
                        }

                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })


        }
    }

    /**
     * Back finishes the host activity; the right-hand title acts as the save button.
     */
    private fun setActionBar() {
        ActionBarAdapter.setViewBack(mViewBinding.actionBar) {
            activity?.finish()
        }
        ActionBarAdapter.setViewRightTitle(mViewBinding.actionBar) {
            // Saving needs the sticker view visible, at least one sticker on it, and non-empty
            // EditText text. The sticker's placeholder text alone does not count.
            if (mViewBinding.stickerView.visibility != View.GONE &&
                mViewBinding.stickerView.stickerCount > 0 &&
                !Utils.isEmpty(mViewBinding.editContent.text)
            ) {
                // The checks run in order: login, then VIP, then permissions. A failing check
                // opens its own screen and stops this click, so the user must tap save again
                // afterwards.
                if (CaldeDexLib.getUserInfo(requireContext()) == null) {
                    WeChatLoginActivity.start(this@NewEmoteFragment)
                    return@setViewRightTitle
                }
                if (!CaldeDexLib.userIsVip(requireContext())) {
                    VipFragment.start(this@NewEmoteFragment)
                    return@setViewRightTitle
                }
                CaldeDexPermissionKtx.requestPermissionsWithDescription(this@NewEmoteFragment, requestList.toList(),
                    "保存当前表情，需要您同意授予文件存储、读取权限才能正常使用",
                    "请开启相应的权限才能正常使用",
                    fail = {
                    toast("拒绝将无法正常使用该功能,需要手动开启")
                }, success = {
                        val filePath = Config.getEmoteFilePath()
                        val file = mViewBinding.stickerView.save(filePath)
                        if (Utils.isNotEmpty(file) && file.exists()) {
                            // Only reached when save returned a non-empty result that exists on
                            // disk; file is captured here for the share actions below.
                            val twoBtnDialog = TwoBtnDialog.buildDialog("温馨提示", "已保存至相册，是否立即分享？", "分享")
                            // Tapping outside cannot close the dialog, so the user must pick share
                            // or cancel.
                            twoBtnDialog.setMargin(30).setOutCancel(false).show(childFragmentManager)
                            twoBtnDialog.setTwoBtnListener(object : TwoBtnDialog.TwoBtnListener {
                                // Confirming swaps the prompt for a bottom share sheet; the saved
                                // file's absolute path goes to shareEmoteFile.
                                override fun sure() {
                                    twoBtnDialog.dismiss()
                                    val shareDialog = ShareDialog.buildDialog()
                                    shareDialog.setShowBottom(true).setAnimStyle(R.style.BottomToTopAnim)
                                        .show(childFragmentManager)
                                    shareDialog.setClickListener { view ->
                                        when (view.id) {
                                            // Closing the share sheet also finishes the activity.
                                            // Picking a channel only dismisses the sheet and
                                            // leaves this page open.
                                            R.id.iv_dialog_close -> {
                                                shareDialog.dismiss()
                                                activity?.finish()
                                            }
                                            R.id.layout_share_wechat -> {
                                                shareDialog.dismiss()
                                                shareEmoteFile(requireActivity(), file.absolutePath, ShareChannel.WECHAT)
                                            }
                                            R.id.layout_share_qq -> {
                                                shareDialog.dismiss()
                                                shareEmoteFile(requireActivity(), file.absolutePath, ShareChannel.QQ)
                                            }
                                        }
                                    }
                                }

                                // Declining to share ends the screen; the saved file stays where
                                // it was written.
                                override fun cancel() {
                                    twoBtnDialog.dismiss()
                                    activity?.finish()
                                }
                            })
                        } else {
                            // A missing or non-existent file after save ends up here.
                            toast("保存失败，请退出重新试试~")
                        }
                    })
            } else {
                toast("请先编辑文字信息~")
            }
        }

    }

    /**
     * 分享表情包
     */
    private fun shareEmoteFile(activity: FragmentActivity, path: String, channel: ShareChannel) {
        // The authority must match a provider declared in the manifest; otherwise
        // FileProvider.getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, "com.sollalia.font.app.provider", File(path))
        val shareIntent = Intent()
        // WeChat and QQ get an explicit component pointing at their image-share activities. Any
        // other channel leaves the component unset, so any app that takes the intent can answer.
        if (channel == ShareChannel.WECHAT) {
            shareIntent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        } else if (channel == ShareChannel.QQ) {
            shareIntent.component =
                ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
        }
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        // The send intent is wrapped in a system chooser titled for sharing an image.
        activity.startActivity(Intent.createChooser(shareIntent, "分享图片"))
    }

    /**
     * 初始化Sticker
     */
    private fun initSticker() {
        //currently you can config your own icons and icon event
        //当前你可以设置自己的贴纸响应事件
        val deleteIcon = BitmapStickerIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_clear), 1)
        // Icon 1 gets a ResizeIconEvent built from dp values and 90% of the screen width. For
        // example, on a 1080-pixel-wide screen that width argument is 972.
        deleteIcon.iconEvent = ResizeIconEvent(true,false,QMUIDisplayHelper.dp2px(requireContext(),50),(QMUIDisplayHelper.getScreenWidth(context)*0.9).toInt(),QMUIDisplayHelper.dp2px(requireContext(),50),0)
        val zoomIcon =
            BitmapStickerIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_scale), 2)
        // Icon 2 scales the sticker.
        zoomIcon.iconEvent = ScaleIconEvent()
        // These two icons replace the StickerView's icon list.
        mViewBinding.stickerView.icons = listOf(deleteIcon,zoomIcon)
        mViewBinding.stickerView.setBackgroundColor(Color.WHITE)
        mViewBinding.stickerView.isLocked = false
        // With isConstrained set, the StickerView applies its constrained mode to sticker
        // movement.
        mViewBinding.stickerView.isConstrained = true
        // Every callback only logs; no sticker event changes fragment or view model state.
        mViewBinding.stickerView.onStickerOperationListener = object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                Timber.e("******onStickerAdded******")
            }

            override fun onStickerClicked(sticker: Sticker) {
                Timber.e("******onStickerClicked******")
            }

            override fun onStickerDeleted(sticker: Sticker) {
                Timber.e("******onStickerDeleted******")
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                Timber.e("******onStickerDragFinished******")
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
                Timber.e("******onStickerTouchedDown******")
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
                Timber.e("******onStickerZoomFinished******")
            }

            override fun onStickerFlipped(sticker: Sticker) {
                Timber.e("******onStickerFlipped******")
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
                Timber.e("******onStickerDoubleTapped******")
            }

            override fun onStickerScaleFinishEd(sticker: Sticker) {
                Timber.e("******onStickerScaleFinishEd******")
            }

        }
    }

    /**
     * 初始化照片模板
     */
    private fun initPhotoTemplateRecyclerView() {
        // Templates are laid out four per row.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        mViewBinding.recyclerView.adapter = object : CommonAdapter<PhotoTemplateBean>(
            ListHelper.getSimpleItemCallback(), BR.viewModel,
            onItemClickListener = object : OnItemClickListener<PhotoTemplateBean> {
                override fun onItemClick(view: View, t: PhotoTemplateBean, position: Int) {
                    // The add-photo entry (isAddPhoto) acts as a picker button rather than a
                    // template. Every other entry sets its drawable as the default image.
                    when {
                        t.isAddPhoto == true -> {
                            // Permission is asked first; only on success does chooseImage open the
                            // system picker.
                            CaldeDexPermissionKtx.requestPermissionsWithDescription(
                                this@NewEmoteFragment,
                                requestList.toList(),
                                "新增当前手机里的图片，需要您同意授予文件存储、读取权限才能正常使用",
                                "请开启相应的权限才能正常使用",
                                fail = {
                                    toast("拒绝将无法正常使用该功能,需要手动开启")
                                },
                                success = {
                                    chooseImage()
                                }
                            )
                        }
                        else -> {
                            // A template tap stores its drawable id in mDefaultResId; it leaves
                            // the text sticker untouched.
                            mViewModel.mDefaultResId.value = t.photoResId
                        }
                    }

                }
            }) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_emote_template
            }
        }.apply {
            // photosData is submitted once, at setup.
            submitList(mViewModel.photosData)
        }
    }

    /**
     * Picks any image through ACTION_GET_CONTENT; request code 2001 must match the check in
     * onActivityResult.
     */
    private fun chooseImage() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"
        startActivityForResult(intent, 2001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, another request code or a missing data URI leaves the shown image as
        // it was.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            val dataUri = data?.data
            dataUri?.let {
                // The picked URI is loaded straight into ivShowPhoto through Glide, tied to the
                // activity's lifecycle; mDefaultResId is not changed.
                Glide.with(requireActivity()).load(dataUri).into(mViewBinding.ivShowPhoto)
            }
        }
    }

    /**
     * 初始化文字样式
     */
    private fun initTextStyleRecyclerView() {
        // Font styles scroll horizontally in one row.
        mViewBinding.styleRecycleView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mViewBinding.styleRecycleView.adapter = object : CommonAdapter<TextStyleBean>(
            ListHelper.getSimpleItemCallback(), BR.viewModel,
            onItemClickListener = object : OnItemClickListener<TextStyleBean> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemClick(view: View, t: TextStyleBean, position: Int) {
                    // A style applies only when a sticker exists and one is selected. Each failed
                    // guard shows a toast and changes nothing.
                    if (mViewBinding.stickerView.stickerCount <= 0) {
                        toast("请再次点击文字按钮选项")
                        return
                    }
                    if (mViewBinding.stickerView.currentSticker == null) {
                        toast("请选择需要编辑的文字")
                        return
                    }
                    Timber.e("click color:${position} fontPath：${t.fontPath}")
                    // Single selection: only the clicked index keeps selected = true. The same
                    // list is resubmitted, so notifyDataSetChanged forces the redraw.
                    mViewModel.styleData.forEachIndexed { index, styleBean ->
                        styleBean.selected = index == position
                    }
                    (mViewBinding.styleRecycleView.adapter as CommonAdapter<TextStyleBean>).submitList(
                        mViewModel.styleData)
                    (mViewBinding.styleRecycleView.adapter as CommonAdapter<*>).notifyDataSetChanged()

                    // The font path is stored so colour clicks can reapply it. An empty path maps
                    // to Typeface.DEFAULT, and the stored colour is passed along so changing the
                    // font keeps the colour.
                    mViewModel.mCurrentTextTypeFace = t.fontPath
                    val typeFace = if (Utils.isNotEmpty(mViewModel.mCurrentTextTypeFace )) Typeface.createFromAsset(requireActivity().assets, mViewModel.mCurrentTextTypeFace) else Typeface.DEFAULT
                    updateTextSticker(typeface = typeFace, color = mViewModel.mCurrentTextColor)
                }
            }) {
            // Each row previews its own font. The font is read from styleData by adapter position,
            // which assumes the adapter's list is styleData.
            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                val tvStyle = holder.itemView.findViewById<TextView>(R.id.tv_show_text)
                val fontPath = mViewModel.styleData[position].fontPath
                if (!TextUtils.isEmpty(fontPath)) {
                    // A new Typeface is loaded from assets on every bind of a row with a font
                    // path.
                    tvStyle.typeface = Typeface.createFromAsset(activity?.assets, fontPath)
                } else {
                    tvStyle.typeface = Typeface.DEFAULT
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_text_style_layout
            }
        }.apply {
            submitList(mViewModel.styleData)
        }
    }

    /**
     * 初始化文字颜色
     */
    private fun initTextColorRecyclerView() {
        // Colours sit in an eight-column grid. This adapter also binds BR.onClickListener in its
        // item layout.
        mViewBinding.colorRecycleView.layoutManager = GridLayoutManager(requireContext(), 8)
        mViewBinding.colorRecycleView.adapter = object : CommonAdapter<TextColorBean>(
            ListHelper.getSimpleItemCallback(), BR.viewModel, BR.onClickListener,
            onItemClickListener = object : OnItemClickListener<TextColorBean> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemClick(view: View, t: TextColorBean, position: Int) {
                    Timber.e("click color:${position}")
                    if (mViewBinding.stickerView.stickerCount <= 0) {
                        toast("请再次点击文字按钮选项")
                        return
                    }
                    if (mViewBinding.stickerView.currentSticker == null) {
                        toast("请选择需要编辑的文字")
                        return
                    }
                    // Same single-selection and forced-redraw pattern as the style list.
                    mViewModel.colorData.forEachIndexed { index, textColorBean ->
                        textColorBean.selected = index == position
                    }
                    (mViewBinding.colorRecycleView.adapter as CommonAdapter<TextColorBean>).submitList(
                        mViewModel.colorData
                    )
                    (mViewBinding.colorRecycleView.adapter as CommonAdapter<*>).notifyDataSetChanged()
                    // The colour string is stored. The last chosen font is rebuilt from assets,
                    // because updateTextSticker would reset a null typeface to default.
                    mViewModel.mCurrentTextColor = t.color
                    val typeFace = if (Utils.isNotEmpty(mViewModel.mCurrentTextTypeFace)) Typeface.createFromAsset(requireActivity().assets, mViewModel.mCurrentTextTypeFace) else Typeface.DEFAULT
                    updateTextSticker(typeface = typeFace, color = mViewModel.mCurrentTextColor)
                }
            }) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_text_color_layout
            }
        }.apply {
            submitList(mViewModel.colorData)
        }
    }

    /**
     * 切换图片
     */
    fun onClickSwitchImage(view: View) {
        // Switching to image mode hides the sticker view but keeps its sticker, so the text comes
        // back when the user switches back.
        if (mViewBinding.stickerView.stickerCount > 0) {
            mViewBinding.stickerView.isVisible = false
        }
        // oNewTypeImage true marks image mode; false marks text mode.
        mViewModel.oNewTypeImage.value = true
    }

    /**
     * 切换文字
     */
    fun onClickSwitchText(view: View) {
        mViewModel.oNewTypeImage.value = false
        // A TextSticker is created only when the view has none, so repeated taps do not stack
        // stickers.
        if (mViewBinding.stickerView.stickerCount == 0) {
            //add Sticker and Sticker count will more than one
            val textSticker = TextSticker(requireContext())
            // The placeholder text and light colour are set on the sticker only. The EditText
            // stays empty, so save still refuses until the user types.
            textSticker.text = "请输入文字信息"
            textSticker.setTextColor(Color.parseColor("#EAECFF"))
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
            textSticker.resizeText()
            mViewBinding.stickerView.addSticker(textSticker)
        } else {
            // An existing sticker is just shown again, with the text and style it had.
            mViewBinding.stickerView.isVisible = true
        }
    }

    /**
     * 更新Sticker样式
     */
    private fun updateTextSticker(
        text: String? = null,
        typeface: Typeface? = null,
        color: String? = null,
        textSize: Int? = null
    ) {
        // The cast assumes a current TextSticker. The style and colour callers check
        // currentSticker for null before calling.
        val textSticker = mViewBinding.stickerView.currentSticker as TextSticker
        // Empty or null text and colour leave the sticker's values as they were. The colour string
        // goes straight to setTextColor(String).
        if (!TextUtils.isEmpty(text)) {
            textSticker.text = text
        }
        if (!TextUtils.isEmpty(color)) {
            textSticker.setTextColor(color!!)
        }
        // A null typeface resets the font to DEFAULT rather than keeping it. For example, a call
        // with only text = "hi" would also drop a custom font.
        if (Utils.isNotEmpty(typeface)) {
            textSticker.setTypeface(typeface)
        } else {
            textSticker.setTypeface(Typeface.DEFAULT)
        }
        // The size is recomputed for the new font or text before replace redraws the sticker.
        textSticker.resizeText()
        mViewBinding.stickerView.replace(textSticker)
    }
}
