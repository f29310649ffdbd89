package com.caldedex.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 以数据绑定布局为内容的弹窗：[setLayout]给出布局，[setAction]在视图创建后拿到绑定与Dialog
 */
class CommonBindDialog<VB : ViewDataBinding> : BaseDialog() {
    @LayoutRes
    private var mLayoutId = 0
    private var mAction: ((VB, Dialog?) -> Unit)? = null
    private var mDismissAction: (() -> Unit)? = null
    private var mBinding: VB? = null

    fun setLayout(@LayoutRes layoutId: Int) {
        mLayoutId = layoutId
    }

    fun setAction(action: (VB, Dialog?) -> Unit) {
        mAction = action
    }

    /**
     * 弹窗关闭（包括取消）后的回调
     */
    fun doOnDismiss(action: () -> Unit) {
        mDismissAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<VB>(inflater, mLayoutId, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.let { mAction?.invoke(it, dialog) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mDismissAction?.invoke()
    }
}

/**
 * 创建一个数据绑定弹窗，在block中完成设置
 */
fun <VB : ViewDataBinding> bindDialog(block: CommonBindDialog<VB>.() -> Unit): CommonBindDialog<VB> {
    return CommonBindDialog<VB>().apply(block)
}
