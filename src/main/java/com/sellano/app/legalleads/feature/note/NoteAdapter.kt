/*
 * Binds notes into swipeable list rows that show the note text, the author and the formatted
 * modification time. bindView tags the item view, the delete button and the swipe layout with the
 * Note, so one shared click listener can recover the item from whichever view was clicked. The
 * delete button reports onClickDelete, while any other click closes the row's swipe layout and
 * reports onItemClick. The delete button and the right swipe are enabled only when settings mark
 * the note editable. Each row's open state is restored from activeSwipeItem, because a recycled
 * row would otherwise keep another note's swipe position.
 */
package com.sellano.app.legalleads.feature.note

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellano.app.R
import com.sellano.app.databinding.ListItemNoteBinding
import com.sellano.app.legalleads.extension.isEditable
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.util.TimeDateUtils
import com.sellano.app.model.Settings
import com.sellano.app.ui.view.recyclerview.RecyclerListAdapter
import com.sellano.app.ui.view.recyclerview.SwipeableListAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.rambler.libs.swipe_layout.SwipeLayout

class NoteAdapter(var onItemClickListener: OnClickListener? = null) : SwipeableListAdapter<Note, ListItemNoteBinding>(), KoinComponent {
    private val settings: Settings by inject()

    interface OnClickListener : RecyclerListAdapter.OnItemClickListener<Note> {
        fun onClickDelete(item: Note)
    }

    override fun createDataBinding(parent: ViewGroup): ListItemNoteBinding {
        return ListItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindView(viewHolder: ViewHolder<ListItemNoteBinding>, item: Note, position: Int) {
        val binding = viewHolder.binding
        binding.setOnClickListener(onClickListener)
        binding.itemView.tag = item
        binding.buttonDelete.tag = item
        binding.buttonDelete.isEnabled = settings.isEditable(item)
        binding.swipe.isRightSwipeEnabled = settings.isEditable(item)
        binding.textDescription.text = item.note.orEmpty()
        // A note with no creator uid is shown under the current user's full name; otherwise the
        // creator's name is formatted into the string.
        if (item.createdByUid.isNullOrEmpty()) {
            binding.textUser.text = settings.userProfile.fullName
        } else {
            binding.textUser.text = binding.textUser.context.getString(R.string.lead_notes_created_by, item.createdByName)
        }
        binding.textDate.text = binding.textDate.context.getString(
            R.string.lead_notes_last_update, TimeDateUtils.getFormattedTime(item.modifiedOn))
        binding.swipe.setOnSwipeListener(this)
        binding.swipe.tag = item
        // Recycled rows are reset unless their note is the one swiped open.
        if (item == activeSwipeItem) openSwipeLayout(binding.swipe)
        else binding.swipe.reset()
        // Applies pending binding changes now instead of at the next frame, so the row is complete
        // before it is drawn.
        binding.executePendingBindings()
    }

    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        val item = view.tag as Note
        when (view.id) {
            R.id.buttonDelete -> onItemClickListener?.onClickDelete(item)
            else -> {
                // Expects the clicked view's direct parent to be the row's SwipeLayout, so an open
                // row closes before the item click is reported.
                closeSwipeLayout(view.parent as SwipeLayout)
                onItemClickListener?.onItemClick(item)
            }
        }
    }
}
