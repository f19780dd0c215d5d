/*
 * Base RecyclerView adapter that owns a private item list and forwards holder creation, binding
 * and view-type lookups to abstract or open hooks. It also toggles an optional empty view. The
 * empty view's visibility is refreshed when it is attached and again whenever RecyclerView asks
 * for getItemCount. That lets submitList and clear, which only notify, update it indirectly.
 */
package com.sellano.app.ui.view.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items: MutableList<T> = ArrayList()

    var searchString = ""

    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * view who will show empty list message
     */
    private var emptyView: View? = null
    fun getEmptyView(): View? {
        return emptyView
    }

    fun setEmptyView(value: View?) {
        if (value != null) {
            emptyView = value
            // Visibility is set at once so it is right before the next getItemCount call; a null
            // argument is ignored, so an earlier empty view stays attached.
            value.visibility = if (count() == 0) View.VISIBLE else View.GONE
        }
    }


    fun previousItem(position: Int): T? {
        return itemAt(position - 1)
    }

    fun itemAt(position: Int): T? {
        // Any position outside 0 until size gives null; for example, previousItem(0) asks for -1
        // and gets null.
        return if (isIndex(position)) items[position] else null
    }

    fun isIndex(position: Int): Boolean {
        return position >= 0 && position < items.size
    }

    protected fun count(): Int {
        return items.size
    }

    fun isEmpty(): Boolean {
        return count() == 0
    }

    fun isNotEmpty(): Boolean {
        return count() != 0
    }


    abstract fun onCreateVHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindVHolder(view: VH, position: Int)

    override fun getItemCount(): Int {
        // RecyclerView calls this after each notify, which is where the empty view is kept in step
        // with the list size.
        emptyView?.visibility =
            if (count() == 0) View.VISIBLE else View.GONE
        return items.size
    }

    open fun getViewType(position: Int): Int {
        // This default uses RecyclerView's own getItemViewType, which returns 0, so there is a
        // single view type unless a subclass overrides it.
        return super.getItemViewType(position)
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    open fun showEmptyView(emptyView: View): Boolean {
        return count() == 0
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateVHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindVHolder(holder, position)
    }


    fun interface OnItemClickListener<T> {
        fun onItemClick(item: T)
    }
}
