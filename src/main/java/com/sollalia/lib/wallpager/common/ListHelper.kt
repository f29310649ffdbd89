/*
 * Builds a generic list diff callback that identifies items by key when both items implement
 * JudgeItemContentAreSame.
 */
package com.sollalia.lib.wallpager.common

import android.annotation.SuppressLint
import com.caldedex.base.arch.list.ItemCallbackWithData
import com.caldedex.base.arch.list.JudgeItemContentAreSame

object ListHelper {
    fun <T : Any> getSimpleItemCallback(): ItemCallbackWithData<T> {
        return object : ItemCallbackWithData<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                // Items without that interface fall back to equals for identity.
                return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    oldItem.key == newItem.key
                } else oldItem == newItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                // Contents count as equal only when both keys match. For any other item type this
                // returns false, so those items are always reported as changed.
                if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    return oldItem.key == newItem.key
                }
                return false
            }
        }
    }
}
