package com.sellano.app.legalleads.model.data

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.sellano.app.util.formatter.StringFormatter
import java.io.Serializable

class PushData : Serializable {
    /**
     * The ID of the lead this push notification refers to.
     */
    val id: String

    /**
     * The title of the push notification.
     */
    val title: String?

    /**
     * A short description of the push notification.
     */
    val description: String?

    val action: String?

    /**
     * The type of the notification, which can be a specific value representing the nature of the notification.
     */
    val type: String

    /**
     * The phone number associated with the notification.
     */
    val phoneNumber: String?

    /**
     * The SMS ID associated with the notification.
     */
    private val smsId: String?

    /**
     * The first name of the user associated with the notification.
     */
    val firstName: String?

    /**
     * The last name of the user associated with the notification.
     */
    val lastName: String?

    constructor(
        data: Map<String, String>,
        notification: RemoteMessage.Notification?
    ) {
        // Missing lead_id or type becomes an empty string so both stay non-null; other fields stay
        // null when absent.
        id = data["lead_id"] ?: ""
        phoneNumber = data["phone_number"]
        type = data["type"] ?: ""
        smsId = data["sms_id"]
        firstName = data["user_first_name"]
        lastName = data["user_last_name"]
        // Title, body and click action come from the notification part of the message, not the
        // data map; a data-only message has none.
        title = notification?.title
        description = notification?.body
        action = notification?.clickAction
    }

    /**
     * Bundle form reads title, body and click_action from the same bundle as the data keys.
     */
    constructor(data: Bundle) {
        id = data.getString("lead_id") ?: ""
        type = data.getString("type") ?: ""
        title = data.getString("title")
        description = data.getString("body")
        action = data.getString("click_action")
        phoneNumber = data.getString("phone_number")
        smsId = data.getString("sms_id")
        firstName = data.getString("user_first_name")
        lastName = data.getString("user_last_name")
    }

    /**
     * Built from first and last name only; the other two formatter arguments are null.
     */
    val fullName: String
        get() = StringFormatter.fullNameFormat(firstName, lastName, null, null)

    /**
     * Builds a minimal lead holding just the id, name and phone number from the push.
     */
    fun toLead(): Lead {
        return Lead(
            leadId = id,
            request = LeadRequest(
                firstName = firstName,
                lastName = lastName,
                userPhone = phoneNumber
            )
        )
    }

    override fun toString(): String {
        return ("PushData{" + "id='" + id + '\'' + ", title='" + title + '\'' + ", description='" + description + '\'' + ", action='" + action + '\'' + ", phoneNumber='" + phoneNumber + '\'' + ", firstName='" + firstName + '\'' + ", lastName='" + lastName + '\'' + ", smsId='" + smsId + '\'' + '}')
    }

    /**
     * Values matched against the type field to tell notification kinds apart.
     */
    companion object {
        const val TYPE_LEAD_ASSIGNED: String = "lead_assigned"
        const val TYPE_LEAD_UPDATE: String = "lead_update"
        const val TYPE_DISPUTE_UPDATE: String = "lead_dispute_update"
        const val TYPE_NEW_LEAD: String = "new_lead"
        const val TYPE_SMS_RECEIVED: String = "new_sms"
        const val TYPE_MISSED_CALL: String = "missed_call"
        const val TYPE_MISSED_COMM: String = "missed_comm"
    }
}
