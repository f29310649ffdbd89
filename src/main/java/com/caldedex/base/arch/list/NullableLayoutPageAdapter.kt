/*
 * A single-layout adapter whose layout may be set after construction, as long as it is set before
 * the first view holder is created.
 */
package com.caldedex.base.arch.list

import androidx.annotation.LayoutRes
import com.caldedex.base.arch.list.adapter.CommonAdapter

class NullableLayoutPageAdapter<T>(
    diffCallback: ItemCallbackWithData<T>,
    itemRootBrId: Int,
    @param:LayoutRes var itemLayoutId: Int?,
) : CommonAdapter<T>(diffCallback, itemRootBrId) {
    /**
     * Throws NullPointerException if itemLayoutId is still null when a layout is requested.
     */
    override fun getLayoutId(viewType: Int): Int {
        return itemLayoutId!!
    }
}
