/*
 * Declares the two comparisons a diff needs, plus a hook told of each committed list.
 * CommonAdapter forwards that hook from its own list-changed callback.
 */
package com.caldedex.base.arch.list

/**
 * The item comparison a CommonAdapter diffs its lists with (as DiffUtil.ItemCallback), which the
 * adapter also tells when its list has been replaced. Declared on its own rather than as a
 * DiffUtil.ItemCallback subclass: that class marks its items non-null, which the overrides with a
 * plain T in the list bases and helpers could not match.
 */
abstract class ItemCallbackWithData<T> {
    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}
}
