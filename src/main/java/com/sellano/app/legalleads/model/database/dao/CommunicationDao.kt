/*
 * Room DAO for the communications table. Inserts replace a conflicting row. One statement sets the
 * view status of all of a lead's entries of one log type. A lead's entries are observed as
 * LiveData, highest id first.
 */
package com.sellano.app.legalleads.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellano.app.legalleads.model.data.Communication

@Dao
interface CommunicationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: Communication)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<Communication>)

    @Query("UPDATE communications SET viewStatus = :status WHERE leadId = :leadId AND logType = :logType")
    fun updateStatusByLeadIdAndLogType(leadId: String, status: String, logType: String)

    @Query("DELETE FROM communications")
    fun clear()

    @Query("SELECT * FROM communications WHERE leadId = :leadId ORDER BY id DESC")
    fun queryByLeadId(leadId: String): LiveData<List<Communication>>
}
