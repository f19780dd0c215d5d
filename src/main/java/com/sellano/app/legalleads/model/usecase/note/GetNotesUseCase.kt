/*
 * Returns a lead's notes as LiveData from NoteRepository, with an optional refresh.
 */
package com.sellano.app.legalleads.model.usecase.note

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.repository.NoteRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetNotesUseCase : KoinComponent {

    private val repository: NoteRepository by inject()

    fun execute(leadId: String, doRefresh: Boolean): LiveData<ApiResult<List<Note>>> {
        // When doRefresh is true, clearCache runs before getNotes, and the flag is still passed to
        // getNotes as well.
        if (doRefresh) {
            repository.clearCache()
        }
        return repository.getNotes(leadId, doRefresh)
    }
}
