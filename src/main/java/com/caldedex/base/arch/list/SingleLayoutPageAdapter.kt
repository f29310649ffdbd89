/*
 * Same shape as SingleLayoutAdapter. The layout is read when a holder is created, so rows already
 * inflated keep the layout they had.
 */
package com.caldedex.base.arch.list

import androidx.annotation.LayoutRes
import com.caldedex.base.arch.list.adapter.CommonAdapter

/**
 * The adapter has a single layout; getLayoutId ignores viewType and returns the current
 * itemLayoutId.
 */
class SingleLayoutPageAdapter<T>(
    diffCallback: ItemCallbackWithData<T>,
    itemRootBrId: Int,
    @param:LayoutRes var itemLayoutId: Int,
) : CommonAdapter<T>(diffCallback, itemRootBrId) {
    override fun getLayoutId(viewType: Int): Int {
        return itemLayoutId
    }
}
