/*
 * Each converter maps null to null and otherwise delegates to Date or to the shared Gson instance,
 * so a null field is stored as SQL NULL and read back as null. The lead DAO holds its own instance
 * and calls these pairs when binding inserts and when reading rows.
 */
package com.sellano.app.legalleads.model.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.sellano.app.legalleads.model.data.CommTranscript
import com.sellano.app.legalleads.model.data.LeadRequest
import com.sellano.app.legalleads.model.data.MissedCommunication
import java.util.Date

/**
 * Room type converters: dates are stored as epoch millis, the objects nested in a lead as JSON.
 */
class Converters {

    /**
     * One Gson instance is shared by all six JSON converters.
     */
    private val gson = Gson()

    /**
     * Example: 1000 becomes a Date one second after the epoch, and dateToTimestamp returns 1000
     * for it, so the pair round-trips.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun leadRequestFromJson(value: String?): LeadRequest? = value?.let { gson.fromJson(it, LeadRequest::class.java) }

    @TypeConverter
    fun leadRequestToJson(request: LeadRequest?): String? = request?.let { gson.toJson(it) }

    @TypeConverter
    fun commTranscriptFromJson(value: String?): CommTranscript? = value?.let { gson.fromJson(it, CommTranscript::class.java) }

    @TypeConverter
    fun commTranscriptToJson(transcript: CommTranscript?): String? = transcript?.let { gson.toJson(it) }

    @TypeConverter
    fun missedCommunicationFromJson(value: String?): MissedCommunication? =
        value?.let { gson.fromJson(it, MissedCommunication::class.java) }

    @TypeConverter
    fun missedCommunicationToJson(missed: MissedCommunication?): String? = missed?.let { gson.toJson(it) }
}
