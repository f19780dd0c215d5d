/*
 * Deletes one note of a lead through the injected NoteRepository and returns the repository's
 * LiveData unchanged.
 */
package com.sellano.app.legalleads.model.usecase.note

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.repository.NoteRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteNoteUseCase : KoinComponent {

    private val repository: NoteRepository by inject()

    /**
     * Both ids are passed through without any checks here.
     */
    fun execute(leadId: String, noteId: Long): LiveData<ApiResult<Any>> {
        return repository.deleteNote(leadId, noteId)
    }
}
