/*
 * Specializes RecyclerAdapter for serializable items shown in data-binding rows. Each holder is
 * built from the subclass's binding, and the view ids returned by getViewIds are passed to
 * extractViewsByIds when the holder is created. On bind, the holder first gets setData with the
 * item and position, then the subclass's bindView runs.
 */
package com.sellano.app.ui.view.recyclerview.databinding

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.sellano.app.ui.view.recyclerview.BaseViewHolder
import com.sellano.app.ui.view.recyclerview.RecyclerAdapter
import java.io.Serializable

abstract class RecyclerDataBindingAdapter<T : Serializable, V : ViewDataBinding>(
    context: Context,
    items: List<T> = arrayListOf()
) : RecyclerAdapter<T>(context) {

    var selection = -1L
    var searchString = ""

    init {
        // This routes the constructor list through the items setter, which copies it into the
        // existing list and notifies a change.
        this.items = items.toMutableList()
    }

    open class DataBindingViewHolder<T : Serializable, V : ViewDataBinding>
    constructor(val binding: V, var isChecked: Boolean = false) : BaseViewHolder<T>(binding.root)

    override fun onCreateView(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        @Suppress("UNCHECKED_CAST")
        return createViewFromBinding(parent) as BaseViewHolder<T>
    }

    abstract fun createDataBinding(parent: ViewGroup): V

    protected abstract fun getViewIds(): IntArray

    override fun onBindView(view: BaseViewHolder<T>, position: Int) {
        // This indexes items directly, so position must lie within the list or the call throws.
        view.setData(items[position], position)
        @Suppress("UNCHECKED_CAST")
        bindView(view as DataBindingViewHolder<T, V>, items[position], position)
    }

    private fun createViewFromBinding(parentView: ViewGroup): DataBindingViewHolder<T, V> {
        val binding = createDataBinding(parentView)
        val holder = DataBindingViewHolder<T, V>(binding)
        holder.extractViewsByIds(binding.root, *getViewIds())
        return holder
    }

    abstract fun bindView(
        viewHolder: DataBindingViewHolder<T, V>,
        item: T,
        position: Int
    )

    fun interface OnItemClickListener<in T> {
        fun onItemClick(item: T)
    }
}
