/*
 * Declares the SMS DAO: a lead's messages as LiveData in ascending createdAt order, and a list
 * insert that replaces rows clashing on their key.
 */
package com.sellano.app.legalleads.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellano.app.legalleads.model.data.SmsMessage

@Dao
interface SmsMessageDao {

    @Query("SELECT * FROM sms_messages WHERE leadId = :leadId ORDER BY createdAt")
    fun queryByLeadId(leadId: String): LiveData<List<SmsMessage>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(messages: List<SmsMessage>)
}
