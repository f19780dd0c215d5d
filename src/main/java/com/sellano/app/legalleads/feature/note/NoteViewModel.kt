/*
 * Turns trigger LiveData values into use-case calls for a lead's notes: assigning a trigger makes
 * launchLiveData run the matching use case and publish its ApiResult. List loads, single-note
 * loads and deletes all read the shared leadId, so it must be set before those triggers fire. Save
 * and delete results are passed through toSingleEvent.
 */
package com.sellano.app.legalleads.feature.note

import android.app.Application
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.usecase.note.DeleteNoteUseCase
import com.sellano.app.legalleads.model.usecase.note.GetNoteUseCase
import com.sellano.app.legalleads.model.usecase.note.GetNotesUseCase
import com.sellano.app.legalleads.model.usecase.note.SaveNoteUseCase
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel

import org.koin.core.component.inject

class NoteViewModel(application: Application) : BaseViewModel(application) {
    private val getNotes: GetNotesUseCase by inject()
    private val getNotesTrigger = MutableLiveData<Boolean>()

    var noteId: Long = 0L
    var leadId: String = ""

    /**
     * The trigger's Boolean is passed as the second argument to getNotes: doRefresh sends true,
     * while the initial and per-lead loads send false.
     */
    val notesLiveData: LiveData<ApiResult<List<Note>>> = launchLiveData(getNotesTrigger) {
        getNotes.execute(leadId, it)
    }

    /**
     * createdByUid is taken from settings at construction.
     */
    var note = Note(createdByUid = settings.uid)

    override fun onInitializedObservables() {
        // Loads the list and the note for noteId, which stays 0 unless it was set beforehand.
        getNotesTrigger.value = false
        doGetNote()
    }

    fun doGetNotes(leadId: String) {
        this.leadId = leadId
        getNotesTrigger.value = false
    }

    fun doRefresh() {
        getNotesTrigger.value = true
    }

    fun onClickNew(view: View) {
        AnalyticUtils.trackApptentiveEvent(activity, AnalyticUtils.ApptentiveEvent.CreateANote)
        screenNavigator.showCreateNoteActivity(leadId)
    }

    private val getNote: GetNoteUseCase by inject()
    private val getNoteTrigger = MutableLiveData<Long>()

    val noteLiveData: LiveData<ApiResult<Note>> = launchLiveData(getNoteTrigger) {
        getNote.execute(leadId, it)

    }

    fun doGetNote() {
        getNoteTrigger.value = noteId
    }

    private val saveNote: SaveNoteUseCase by inject()
    private val saveNoteTrigger = MutableLiveData<Note>()

    val saveNoteResult: LiveData<ApiResult<Note>> = launchLiveData(saveNoteTrigger) {
        saveNote.execute(it)
    }.toSingleEvent()

    fun doSaveNote(note: String) {
        // copy leaves this.note unchanged, so every save starts from the same base fields with
        // only the text replaced.
        saveNoteTrigger.value = this.note.copy(note = note)
    }

    private val deleteNote: DeleteNoteUseCase by inject()
    private val deleteNoteTrigger = MutableLiveData<Long>()

    val deleteNoteResult: LiveData<ApiResult<Any>> = launchLiveData(deleteNoteTrigger) {
        deleteNote.execute(leadId, it)
    }.toSingleEvent()

    fun doDeleteNote(id: Long) {
        deleteNoteTrigger.value = id
    }

    /**
     * The lead comes from leadId, not from the note.
     */
    fun onDeleteNote(note: Note) {
        doDeleteNote(note.id)
    }
}
