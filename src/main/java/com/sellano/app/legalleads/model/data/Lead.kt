/*
 * Lead is one legal lead record that Gson builds from JSON, mapping lead_id, crm_status and
 * assigned_to from snake_case keys and the other fields by their property names. From that data it
 * derives a display name, a dispute flag and a credit-request eligibility check. The companion
 * constants give the string values these fields and checks compare against.
 */
package com.sellano.app.legalleads.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Only leadId and the Boolean flags have non-null defaults; dbUpdated defaults to the time the
 * object is constructed, and isDirty is marked with Expose so Gson can leave it out of JSON both
 * ways.
 */
data class Lead(@SerializedName("lead_id") var leadId : String = "",
                var leadIdTag : String? = null,
                var requestIdTag : String? = null,
                var requestId : String? = null,
                var gid : String? = null,
                var type : String? = null,
                var businessUnit : String? = null,
                var leadTags : String? = null,
                var creditRequestReason : String? = null,
                var creditRequestDescription : String? = null,
                var creditRequestDeniedReason : String? = null,
                var isHistorical : Boolean = false,
                @SerializedName("crm_status") var crmStatus: CrmStatus? = null,
                var isSmsOptIn: Boolean? = null,
                var created: Date? = null,
                var modified : Date? = null,
                var phoneType : String? = null,
                var commTranscript : CommTranscript? = null,
                var request : LeadRequest? = null,
                @SerializedName("assigned_to") var assignedTo : User? = null,
                var isRead : Boolean? = null,
                var isCallable : Boolean = false,
                var isTextable: Boolean = false,
                var isCreditable: Boolean = false,
                var origin: String? = null,
                var missedCommunication: MissedCommunication? = null,
                @Expose(serialize = false, deserialize = false)
                var isDirty : Boolean? = false,
                var dbUpdated : Date? = Date()
) : Serializable {

    // Falls back to an empty string when request is null or carries no name, so callers never get
    // null.
    val fullName : String
        get() {
            return request?.fullName ?: ""
        }

    // Credit can be requested for every business unit except Martindale
    fun canRequestCredit() : Boolean {
        // Both comparisons ignore case, so "Martindale" or "MARTINDALE" gives false, while
        // "ngage", "all" or a null businessUnit gives true, because equals with a null receiver is
        // false here.
        return if ((BUSINESS_UNIT_NOLO.equals(businessUnit, true))
            || (!BUSINESS_UNIT_MARTINDALE.equals(businessUnit, true))) {
            true
        } else {
            false
        }

    }

    private fun isBefor10thOfNextMonth() : Boolean {
        val calendar = GregorianCalendar.getInstance()
        calendar.time = created
        val time = calendar.time
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DAY_OF_MONTH, 10);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return System.currentTimeMillis() < calendar.timeInMillis
    }

    // Only PENDING, CREDITED and DENIED count as disputed; a null crmStatus or any other status
    // gives false.
    val isDisputed : Boolean
        get() = crmStatus == CrmStatus.PENDING
                || crmStatus == CrmStatus.CREDITED
                || crmStatus == CrmStatus.DENIED


    // Business unit values are matched case-insensitively by canRequestCredit, so their exact
    // casing here need not match the server's.
    companion object {
        const val TYPE_PHONE = "phone"
        const val TYPE_WEB = "web"
        const val TYPE_CHAT = "chat"

        const val PHONE_TYPE_LANDLINE = "Landline"
        const val PHONE_TYPE_MOBILE = "Mobile"
        const val PHONE_TYPE_VOIP = "VOIP"
        const val PHONE_TYPE_TOLL_FREE = "Toll-free"
        const val PHONE_TYPE_UNKNOWN = "Unknown"
        const val PHONE_TYPE_NA = "Not Available"

        const val TAG_NON_BILLABLE = "non billable"
        const val TAG_BILLABLE = "billable"

        const val BUSINESS_UNIT_NOLO = "nolo"
        const val BUSINESS_UNIT_NGAGE = "ngage"
        const val BUSINESS_UNIT_MARTINDALE = "martindale"
        const val BUSINESS_UNIT_ALL = "all"

        const val MARTINDALE_HUBBELL = "Martindale-Hubbell"
        const val MARTINDALE_NOLO = "Martindale-Nolo"
        const val MARTINDALE_NGAGE = "Martindale-Ngage"
    }
}
