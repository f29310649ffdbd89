/*
 * Builds an abstract VIP purchase screen. Subclasses supply the agreement text view and URL, the
 * goods RecyclerView, and the item layout and binding id, and this class wires them together once
 * the activity exists. In onActivityCreated it registers a login-result observer, renders the
 * agreement link, installs the goods adapter, gives the view model a back action and starts
 * loading goods. The view model reports the result through mLoadGoodListFinishAction, which either
 * submits mGoodList to the adapter or shows a toast and leaves the page. Tapping a good moves the
 * selected flag and the view model's oSelectGood to that item.
 */
package com.caldedex.common.module.mine.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.caldedex.base.arch.BaseVMFragment
import com.caldedex.base.arch.list.ListHelper
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.ktx.longToast
import com.caldedex.base.widget.GridSpacingItemDecoration
import com.caldedex.common.R
import com.caldedex.common.data.bean.GoodInfo
import com.caldedex.common.module.policy.PrivacyPolicyDialog
import com.caldedex.common.module.wechatlogin.CaldeDexLoginActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Vip支付页
 */
abstract class CaldeDexVipFragment<VB : ViewBinding, VM : CaldeDexVipViewModel> :
    BaseVMFragment<VB, VM>() {

    companion object

    /**
     * Created lazily because requireActivity() only succeeds once the fragment is attached, and
     * onActivityCreated is where it is first read.
     */
    private val mLoginResultLauncherLifecycleObserver by lazy {
        val activityResultRegistry = requireActivity().activityResultRegistry
        CaldeDexLoginActivity.LoginResultLauncherLifecycleObserver(activityResultRegistry)
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.addObserver(mLoginResultLauncherLifecycleObserver)
        initProtocol()
        initGoodList()
        // Lets the view model close the page through the same onToolbarBackPress handling the
        // toolbar uses.
        mViewModel.mBackAction = {
            onToolbarBackPress()
        }
        mViewModel.loadGoodList()
        mViewModel.mLoadGoodListFinishAction = {
            loadGoodListFinish(it)
        }
    }

    abstract fun getVipProtocolUrl(): String?

    abstract fun getProtocolTextView(): TextView?

    abstract fun getVipGoodRecyclerView(): RecyclerView?

    abstract fun getGoodItemBrId(): Int?

    @LayoutRes
    abstract fun getGoodItemLayoutId(): Int?

    open fun initGoodList() {
        // If any of the three subclass hooks returns null, list setup is skipped and the
        // RecyclerView gets no adapter from this method.
        val vipRv = getVipGoodRecyclerView() ?: return
        val itemBrId = getGoodItemBrId() ?: return
        val layoutId = getGoodItemLayoutId() ?: return
        addItemDecoration(vipRv)
        val commonAdapter = object : CommonAdapter<GoodInfo>(
            ListHelper.getSimpleItemCallback(),
            itemBrId,
            onItemClickListener = object : OnItemClickListener<GoodInfo> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemClick(view: View, t: GoodInfo, position: Int) {
                    // Goods are changed in place: the previous pick loses its flag, oSelectGood is
                    // pointed at the tapped item, and that item gains the flag.
                    mViewModel.oSelectGood.value?.selected = false
                    mViewModel.oSelectGood.value = t
                    t.selected = true
                    // A full refresh redraws both the old and new item, because their flags
                    // changed on the same objects the list already holds.
                    vipRv.adapter?.notifyDataSetChanged()
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int {
                // Every row uses the single subclass layout, whatever the view type.
                return layoutId
            }
        }
        vipRv.adapter = commonAdapter
    }

    open fun addItemDecoration(vipGoodRecyclerView: RecyclerView) {
        // Sets up spacing for a three-column grid, using 25 dp converted to pixels for the current
        // display.
        val horizontalSpace = QMUIDisplayHelper.dp2px(requireContext(), 25)
        val spacingItemDecoration = GridSpacingItemDecoration(3, horizontalSpace, false)
        vipGoodRecyclerView.addItemDecoration(spacingItemDecoration)
    }

    open fun loadGoodListFinish(success: Boolean) {
        val vipRv = getVipGoodRecyclerView() ?: return
        // On success, the adapter set in initGoodList receives the view model's list. On failure,
        // the user is told loading failed and the page is closed.
        if (success) {
            (vipRv.adapter as CommonAdapter<GoodInfo>).submitList(mViewModel.mGoodList)
        } else {
            longToast("加载商品信息失败，请稍后再试")
            onToolbarBackPress()
        }
    }

    @ColorInt
    open fun getVipProtocolColor(): Int {
        return requireContext().getColor(R.color.colorAccent)
    }

    open fun initProtocol() {
        // The text view and the URL are both needed. If either is null, the agreement line is left
        // untouched.
        val protocol: TextView = getProtocolTextView() ?: return
        val url: String = getVipProtocolUrl() ?: return
        protocol.apply {
            // Without LinkMovementMethod, the clickable span would be drawn but would not respond
            // to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // Clearing the text first stops repeated calls from appending the prefix and link
            // twice.
            text = ""
            append("支付即同意")
            append(
                PrivacyPolicyDialog.generateSpan(
                    requireContext(), "《服务协议》", url,
                    getVipProtocolColor()
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Wraps an activity-result launcher and sends its outcome to one-shot success or failure
     * callbacks.
     */
    class VipResultLauncherLifecycleObserver(
        private val mActivityResultRegistry: ActivityResultRegistry
    ) : DefaultLifecycleObserver {
        private var mGetResultLauncher: ActivityResultLauncher<Intent>? = null
        private var mSuccessCallback: (() -> Unit)? = null
        private var mFailCallback: (() -> Unit)? = null

        override fun onCreate(owner: LifecycleOwner) {
            // The key joins this class's simple name with the owner's string form, so different
            // owners register separate entries. The registry ties the launcher to the owner's
            // lifecycle.
            mGetResultLauncher = mActivityResultRegistry.register(
                CaldeDexVipFragment::class.java.simpleName + owner,
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) {
                // RESULT_OK runs the success callback, and any other result code runs the failure
                // callback. Both are cleared afterwards, so each stored callback fires at most
                // once.
                if (it.resultCode == Activity.RESULT_OK) {
                    mSuccessCallback?.invoke()
                } else {
                    mFailCallback?.invoke()
                }
                mSuccessCallback = null
                mFailCallback = null
            }
        }
    }
}
