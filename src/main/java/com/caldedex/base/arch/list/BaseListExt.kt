/*
 * Builds a CommonAdapter that reuses the fragment's diffCallback and inflates the same layout for
 * every view type.
 */
package com.caldedex.base.arch.list

import androidx.annotation.LayoutRes
import com.caldedex.base.arch.list.adapter.CommonAdapter

inline fun<T> BaseListFragment<*, *, T>.createAdapter(
    itemRootBrId: Int, @LayoutRes itemLayoutId: Int,
): CommonAdapter<T> {
    return object: CommonAdapter<T>(
        diffCallback,
        itemRootBrId,
    ) {
        override fun getLayoutId(viewType: Int): Int {
            return itemLayoutId
        }
    }
}
