package com.caldedex.base.arch.list

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.base.arch.list.adapter.CommonAdapter.Companion.FOOTER_VIEW_TYPE

/**
 * Sorts each visible item into first, middle or last, and lets subclasses draw or offset by that.
 * Items of the footer's view type (FOOTER_VIEW_TYPE) are skipped, and an item followed by the
 * footer counts as last.
 */
abstract class BaseDecoration : RecyclerView.ItemDecoration() {

    open val mBounds: Rect = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.adapter == null) {
            return
        }
        c.save()
        val childCount = parent.childCount
        val itemCount = parent.adapter!!.itemCount
        var nextViewType: Int
        var itemType: ITEM_TYPE
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val itemPosition = parent.getChildAdapterPosition(child)
            // A child with no adapter position, such as one being removed, ends the pass for all
            // remaining children, not just this one; the canvas is still restored below.
            if (RecyclerView.NO_POSITION >= itemPosition) {
                break
            }
            val currViewType = parent.adapter!!.getItemViewType(itemPosition)
            // -1000 means no next item, so the final adapter item can never match the footer check.
            nextViewType = -1000
            if (itemPosition < itemCount - 1) {
                nextViewType = parent.adapter!!.getItemViewType(itemPosition + 1)
            }
            // the footer gets no decoration
            if (currViewType != FOOTER_VIEW_TYPE) {
                // Order matters: position 0 is always first, even if it is the only item or the
                // next one is the footer. For items [A, footer], A is first, not last.
                itemType = when {
                    itemPosition == 0 -> {
                        ITEM_TYPE.first
                    }
                    nextViewType == FOOTER_VIEW_TYPE -> {
                        ITEM_TYPE.last
                    }
                    itemPosition == itemCount - 1 -> {
                        ITEM_TYPE.last
                    }
                    else -> {
                        ITEM_TYPE.middle
                    }
                }
                // The same Rect is reused for every child, so draw implementations must not keep a
                // reference to it.
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                draw(parent, c, itemType, itemPosition, mBounds)
            }
        }
        c.restore()
    }

    open fun draw(
        parent: RecyclerView,
        c: Canvas,
        type: ITEM_TYPE,
        position: Int,
        itemViewBoundsWithMargins: Rect
    ) {

    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        if (RecyclerView.NO_POSITION >= itemPosition || parent.adapter == null) {
            return
        }
        // Subclasses opt in. With the default false, outRect is left as the superclass set it.
        if (!needOffset()) {
            return
        }
        val itemCount = parent.adapter!!.itemCount
        val currViewType = parent.adapter!!.getItemViewType(itemPosition)
        var nextViewType = -1000
        if (itemPosition < itemCount - 1) {
            nextViewType = parent.adapter!!.getItemViewType(itemPosition + 1)
        }
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        if (currViewType != FOOTER_VIEW_TYPE) {
            val type = when {
                itemPosition == 0 -> {
                    ITEM_TYPE.first
                }
                nextViewType == FOOTER_VIEW_TYPE -> {
                    ITEM_TYPE.last
                }
                itemPosition == itemCount - 1 -> {
                    ITEM_TYPE.last
                }
                else -> {
                    ITEM_TYPE.middle
                }
            }
            getOffset(outRect, type, itemPosition)
        }
    }

    open fun getOffset(
        outRect: Rect,
        itemType: ITEM_TYPE,
        position: Int
    ) {

    }

    open fun needOffset(): Boolean {
        return false
    }

    enum class ITEM_TYPE {
        first, middle, last
    }

    companion object
}
