/*
 * Lists templates in swipeable rows and reports taps to onItemClickListener. bindView puts the
 * Template in the tags of the row, the delete button and the swipe layout, and the shared click
 * listener reads it back from whichever view was tapped. The row equal to the base class's
 * activeSwipeItem is reopened on bind; all other rows are reset.
 */
package com.sellano.app.legalleads.feature.template

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellano.app.R
import com.sellano.app.databinding.ListItemTemplateBinding
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.ui.view.recyclerview.RecyclerListAdapter
import com.sellano.app.ui.view.recyclerview.SwipeableListAdapter
import ru.rambler.libs.swipe_layout.SwipeLayout

class TemplateAdapter(private val enabledSwipeButtons: Boolean) : SwipeableListAdapter<Template, ListItemTemplateBinding>() {

    interface OnClickListener : RecyclerListAdapter.OnItemClickListener<Template> {
        fun onClickDelete(item: Template)
    }

    var onItemClickListener: OnClickListener? = null

    private val onClickListener = View.OnClickListener { view ->
        val item = view.tag as Template
        when (view.id) {
            R.id.buttonDelete -> onItemClickListener?.onClickDelete(item)
            else -> {
                // Other clicked views must be direct children of the SwipeLayout, or this cast
                // fails; the open swipe closes before the item click is reported.
                val swipeLayout = view.parent as SwipeLayout
                closeSwipeLayout(swipeLayout)
                onItemClickListener?.onItemClick(item)
            }
        }
    }

    override fun createDataBinding(parent: ViewGroup): ListItemTemplateBinding {
        return ListItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindView(viewHolder: ViewHolder<ListItemTemplateBinding>, item: Template, position: Int) {
        val binding = viewHolder.binding
        // Tags are rewritten on each bind since recycled rows would still hold an earlier item.
        binding.itemView.tag = item
        binding.buttonDelete.tag = item
        binding.setOnClickListener(onClickListener)
        binding.item = item
        binding.textSubject.visibility = if (item.type == "email") View.VISIBLE else View.GONE
        binding.swipe.setRightSwipeEnabled(enabledSwipeButtons)
        binding.swipe.setOnSwipeListener(this)
        binding.swipe.tag = item
        if (item == activeSwipeItem) {
            openSwipeLayout(binding.swipe)
        } else {
            binding.swipe.reset()
        }
        // Binds immediately so a recycled row shows the new item before drawing.
        binding.executePendingBindings()
    }
}
