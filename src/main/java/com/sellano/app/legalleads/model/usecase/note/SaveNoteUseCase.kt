/*
 * Saves a note through the injected NoteRepository and returns LiveData carrying the saved Note as
 * an ApiResult.
 */
package com.sellano.app.legalleads.model.usecase.note

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.repository.NoteRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SaveNoteUseCase : KoinComponent {

    private val repository: NoteRepository by inject()

    /**
     * The parameter named Note shadows the type name inside this method.
     */
    fun execute(Note: Note): LiveData<ApiResult<Note>> {
        return repository.saveNote(Note)
    }
}
