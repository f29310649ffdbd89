/*
 * Lays out currentList's items, then one extra footer row when the load-more state calls for it;
 * any position at or past currentList.size is the footer. changeLoadMoreState is the only way the
 * footer appears or leaves, and it reports that one row change so the diffed items are not
 * redrawn. Rows are bound through data binding by variable id, so the layouts decide where the
 * item, the clicks and the footer state go.
 */
package com.caldedex.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.caldedex.base.BR
import com.caldedex.base.R
import com.caldedex.base.arch.list.ItemCallbackWithData
import com.caldedex.base.arch.list.loadmore.LoadMoreState
import com.caldedex.base.arch.list.loadmore.OnRetryClickListener

/**
 * Data-binding list adapter. Each item goes into the variable variableId. The click variable gets
 * a View.OnClickListener that calls onItemClickListener.onItemClick(view, item, position) (with
 * clickVariableId 0 the item view itself is made clickable); the long-click pair works the same
 * way with a View.OnLongClickListener. After the items comes the load-more footer (view type
 * FOOTER_VIEW_TYPE, variable loadMoreState) while the state is LOADING, ERROR or END; a tap on it
 * in ERROR calls onRetryClickListener.
 */
abstract class CommonAdapter<T>(
    private val diffCallback: ItemCallbackWithData<T>,
    private val variableId: Int,
    private val clickVariableId: Int = 0,
    private val longClickVariableId: Int = 0,
    private val onItemLongClickListener: OnItemLongClickListener<T>? = null,
    private val onItemClickListener: OnItemClickListener<T>? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(object : DiffUtil.ItemCallback<T>() {
    /**
     * Bridges DiffUtil's non-null item types to diffCallback's plain T.
     */
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = diffCallback.areItemsTheSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = diffCallback.areContentsTheSame(oldItem, newItem)
}) {

    companion object {
        /**
         * The footer's view type. Item rows use super.getItemViewType, which returns 0 unless a
         * subclass overrides it.
         */
        const val FOOTER_VIEW_TYPE = 999
    }

    // NONE at start: there is no footer until a state that shows one is set.
    private var mLoadMoreState = LoadMoreState.STATE_NONE

    var onRetryClickListener: OnRetryClickListener? = null

    abstract fun getLayoutId(viewType: Int): Int

    private fun hasFooter() = mLoadMoreState == LoadMoreState.STATE_LOADING ||
            mLoadMoreState == LoadMoreState.STATE_ERROR || mLoadMoreState == LoadMoreState.STATE_END

    fun changeLoadMoreState(loadMoreState: LoadMoreState) {
        val had = hasFooter()
        mLoadMoreState = loadMoreState
        // The footer sits right after the items, e.g. with 10 items it is at position 10.
        val footerPosition = currentList.size
        when {
            // Example: LOADING to ERROR changes the row, ERROR to NONE removes it, NONE to END
            // inserts it, and NONE to FINISHED does nothing.
            had && hasFooter() -> notifyItemChanged(footerPosition)
            had -> notifyItemRemoved(footerPosition)
            hasFooter() -> notifyItemInserted(footerPosition)
        }
    }

    override fun getItemCount(): Int = currentList.size + if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // Compared with currentList.size rather than itemCount, so only the extra footer row gets
        // FOOTER_VIEW_TYPE.
        return if (position >= currentList.size) FOOTER_VIEW_TYPE else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        // The footer always uses the base layout; getLayoutId is asked only for item view types.
        val layoutId = if (viewType == FOOTER_VIEW_TYPE) R.layout.base_item_load_more else getLayoutId(viewType)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        if (position >= currentList.size) {
            binding.setVariable(BR.loadMoreState, mLoadMoreState)
            // Set on every bind because holders are reused. The state is read at tap time, so a
            // footer bound in LOADING retries once it has turned to ERROR.
            holder.itemView.setOnClickListener {
                if (mLoadMoreState == LoadMoreState.STATE_ERROR) onRetryClickListener?.onRetry()
            }
            // Binds now rather than on the next frame, so a reused row does not briefly show its
            // previous state.
            binding.executePendingBindings()
            return
        }
        val item = getItem(position)
        binding.setVariable(variableId, item)
        onItemClickListener?.let { listener ->
            val click = View.OnClickListener { listener.onItemClick(it, item, holder.bindingAdapterPosition) }
            // With clickVariableId 0 the listener goes on the whole row; otherwise the layout
            // decides which view receives it.
            if (clickVariableId != 0) binding.setVariable(clickVariableId, click)
            else holder.itemView.setOnClickListener(click)
        }
        onItemLongClickListener?.let { listener ->
            val longClick = View.OnLongClickListener { listener.onItemLongClick(it, item, holder.bindingAdapterPosition) }
            if (longClickVariableId != 0) binding.setVariable(longClickVariableId, longClick)
            else holder.itemView.setOnLongClickListener(longClick)
        }
        binding.executePendingBindings()
    }

    // super runs first, then diffCallback is told of the same two lists.
    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        super.onCurrentListChanged(previousList, currentList)
        diffCallback.onCurrentListChanged(previousList, currentList)
    }
}
