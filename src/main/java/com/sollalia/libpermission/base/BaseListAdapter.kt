/*
 * Gives every list adapter an empty-state view, which is inflated when the adapter attaches to a
 * RecyclerView. Subclasses override emptyViewEnable, emptyText and emptyImg to shape it.
 * reloadEmptyView pushes those values into the inflated views, and the two setters can change them
 * later.
 */
package com.sollalia.libpermission.base

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sollalia.libpermission.R

abstract class BaseListAdapter<T>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseListViewHolder>(layoutResId) {

    /**
     * Stays null until onAttachedToRecyclerView inflates the layout, and for good when
     * emptyViewEnable returns false, so the setters do nothing until then.
     */
    private var emptyTv: TextView? = null
    private var emptyIv: ImageView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (emptyViewEnable()) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
            emptyTv = view.findViewById(R.id.emptyTv)
            emptyIv = view.findViewById(R.id.emptyIv)
            // Text and image are filled in before setEmptyView hands the view to the base adapter.
            reloadEmptyView()
            setEmptyView(view)
        }
    }

    open fun emptyViewEnable(): Boolean {
        return true
    }

    open fun emptyText(): String {
        return "暂无相关数据"
    }

    open fun emptyImg(): Int? {
        return null
    }

    open fun setEmptyText(emptyText: String) {
        emptyTv?.text = emptyText
    }

    open fun setEmptyImg(res: Int?) {
        // A null resource, which is the default from emptyImg, leaves the layout's own image in
        // place rather than clearing it.
        res?.apply {
            emptyIv?.setImageResource(this)
        }
    }

    open fun reloadEmptyView() {
        setEmptyText(emptyText())
        setEmptyImg(emptyImg())
    }

}
