/*
 * Lets the user create, view, edit and delete one note that belongs to a lead, driven by
 * NoteViewModel. The lead and note ids are read from the intent before the binding gets the view
 * model and setup runs. Observers fill both the edit field and the read-only text when a note
 * loads, track an event and close after a save, and close after a delete. Menu items and the title
 * follow the edit mode, whether settings allow editing the note, and whether a note id exists. A
 * text watcher refreshes the menu on every change, so Save is enabled only for non-empty text that
 * differs from the stored note.
 */
package com.sellano.app.legalleads.feature.note

import android.text.Editable
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityEditNoteBinding
import com.sellano.app.extension.hideKeyboard
import com.sellano.app.extension.isNullOrZero
import com.sellano.app.extension.setupToolbar
import com.sellano.app.extension.toolbar
import com.sellano.app.legalleads.extension.isEditable
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.EditableActionModeActivity
import com.sellano.app.ui.view.listener.TextWatcherAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditNoteActivity : EditableActionModeActivity() {
    private lateinit var binding: ActivityEditNoteBinding
    private val viewModel: NoteViewModel by viewModel()

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_note)

        // A missing lead id becomes an empty string, not null.
        viewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID").orEmpty()
        // The default 0L marks a new note; isNew treats null or zero as new.
        viewModel.noteId = intent.getLongExtra("EXTRA_NOTE_ID", 0L)
        // Copies the lead id into the note so that a new note is saved under its lead; this needs
        // leadId to be assigned first.
        viewModel.note.leadId = viewModel.leadId
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        setupToolbar("", true, R.drawable.ic_close)
        initFormView()
        // A new note opens straight into edit mode; an existing note opens read-only until Edit or
        // the text is tapped.
        activateEditMode(isNew())
    }

    private fun initFormView() {
        binding.inputMessage.addTextChangedListener(textWatcher)
        binding.textNote.setOnClickListener { activateEditMode(true) }
    }

    override fun initObservables() {
        // Null emissions are ignored, so the form keeps its current content.
        observeLiveData(viewModel.noteLiveData) { if (it != null) updateView(it) }
        observeLiveData(viewModel.saveNoteResult) { onNoteSaved() }
        observeLiveData(viewModel.deleteNoteResult) { finish() }
        viewModel.onInitializedObservables()
    }

    private fun onNoteSaved() {
        AnalyticUtils.trackEvent("Notes", "Create")
        activateEditMode(false)
        finish()
    }

    private fun updateView(note: Note) {
        // Replacing the held note makes isDirty compare against the loaded text, so an unchanged
        // loaded note leaves Save disabled.
        viewModel.note = note
        // The menu may still be null here; updateMenu uses safe calls throughout.
        updateMenu(menu)
        binding.inputMessage.setText(note.note)
        binding.textNote.text = note.note
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_note, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun updateMenu(menu: Menu?) {
        // Delete appears only for an existing, editable note while it is being viewed.
        menu?.findItem(R.id.action_delete)?.isVisible =
            settings.isEditable(viewModel.note) && !viewModel.noteId.isNullOrZero() && !isEditMode
        menu?.findItem(R.id.action_save)?.isVisible = settings.isEditable(viewModel.note) && isEditMode
        menu?.findItem(R.id.action_edit)?.isVisible = settings.isEditable(viewModel.note) && !isEditMode
        // For example, empty text gives false; a loaded "Call client" left unchanged is not dirty,
        // so Save stays disabled.
        menu?.findItem(R.id.action_save)?.isEnabled = FormValidator.validate(binding) && isDirty()
        // With noteId 0 in edit mode, the title is new_note_title; an existing note in edit mode
        // gets edit_note_title; otherwise view_note_title.
        val title = if (isEditMode && isNew()) getString(R.string.new_note_title)
        else if (isEditMode) getString(R.string.edit_note_title)
        else getString(R.string.view_note_title)
        toolbar.setTitle(title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_save -> onSave()
            R.id.action_delete -> viewModel.doDeleteNote(viewModel.noteId)
            R.id.action_edit -> activateEditMode(true)
        }
        // Every item, including home, is still passed to the superclass after it is handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun onSave() {
        // Validation is checked again on tap, so empty text triggers no save.
        if (FormValidator.validate(binding)) viewModel.doSaveNote(binding.inputMessage.text.toString())
    }

    override fun isNew(): Boolean =
        viewModel.noteId.isNullOrZero()

    override fun switchToViewMode() {
        binding.inputMessage.visibility = View.GONE
        binding.textNote.visibility = View.VISIBLE
        hideKeyboard(binding.inputMessage)
    }

    override fun switchToEditMode() {
        binding.inputMessage.visibility = View.VISIBLE
        binding.textNote.visibility = View.GONE
        binding.inputMessage.requestFocus()
    }

    /**
     * A null stored note differs from any text, even empty text, but validate still blocks saving
     * empty text.
     */
    override fun isDirty(): Boolean =
        binding.inputMessage.text.toString() != viewModel.note.note

    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            // Also runs when updateView sets the text, so the menu matches the loaded note.
            updateMenu(menu)
            // Adds link spans inside the editable text itself on each change.
            Linkify.addLinks(editable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        }
    }
}
