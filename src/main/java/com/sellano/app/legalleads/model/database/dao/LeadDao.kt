/*
 * Declares the Room queries over the leads table. Writes either replace whole rows or change only
 * the owner or the status. One-shot finders return a Lead or null on the calling thread, and the
 * remaining queries return LiveData that re-emits after each write to leads. The list queries pair
 * a status group with any mix of business unit, assignee and, for active leads only, type. Counts
 * use the same filters but no status group, giving one row per status and type pair. The status
 * lists are repeated text literals, so any CrmStatus not named in them counts as active.
 */
package com.sellano.app.legalleads.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.LeadCount

/**
 * Lead lists are newest first and limited to leads created after lastCreated (epoch millis).
 * Disputed leads have a credit request (pending, credited or denied), closed leads are hired or
 * not hired, and active leads are all others. The owner is the assignee's uuid.
 */
@Dao
interface LeadDao {

    /**
     * Emits null while no lead has this id.
     */
    @Query("SELECT * FROM leads WHERE leadId = :id")
    fun queryById(id: String): LiveData<Lead>

    /**
     * REPLACE removes a row whose key conflicts and writes this lead in full, so a locally changed
     * owner or status is overwritten by the incoming values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lead: Lead)

    /**
     * All leads are written in one transaction; if one fails, none are kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(leads: List<Lead>)

    /**
     * Returns null on an empty table or when every created value is NULL.
     */
    @Query("SELECT * FROM leads WHERE created IS NOT NULL ORDER BY created ASC LIMIT 1")
    fun findOldestCreated(): Lead?

    @Query("SELECT * FROM leads WHERE leadId = :id")
    fun findLeadById(id: String): Lead?

    @Query("SELECT * FROM leads WHERE leadIdTag = :tag")
    fun findLeadByIdTag(tag: String?): Lead?

    @Query("UPDATE leads SET assignedTo_name = :name, assignedTo_uuid = :uuid WHERE leadId = :id")
    fun updateLeadOwner(id: String, name: String?, uuid: String?)

    /**
     * A null status is stored as NULL. Such a lead matches none of the status lists below, since
     * NULL IN or NOT IN a list is never true, yet it still appears in the counts.
     */
    @Query("UPDATE leads SET crmStatus = :status WHERE leadId = :id")
    fun updateLeadStatus(id: String, status: CrmStatus?)

    // all business units

    @Query("SELECT * FROM leads WHERE assignedTo_uuid = :uid AND crmStatus IN ('PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryAllDisputedLeadsByOwnerId(uid: String, lastCreated: Long): LiveData<List<Lead>>

    /**
     * The cutoff is strict and skips NULL dates: with lastCreated 5000, a DENIED lead created at
     * 5001 is listed, while one created at 5000 or with no created date is not.
     */
    @Query("SELECT * FROM leads WHERE crmStatus IN ('PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryAllDisputedLeads(lastCreated: Long): LiveData<List<Lead>>

    /**
     * Closed lists take no type filter. A lead without an assignee never matches an owner query,
     * since assignedTo_uuid = uid is not true for NULL.
     */
    @Query("SELECT * FROM leads WHERE assignedTo_uuid = :uid AND crmStatus IN ('HIRED','NOT_HIRED') AND created > :lastCreated ORDER BY created DESC")
    fun queryAllClosedLeadsByOwnerId(uid: String, lastCreated: Long): LiveData<List<Lead>>

    @Query("SELECT * FROM leads WHERE crmStatus IN ('HIRED','NOT_HIRED') AND created > :lastCreated ORDER BY created DESC")
    fun queryAllClosedLeads(lastCreated: Long): LiveData<List<Lead>>

    /**
     * Only active lists filter by type, and only by exact match, so a lead with a NULL type is in
     * no typed list.
     */
    @Query("SELECT * FROM leads WHERE assignedTo_uuid = :uid AND type = :type AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryAllActiveLeadsByTypeAndByOwnerId(uid: String, type: String, lastCreated: Long): LiveData<List<Lead>>

    @Query("SELECT * FROM leads WHERE type = :type AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryAllActiveLeadsByType(type: String, lastCreated: Long): LiveData<List<Lead>>

    @Query("SELECT * FROM leads WHERE assignedTo_uuid = :uid AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryAllActiveLeadsByOwnerId(uid: String, lastCreated: Long): LiveData<List<Lead>>

    /**
     * Any status outside the five named ones is active, including any CrmStatus constant not
     * listed here.
     */
    @Query("SELECT * FROM leads WHERE crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryAllActiveLeads(lastCreated: Long): LiveData<List<Lead>>

    // one business unit

    @Query("SELECT * FROM leads WHERE businessUnit = :businessUnit AND assignedTo_uuid = :uid AND crmStatus IN ('PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryDisputedLeadsByOwnerId(businessUnit: String, uid: String, lastCreated: Long): LiveData<List<Lead>>

    /**
     * One-unit variants add businessUnit equality to the matching all-unit query, so a lead with a
     * NULL businessUnit appears only in the all-unit lists.
     */
    @Query("SELECT * FROM leads WHERE businessUnit = :businessUnit AND crmStatus IN ('PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryDisputedLeads(businessUnit: String, lastCreated: Long): LiveData<List<Lead>>

    @Query("SELECT * FROM leads WHERE businessUnit = :businessUnit AND assignedTo_uuid = :uid AND crmStatus IN ('HIRED','NOT_HIRED') AND created > :lastCreated ORDER BY created DESC")
    fun queryClosedLeadsByOwnerId(businessUnit: String, uid: String, lastCreated: Long): LiveData<List<Lead>>

    @Query("SELECT * FROM leads WHERE businessUnit = :businessUnit AND crmStatus IN ('HIRED','NOT_HIRED') AND created > :lastCreated ORDER BY created DESC")
    fun queryClosedLeads(businessUnit: String, lastCreated: Long): LiveData<List<Lead>>

    @Query("SELECT * FROM leads WHERE businessUnit = :businessUnit AND assignedTo_uuid = :uid AND type = :type AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryActiveLeadsByTypeAndByOwnerId(businessUnit: String, uid: String, type: String, lastCreated: Long): LiveData<List<Lead>>

    @Query("SELECT * FROM leads WHERE businessUnit = :businessUnit AND type = :type AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryActiveLeadsByType(businessUnit: String, type: String, lastCreated: Long): LiveData<List<Lead>>

    @Query("SELECT * FROM leads WHERE businessUnit = :businessUnit AND assignedTo_uuid = :uid AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryActiveLeadsByOwnerId(businessUnit: String, uid: String, lastCreated: Long): LiveData<List<Lead>>

    @Query("SELECT * FROM leads WHERE businessUnit = :businessUnit AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > :lastCreated ORDER BY created DESC")
    fun queryActiveLeads(businessUnit: String, lastCreated: Long): LiveData<List<Lead>>

    // counts by status and type

    @Query("SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE type = :type AND assignedTo_uuid = :uid AND created > :lastCreated GROUP BY crmStatus, type")
    fun queryAllCountByTypeAndUserId(type: String, uid: String, lastCreated: Long): LiveData<List<LeadCount>>

    /**
     * Returns one row per distinct status and type, and NULL statuses share one row. Example: two
     * HIRED leads and one PENDING lead of type A give (HIRED, A, 2) and (PENDING, A, 1).
     */
    @Query("SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE type = :type AND created > :lastCreated GROUP BY crmStatus, type")
    fun queryAllCountByType(type: String, lastCreated: Long): LiveData<List<LeadCount>>

    /**
     * No status group is applied, so disputed, closed and active totals must be summed from the
     * rows using the same lists as the queries above.
     */
    @Query("SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE assignedTo_uuid = :uid AND created > :lastCreated GROUP BY crmStatus, type")
    fun queryAllCountByOwnerId(uid: String, lastCreated: Long): LiveData<List<LeadCount>>

    /**
     * Counts every lead created after the cutoff, across all units, owners and types.
     */
    @Query("SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE created > :lastCreated GROUP BY crmStatus, type")
    fun queryAllCount(lastCreated: Long): LiveData<List<LeadCount>>

    @Query("SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE businessUnit = :businessUnit AND type = :type AND assignedTo_uuid = :uid AND created > :lastCreated GROUP BY crmStatus, type")
    fun queryBusinessUnitCountByTypeAndUserId(businessUnit: String, type: String, uid: String, lastCreated: Long): LiveData<List<LeadCount>>

    @Query("SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE businessUnit = :businessUnit AND type = :type AND created > :lastCreated GROUP BY crmStatus, type")
    fun queryBusinessUnitCountByType(businessUnit: String, type: String, lastCreated: Long): LiveData<List<LeadCount>>

    @Query("SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE businessUnit = :businessUnit AND assignedTo_uuid = :uid AND created > :lastCreated GROUP BY crmStatus, type")
    fun queryBusinessUnitCountByOwnerId(businessUnit: String, uid: String, lastCreated: Long): LiveData<List<LeadCount>>

    /**
     * Business-unit counts follow the same grouping, limited to one unit.
     */
    @Query("SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE businessUnit = :businessUnit AND created > :lastCreated GROUP BY crmStatus, type")
    fun queryBusinessUnitCount(businessUnit: String, lastCreated: Long): LiveData<List<LeadCount>>
}
