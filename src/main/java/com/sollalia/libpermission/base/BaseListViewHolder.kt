package com.sollalia.libpermission.base

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BaseQuickAdapter makes it by reflection through its (View) constructor.
 */
open class BaseListViewHolder(view: View) : BaseViewHolder(view)
