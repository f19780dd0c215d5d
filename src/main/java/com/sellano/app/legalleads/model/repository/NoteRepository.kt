/*
 * Supplies the note screens with LiveData of ApiResult. getNotes and getNote combine a Room query
 * with a LeadDataSource call through sourceOfTruth.loadLiveData, and the server's answer is saved
 * into the DAO. saveNote and deleteNote go through postLiveData. Each request carries a key built
 * from the method name and its arguments.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.extension.isNew
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.database.dao.NoteDao
import com.sellano.app.legalleads.model.datasource.LeadDataSource
import com.sellano.app.model.ApiResult
import com.sellano.app.model.repository.DbBackedRepository
import org.koin.core.component.inject

/**
 * A lead's notes: read from the notes table and refreshed from the server, written through the
 * server and then stored.
 */
class NoteRepository : DbBackedRepository() {

    /**
     * Koin resolves both dependencies lazily on first use.
     */
    private val dataSource: LeadDataSource by inject()
    private val dao: NoteDao by inject()

    /**
     * A refresh holds the stored notes back until the server answered.
     */
    fun getNotes(leadId: String, doRefresh: Boolean): LiveData<ApiResult<List<Note>>> {
        // With doRefresh false, emitImmediately is true and the stored notes are passed on without
        // waiting for the server.
        return sourceOfTruth.loadLiveData(
            loadFromDb = { dao.queryByLeadId(leadId) },
            saveCallResult = { dao.insertAll(it) },
            createCall = { dataSource.getNotes(leadId) },
            key = requestKey.toQueryKey("getNotes", leadId),
            emitImmediately = !doRefresh
        )
    }

    /**
     * Always emits the stored note first, then refreshes it from the server.
     */
    fun getNote(leadId: String, id: Long): LiveData<ApiResult<Note>> {
        return sourceOfTruth.loadLiveData(
            loadFromDb = { dao.queryById(id) },
            saveCallResult = { dao.insert(it) },
            createCall = { dataSource.getNote(leadId, id) },
            key = requestKey.toQueryKey("getNote", leadId, id),
            emitImmediately = true
        )
    }

    fun saveNote(note: Note): LiveData<ApiResult<Note>> {
        // A note without a leadId is sent with an empty lead id.
        val leadId = note.leadId ?: ""
        // isNew decides which call runs: a new note is created from its text alone, and an
        // existing note is updated by its id.
        return sourceOfTruth.postLiveData(
            createCall = {
                if (note.isNew()) dataSource.createNote(leadId, note.note)
                else dataSource.updateNote(leadId, note.id, note.note)
            },
            saveCallResult = { dao.insert(it) },
            key = requestKey.toQueryKey("saveNote", note)
        )
    }

    fun deleteNote(leadId: String, noteId: Long): LiveData<ApiResult<Any>> {
        return sourceOfTruth.postLiveData(
            createCall = { dataSource.deleteNote(leadId, noteId) },
            saveCallResult = { dao.deleteById(noteId) },
            key = requestKey.toQueryKey("deleteNote", leadId, noteId)
        )
    }
}
