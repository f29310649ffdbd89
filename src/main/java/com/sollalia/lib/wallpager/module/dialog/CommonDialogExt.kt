/*
 * Builds three dialogs through bindDialog, each wired inside a setAction block that receives the
 * data binding and the dialog. The two wallpaper-type dialogs only write the user's choices into
 * the view model's observable values. The caller's callback runs only when btnEnter is pressed, so
 * it acts on whatever values were last selected. The share dialog lists share targets from
 * ShareDataProvider in a three-column grid and forwards a tapped entry only when its app is
 * installed.
 */
package com.sollalia.lib.wallpager.module.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.ktx.toast
import com.caldedex.common.dialog.bindDialog
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.common.ListHelper
import com.sollalia.lib.wallpager.data.bean.ShareBean
import com.sollalia.lib.wallpager.databinding.DialogLiveWallpaperTypeBinding
import com.sollalia.lib.wallpager.databinding.DialogShareLayoutBinding
import com.sollalia.lib.wallpager.databinding.DialogWallpaperTypeBinding
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel

/**
 * Clicking an option only stores an index in viewModel.oWallpaperSetType: 0 for wallpaper and lock
 * screen, 1 for lock screen only, 2 for wallpaper only. Nothing is applied until btnEnter is
 * pressed.
 */
fun showSetWallpaperTypeDialog(
    activity: FragmentActivity,
    viewModel: StaticWallpaperDetailsViewModel,
    setCallback: (() -> Unit)
) {
    bindDialog<DialogWallpaperTypeBinding> {
        setLayout(R.layout.dialog_wallpaper_type)
        setDimAmount(0.7f)
        // Outside touches and back presses are both disabled, so only closeDialog or btnEnter can
        // close this dialog.
        setCanceledOnTouchOutside(false)
        setCanceledOnBackPressed(false)
        setAction { binding, _ ->
            binding.viewModel = viewModel
            // Giving the binding the activity as lifecycle owner lets the layout's expressions
            // observe the view model's values and refresh the highlighted choice.
            binding.lifecycleOwner = activity
            binding.closeDialog.setOnClickListener {
                dismiss()
            }
            binding.setWallpaperAndLockScreen.setOnClickListener {
                viewModel.oWallpaperSetType.value=0
            }
            binding.setLockScreen.setOnClickListener {
                viewModel.oWallpaperSetType.value=1
            }
            binding.setWallpaper.setOnClickListener {
                viewModel.oWallpaperSetType.value=2
            }

            binding.btnEnter.setOnClickListener {
                // The callback runs before dismiss, while the selections are still in the view
                // model. closeDialog dismisses without ever calling it.
                setCallback.invoke()
                dismiss()
            }
        }
    }.show(activity)
}

/**
 * Follows the same flow for live wallpapers, adding a second choice that is stored in
 * oWallpaperModel.
 */
fun showSetWallpaperTypeDialog(
    activity: FragmentActivity,
    viewModel: LiveWallpaperDetailsViewModel,
    setCallback: (() -> Unit)
) {
    bindDialog<DialogLiveWallpaperTypeBinding> {
        setLayout(R.layout.dialog_live_wallpaper_type)
        setDimAmount(0.7f)
        setCanceledOnTouchOutside(false)
        setCanceledOnBackPressed(false)
        setAction { binding, _ ->
            binding.viewModel = viewModel
            binding.lifecycleOwner = activity
            binding.closeDialog.setOnClickListener {
                dismiss()
            }
            binding.setWallpaperAndLockScreen.setOnClickListener {
                viewModel.oWallpaperSetType.value=0
            }
            binding.setLockScreen.setOnClickListener {
                viewModel.oWallpaperSetType.value=1
            }
            binding.setWallpaper.setOnClickListener {
                viewModel.oWallpaperSetType.value=2
            }
            // clickLlSound stores 0 and clickLlNosound stores 1 in oWallpaperModel. This value is
            // kept apart from the set-type index, so both choices reach the callback together.
            binding.clickLlSound.setOnClickListener {
                viewModel.oWallpaperModel.value=0
            }
            binding.clickLlNosound.setOnClickListener {
                viewModel.oWallpaperModel.value=1
            }

            binding.btnEnter.setOnClickListener {
                setCallback.invoke()
                dismiss()
            }
        }
    }.show(activity)
}

fun showShareWallpaperDialog(
    activity: FragmentActivity,
    shareListener: ((ShareBean) -> Unit)
) {
    bindDialog<DialogShareLayoutBinding> {
        setLayout(R.layout.dialog_share_layout)
        // Scale 1f stretches the sheet to the full width. It also uses a bottom animation and,
        // unlike the type dialogs, keeps the default cancel behaviour.
        setWidthScale(1f)
        setDimAmount(0.6f)
        setBottomAnimation()

        setAction { binding, dialog ->
            binding.lifecycleOwner = this
            binding.shareRecycler.layoutManager = GridLayoutManager(context, 3)
            binding.shareRecycler.adapter = object : CommonAdapter<ShareBean>(
                ListHelper.getSimpleItemCallback(),
                BR.viewModel,
                onItemClickListener = object :OnItemClickListener<ShareBean>{
                    override fun onItemClick(view: View, item: ShareBean, position: Int) {
                        // If isAppAvilible finds the item's packName installed, the listener
                        // receives the item. Otherwise a toast naming the item's shareName is
                        // shown instead.
                        if(ShareDialogKtx.isAppAvilible(activity,item.packName)){
                            shareListener.invoke(item)
                        }else{
                            toast("未安装${item.shareName}客户端,请先安装~")
                        }
                        // The dialog is dismissed after every item click, whether or not the share
                        // went ahead.
                        dialog?.dismiss()
                    }
                }
            ) {
                override fun getLayoutId(viewType: Int) = R.layout.item_list_share
            }.apply {
                // Rows come from ShareDataProvider.getShareConfig. An empty list simply leaves the
                // grid blank.
                this.submitList(ShareDataProvider.getShareConfig(context))
            }
            binding.setOnClickCancelListener {
                dialog?.dismiss()
            }
        }
    }.show(activity)
}
