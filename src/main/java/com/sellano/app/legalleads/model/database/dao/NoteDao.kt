/*
 * Declares the note queries and writes that NoteDao_Impl carries out on the notes table: a lead's
 * notes newest first and a single note by id, both as LiveData, plus replacing inserts and delete
 * by id.
 */
package com.sellano.app.legalleads.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellano.app.legalleads.model.data.Note

@Dao
interface NoteDao {

    @Query("SELECT * FROM notes WHERE leadId = :leadId ORDER BY createdOn DESC")
    fun queryByLeadId(leadId: String): LiveData<List<Note>>

    @Query("SELECT * FROM notes WHERE id = :id")
    fun queryById(id: Long): LiveData<Note>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(note: Note)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(notes: List<Note>)

    @Query("DELETE FROM notes WHERE id = :id")
    fun deleteById(id: Long)
}
