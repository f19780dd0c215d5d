/*
 * Declares the Room queries and writes for the templates table: type lists sorted by title and
 * single rows as observable LiveData, a blocking single lookup, and insert, update and delete by
 * id.
 */
package com.sellano.app.legalleads.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sellano.app.legalleads.model.data.Template

@Dao
interface TemplateDao {

    @Query("SELECT * FROM templates WHERE type = :type ORDER BY title")
    fun queryByType(type: String): LiveData<List<Template>>

    @Query("SELECT * FROM templates WHERE id = :id")
    fun queryById(id: Long): LiveData<Template>

    /**
     * Runs on the calling thread and returns null when no row has this id, unlike queryById, which
     * delivers its result through LiveData.
     */
    @Query("SELECT * FROM templates WHERE id = :id")
    fun findById(id: Long): Template?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(templates: List<Template>)

    /**
     * A template whose id already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(template: Template)

    @Update
    fun update(template: Template)

    @Query("DELETE FROM templates WHERE id = :id")
    fun deleteById(id: Long)
}
