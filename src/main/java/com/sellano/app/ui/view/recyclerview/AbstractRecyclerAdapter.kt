package com.sellano.app.ui.view.recyclerview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter whose subclasses supply count, view creation and binding; an optional empty view
 * is shown while there are no items.
 */
abstract class AbstractRecyclerAdapter<VH : RecyclerView.ViewHolder>(val context: Context) :
    RecyclerView.Adapter<VH>() {

    /**
     * view who will show empty list message
     */
    private var emptyView: View? = null

    /**
     * Sets the visibility at once from the current count, so the view is right even before
     * getItemCount runs again.
     */
    fun setEmptyView(value: View) {
        emptyView = value
        value.visibility = if (count() == 0) View.VISIBLE else View.GONE
    }

    abstract fun count(): Int

    /**
     * True only for 0 until count(); with 3 items, -1 and 3 are both false.
     */
    fun isIndex(position: Int): Boolean = position >= 0 && position < count()

    fun isEmpty(): Boolean = count() == 0

    abstract fun onCreateView(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindView(view: VH, position: Int)

    override fun getItemCount(): Int {
        // Called on every data change, so the empty view follows the item count.
        emptyView?.visibility = if (count() == 0) View.VISIBLE else View.GONE
        return count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateView(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindView(holder, position)
    }
}
