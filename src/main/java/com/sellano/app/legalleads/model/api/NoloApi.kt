/*
 * Retrofit suspend declarations for the leads service, one method per HTTP call. Path segments
 * come from @Path arguments and filters from @Query. POST and PUT calls send form fields, except
 * requestCredit, which sends a @Body map. Yes/no parameters are typed Int and carry 1 or 0, the
 * form Boolean.toApiIntParam gives.
 */
package com.sellano.app.legalleads.model.api

import com.sellano.app.legalleads.model.data.CreditRequest
import com.sellano.app.legalleads.model.data.CrmStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The leads service: leads, notes, communications, templates, settings and the signed-in user.
 * Every call answers with the raw body, which an ApiResponseParser reads.
 */
interface NoloApi {

    /**
     * Reading, setting and clearing forwarding share this path and differ only by HTTP method.
     */
    @GET("call-forward-number")
    suspend fun getCallForwardingNumber(): Response<String>

    @FormUrlEncoded
    @PUT("call-forward-number")
    suspend fun updateCallForwardNumber(
        @Field("type") type: String,
        @Field("phone_number") phoneNumber: String
    ): Response<String>

    @DELETE("call-forward-number")
    suspend fun deleteCallForwardNumber(): Response<String>

    /**
     * Posts an email's direction, subject, body and the lead's address under the lead's path.
     */
    @FormUrlEncoded
    @POST("leads/{leadId}/emails")
    suspend fun logSendEmail(
        @Path("leadId") leadId: String,
        @Field("direction") direction: String,
        @Field("subject") subject: String,
        @Field("body") body: String,
        @Field("lead_email") leadEmail: String
    ): Response<String>

    @GET("leads/{id}")
    suspend fun getLead(
        @Path("id") id: String,
        @Query("is_format_data") isFormatData: Int
    ): Response<String>

    /**
     * Retrofit leaves out a query whose value is null, so the cursors and the limit can be
     * skipped. Each array repeats its key once per element, so crmStatuses ["a", "b"] adds
     * crm_status[]=a&crm_status[]=b, and an empty array adds nothing.
     */
    @GET("leads")
    suspend fun getLeads(
        @Query("cursor_from") cursorFrom: Long?,
        @Query("cursor_to") cursorTo: Long?,
        @Query("crm_status[]") crmStatuses: Array<String>,
        @Query("type[]") types: Array<String>,
        @Query("owner_id[]") ownerIds: Array<String>,
        @Query("limit") limit: Int?,
        @Query("sort_by") sortBy: String,
        @Query("order") order: String,
        @Query("is_show_all_stats") isShowAllStats: Int,
        @Query("is_format_data") isFormatData: Int
    ): Response<String>

    /**
     * Paged by page number and size instead of cursors. A null keyword, date, types or fields
     * value is left out of the URL, and callers may omit fields.
     */
    @GET("leads/search")
    suspend fun search(
        @Query("keyword") keyword: String?,
        @Query("crm_status[]") crmStatuses: Array<String>,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("is_format_data") isFormatData: Int,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("sort_by") sortBy: String,
        @Query("order") order: String,
        @Query("type[]") types: Array<String>?,
        @Query("fields[]") fields: Array<String>? = null
    ): Response<String>

    /**
     * A null uuid leaves owner_uid out of the form body.
     */
    @FormUrlEncoded
    @PUT("leads/{id}/owner")
    suspend fun updateLeadOwner(
        @Path("id") id: String,
        @Field("owner_uid") uuid: String?
    ): Response<String>

    @FormUrlEncoded
    @PUT("leads/{id}/status")
    suspend fun updateLeadStatus(
        @Path("id") id: String,
        @Field("crm_status") status: CrmStatus
    ): Response<String>

    /**
     * Notes live under the lead's path; a single note is also addressed by its numeric id.
     */
    @GET("leads/{leadId}/notes")
    suspend fun getNotes(@Path("leadId") leadId: String): Response<String>

    @DELETE("leads/{leadId}/notes/{id}")
    suspend fun deleteNote(@Path("leadId") leadId: String, @Path("id") id: Long): Response<String>

    @GET("leads/{leadId}/notes/{id}")
    suspend fun getNote(@Path("leadId") leadId: String, @Path("id") id: Long): Response<String>

    /**
     * Create posts the note text to the collection; update puts the same field to the note's own
     * path.
     */
    @FormUrlEncoded
    @POST("leads/{leadId}/notes")
    suspend fun createNote(
        @Path("leadId") leadId: String,
        @Field("note") note: String
    ): Response<String>

    @FormUrlEncoded
    @PUT("leads/{leadId}/notes/{id}")
    suspend fun updateNote(
        @Path("leadId") leadId: String,
        @Path("id") id: Long,
        @Field("note") note: String
    ): Response<String>

    @GET("leads/{leadId}/communications")
    suspend fun getCommunicationHistory(@Path("leadId") leadId: String): Response<String>

    /**
     * Reasons are fetched per business unit.
     */
    @GET("credit-reasons")
    suspend fun getCreditReasons(@Query("business_unit") businessUnitId: String): Response<String>

    @GET("areas-of-practice")
    suspend fun getAreasOfPractice(): Response<String>

    @POST("credit-requests")
    suspend fun requestCredit(@Body body: Map<String, @JvmSuppressWildcards List<CreditRequest>>): Response<String>

    @GET("settings")
    suspend fun getSettings(): Response<String>

    /**
     * auto_sms_response is sent as an Int flag, 1 or 0.
     */
    @FormUrlEncoded
    @PUT("settings")
    suspend fun saveSettings(@Field("auto_sms_response") autoSmsResponse: Int): Response<String>

    @GET("settings/sms-auto-response-template")
    suspend fun getSmsAutoResponseTemplate(): Response<String>

    @FormUrlEncoded
    @PUT("settings/sms-auto-response-template")
    suspend fun saveSmsAutoResponseTemplate(@Field("templates") templates: String): Response<String>

    /**
     * Every switch is an Int flag; the group id and the app version go with them in one form.
     */
    @FormUrlEncoded
    @POST("notification-settings")
    suspend fun saveNotificationSettings(
        @Field("fcm_token") fcmToken: String,
        @Field("fb_user_id") fbUserId: String,
        @Field("group_id") groupId: Int,
        @Field("accepts_push") acceptsPush: Int,
        @Field("push_reminder_enabled") pushReminderEnabled: Int,
        @Field("push_move_enabled") pushMoveEnabled: Int,
        @Field("push_assign_enabled") pushAssignEnabled: Int,
        @Field("push_lead_assigned_enabled") pushLeadAssignedEnabled: Int,
        @Field("push_dispute_status_enabled") pushDisputeStatusEnabled: Int,
        @Field("push_sms_enabled") pushSmsEnabled: Int,
        @Field("push_missed_enabled") pushMissedEnabled: Int,
        @Field("app_version") appVersion: String
    ): Response<String>

    /**
     * The token is sent as a path segment, which Retrofit encodes.
     */
    @DELETE("notification-settings/{fcmToken}")
    suspend fun deleteFcmToken(@Path("fcmToken") fcmToken: String): Response<String>

    @GET("leads/{leadId}/sms")
    suspend fun getSmsHistory(@Path("leadId") leadId: String): Response<String>

    /**
     * The recipient is named by gid and phone in the form, not by a path.
     */
    @FormUrlEncoded
    @POST("sms")
    suspend fun sendChatMessage(
        @Field("gid") gid: String,
        @Field("phone") phone: String,
        @Field("message") message: String
    ): Response<String>

    /**
     * include_default is an Int flag; type selects which templates are listed.
     */
    @GET("templates")
    suspend fun getTemplates(
        @Query("type") type: String,
        @Query("include_default") includeDefault: Int
    ): Response<String>

    @GET("templates/{id}")
    suspend fun getTemplate(@Path("id") id: Long): Response<String>

    /**
     * Create and update send the same four fields; update adds the id in the path.
     */
    @FormUrlEncoded
    @POST("templates")
    suspend fun createTemplate(
        @Field("type") type: String,
        @Field("title") title: String,
        @Field("subject") subject: String,
        @Field("body") body: String
    ): Response<String>

    @FormUrlEncoded
    @PUT("templates/{id}")
    suspend fun updateTemplate(
        @Path("id") id: Long,
        @Field("type") type: String,
        @Field("title") title: String,
        @Field("subject") subject: String,
        @Field("body") body: String
    ): Response<String>

    @DELETE("templates/{id}")
    suspend fun deleteTemplate(@Path("id") id: Long): Response<String>

    @GET("user/profile")
    suspend fun getUserProfile(): Response<String>

    /**
     * Users are listed per business unit.
     */
    @GET("users")
    suspend fun getUsers(@Query("business_unit") businessUnit: String): Response<String>
}
