/*
 * Base class that builds view holders from a layout resource and binds items to them, and
 * remembers one selected position and item. Subclasses pass the layout id and supply viewIds and
 * bindView; createViewForType inflates the layout, and the holder collects the views listed in
 * viewIds. The selection starts as (-1, null) and changes through select or the selection setter.
 */
package com.sellano.app.ui.view.recyclerview.itembinder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sellano.app.ui.view.recyclerview.BaseViewHolder

/**
 * Private, so every subclass must go through the constructor that takes a layout id.
 */
abstract class ItemBinder<T> private constructor(context: Context) {
    var context: Context = context
        protected set

    protected var resourceLayoutId: Int = 0
    /**
     * Holds (-1, null) until something is selected; the item is nullable so select can store a
     * cleared selection.
     */
    private var selectionValue: Pair<Int, T?> = Pair(-1, null)
    /**
     * The getter casts to a non-null item type, but second is still null while nothing is
     * selected.
     */
    var selection: Pair<Int, T>
        get() = selectionValue as Pair<Int, T>
        set(value) {
            selectionValue = value
        }

    protected constructor(context: Context, resourceLayoutId: Int): this(context) {
        this.resourceLayoutId = resourceLayoutId
    }

    protected fun getString(resId: Int): String {
        return context.getString(resId)
    }

    protected fun getString(resId: Int, vararg args: Any): String {
        return context.getString(resId, *args)
    }

    protected fun getColor(colorId: Int): Int {
        return context.resources.getColor(colorId)
    }

    /**
     * Only view type 0 produces a holder; any other value returns null.
     */
    fun createViewForType(parentView: ViewGroup, viewType: Int): BaseViewHolder<T>? {
        var view: BaseViewHolder<T>? = null

        // create a new view depending on viewType
        when (viewType) {
            0 -> view = createViewFromResource(parentView)
        }

        return view
    }

    protected open fun createViewFromResource(parentView: ViewGroup): BaseViewHolder<T> {
        // create a new view
        val view = LayoutInflater.from(parentView.context).inflate(resourceLayoutId, parentView, false)
        val holder = BaseViewHolder<T>(view)
        holder.extractViewsByIds(view, *viewIds)
        return holder
    }

    protected abstract val viewIds: IntArray

    abstract fun bindView(viewHolder: BaseViewHolder<T>, item: T, position: Int)

    fun select(position: Int, item: T?) {
        selectionValue = Pair(position, item)
    }
}
