/*
 * Builds a generic diff callback: items that both implement JudgeItemContentAreSame are matched
 * and judged unchanged by key, while other items match by equals and always count as changed.
 */
package com.sollalia.font.app.common

import android.annotation.SuppressLint
import com.caldedex.base.arch.list.ItemCallbackWithData
import com.caldedex.base.arch.list.JudgeItemContentAreSame

object ListHelper {
    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> {
        return object : ItemCallbackWithData<T>() {

            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    (oldItem).key == (newItem).key
                } else {
                    // Without keys on both sides, identity falls back to equals on the items
                    // themselves.
                    oldItem == newItem
                }
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    (oldItem).key == (newItem).key
                } else {
                    // Keyless items always report changed contents, so each diff rebinds them.
                    false
                }
            }
        }
    }
}
