/*
 * Keeps the adapter's items in one mutable list that the base adapter reads through count(). The
 * setter, submitList, addAll and clearData change the contents and call notifyDataSetChanged,
 * while add and both remove overloads change the list without notifying, so callers of those must
 * trigger a refresh themselves.
 */
package com.sellano.app.ui.view.recyclerview

import android.content.Context

abstract class RecyclerAdapter<T : Any>(context: Context) : AbstractRecyclerAdapter<BaseViewHolder<T>>(context) {

    open var items: MutableList<T> = ArrayList()
        set(value) {
            // The backing list object is never replaced: it is cleared and refilled. The new
            // contents are copied first, so passing the same list instance keeps its items.
            val newItems = ArrayList(value)
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

    val currentList: MutableList<T>
        get() = items

    init {
        // Assigning here runs the custom setter at construction, so the starting list goes through
        // the same copy-and-notify path.
        items = ArrayList()
    }

    open fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun count(): Int = items.size

    fun itemPosition(item: T): Int = items.indexOf(item)

    fun previousItem(position: Int): T? = itemAt(position - 1)

    fun nextItem(position: Int): T? = itemAt(position + 1)

    fun itemAt(position: Int): T? = if (isIndex(position)) items[position] else null

    fun addAll(moreItems: List<T>) {
        items.addAll(moreItems)
        notifyDataSetChanged()
    }

    fun add(item: T) {
        items.add(item)
    }

    fun remove(item: T): Boolean = items.remove(item)

    fun remove(position: Int): T? {
        // Out-of-range positions return null instead of throwing; for example, position 5 with
        // three items gives null.
        return if (position in 0 until count()) items.removeAt(position) else null
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

}
