/*
 * The Boolean is passed back to View.OnLongClickListener: true consumes the long click.
 */
package com.caldedex.base.arch.list.adapter

import android.view.View

interface OnItemLongClickListener<T> {
    fun onItemLongClick(view: View, t: T, position: Int): Boolean
}
