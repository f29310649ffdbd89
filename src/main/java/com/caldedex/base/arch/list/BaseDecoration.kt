package com.caldedex.base.arch.list

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sorts each visible item into first, middle or last, and lets subclasses draw or offset by that.
 * Items of view type 999 are skipped, and an item followed by a 999 item counts as last.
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
            if (-1 >= itemPosition) {
                break
            }
            val currViewType = parent.adapter!!.getItemViewType(itemPosition)
            // -1000 means no next item, so the final adapter item can never match the 999 check.
            nextViewType = -1000
            if (itemPosition < itemCount - 1) {
                nextViewType = parent.adapter!!.getItemViewType(itemPosition + 1)
            }
            // items of view type 999 get no decoration
            if (currViewType != 999) {
                // Order matters: position 0 is always first, even if it is the only item or the
                // next one is 999. For items [A, B(999)], A is first, not last.
                itemType = when {
                    itemPosition == 0 -> {
                        ITEM_TYPE.first
                    }
                    nextViewType == 999 -> {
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
        if (-1 >= itemPosition || parent.adapter == null) {
            return
        }
        // Subclasses opt in. With the default false, outRect is left as the superclass set it.
        if (!needOffset()) {
            return
        }
        val itemCount = parent.adapter!!.itemCount
        val currViewType = parent.adapter!!.getItemViewType(itemPosition)
        var nextViewType = -1000
        val itemPosition1 = parent.getChildAdapterPosition(view)
        if (itemPosition1 < itemCount - 1) {
            nextViewType = parent.adapter!!.getItemViewType(itemPosition + 1)
        }
        if (itemPosition1 == -1) {
            return
        }
        if (currViewType != 999) {
            val type = when {
                itemPosition == 0 -> {
                    ITEM_TYPE.first
                }
                nextViewType == 999 -> {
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
