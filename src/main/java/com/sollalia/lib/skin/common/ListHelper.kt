/*
 * Provides a generic list-diff item callback. It compares items by key when both implement
 * JudgeItemContentAreSame, and by equals otherwise.
 */
package com.sollalia.lib.skin.common

import android.annotation.SuppressLint

import com.caldedex.base.arch.list.ItemCallbackWithData
import com.caldedex.base.arch.list.JudgeItemContentAreSame

object ListHelper {
    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> {
        return object : ItemCallbackWithData<T>() {

            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    // 如果是这个类型的 判断其唯一的不可更改的key是否相等
                    oldItem.key == newItem.key
                } else {
                    // Mixed or keyless items fall back to equals, so a type without an equals
                    // override is compared by identity.
                    oldItem == newItem
                }
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                    //如果是这个类型的 判断其唯一的不可更改的key是否相等
                    oldItem.key == newItem.key
                } else {
                    // Keyless items always report changed contents, even when they are equal.
                    false
                }
            }
        }
    }
}
