/*
 * A data-binding adapter with one item layout. Changing itemLayoutId affects only view holders
 * created afterwards; existing rows keep their layout.
 */
package com.caldedex.base.arch.list

import androidx.annotation.LayoutRes
import com.caldedex.base.arch.list.adapter.CommonAdapter

/**
 * itemLayoutId is mutable and is read on each getLayoutId call, for every view type.
 */
class SingleLayoutAdapter<T>(
    diffCallback: ItemCallbackWithData<T>,
    itemRootBrId: Int,
    @param:LayoutRes var itemLayoutId: Int,
) : CommonAdapter<T>(diffCallback, itemRootBrId) {
    override fun getLayoutId(viewType: Int): Int {
        return itemLayoutId
    }
}
