/*
 * Connects an ItemBinder to RecyclerAdapter: creating and binding holders is handed to the binder,
 * and the binder also supplies fast-scroller popup text when it implements OnPopupTextUpdate. The
 * selection is tracked here in selectedIndex to skip repeated updates, and it is also mirrored
 * into the binder, whose pair is what the getter returns.
 */
package com.sellano.app.ui.view.recyclerview.itembinder

import android.content.Context
import android.view.ViewGroup
import com.sellano.app.ui.view.recyclerview.BaseViewHolder
import com.sellano.app.ui.view.recyclerview.RecyclerAdapter
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class RecyclerItemBinderAdapter<T : Any>: RecyclerAdapter<T>, RecyclerViewFastScroller.OnPopupTextUpdate {
    private val binder: ItemBinder<T>
    private var selectedIndex = -1
    var selection: Int
        get() = binder.selection.first
        set(value) {
            // Setting the same index again does nothing; a new index stores the position and its
            // item in the binder and then redraws the whole list.
            if (selectedIndex != value) {
                selectedIndex = value
                binder.select(value, itemAt(value))
                notifyDataSetChanged()
            }
        }

    constructor(context: Context, binder: ItemBinder<T>): super(context) {
        items = ArrayList()
        this.binder = binder
    }

    constructor(context: Context, binder: ItemBinder<T>, items: List<T>): super(context) {
        this.items = items.toMutableList()
        this.binder = binder
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        // Because the binder only builds holders for view type 0, any other type gives null here
        // and the cast throws.
        return binder.createViewForType(parent, viewType) as BaseViewHolder<T>
    }

    override fun onBindView(view: BaseViewHolder<T>, position: Int) {
        binder.bindView(view, items[position], position)
    }

    override fun onChange(position: Int): CharSequence {
        // Binders without popup support give an empty popup label.
        return if (binder is RecyclerViewFastScroller.OnPopupTextUpdate) binder.onChange(position) else ""
    }

    /**
     * The lambda chooses an element from currentList; returning null clears the selection to -1.
     */
    fun select(selected: (List<T>) -> T?) {
        val element = selected.invoke(currentList)
        if (element != null) {
            selection = itemPosition(element)
        } else {
            selection = -1
        }
    }
}
