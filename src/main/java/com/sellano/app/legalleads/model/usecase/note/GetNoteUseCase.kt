/*
 * Loads a single note of a lead by id through the injected NoteRepository and hands back its
 * LiveData.
 */
package com.sellano.app.legalleads.model.usecase.note

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.repository.NoteRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetNoteUseCase : KoinComponent {

    /**
     * Koin resolves this on the first use of execute.
     */
    private val repository: NoteRepository by inject()

    fun execute(leadId: String, id: Long): LiveData<ApiResult<Note>> {
        return repository.getNote(leadId, id)
    }
}
