/*
 * Supplies a default diff callback for adapters built on ItemCallbackWithData.
 */
package com.caldedex.base.arch.list

import android.annotation.SuppressLint

object ListHelper {
    /**
     * Keyed items match by key; other items match when equal and always count as changed.
     */
    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> {
        return object : ItemCallbackWithData<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    // Both items must carry a key. A keyed item compared with an unkeyed one falls
                    // back to equals.
                    oldItem.key == newItem.key
                } else {
                    oldItem == newItem
                }
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    oldItem.key == newItem.key
                } else {
                    // false makes every matching unkeyed item rebind on each new list: e.g. [a]
                    // followed by [a] still redraws a.
                    false
                }
            }
        }
    }
}
