/*
 * Stores app settings and the signed-in user's profile in the named preference file through the
 * BasePreferences getters and setters, under the keys in the companion object. Object values such
 * as the profile, search filter and notification settings are saved as Gson JSON, and a default
 * object is returned when nothing is stored. Lead dates are saved as epoch milliseconds. uid, gid,
 * firmName and businessUnits are all read from the stored profile, so each read parses its JSON
 * again. logoutUser wipes the file but keeps a few values.
 */
package com.sellano.app.legalleads.model

import com.google.gson.Gson
import com.sellano.app.extension.toDate
import com.sellano.app.legalleads.feature.notification.NotificationSettings
import com.sellano.app.legalleads.model.data.SearchFilter
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.util.BasePreferences
import com.sellano.app.util.currentTimeMillis
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class SettingsImpl : BasePreferences(PREFERENCE_NAME), Settings, KoinComponent {
    private val credentialStorage: CredentialStorage by inject()

    private val gson = Gson()

    override var userProfile: UserProfile
        get() {
            // A missing or empty entry gives a fresh UserProfile(), so callers never get null
            // before the first save.
            val json = getString(USER_PROFILE, "")
            return if (json.isNullOrEmpty()) UserProfile()
            else gson.fromJson(json, UserProfile::class.java)
        }
        set(value) {
            val json = gson.toJson(value)
            setValue(USER_PROFILE, json)
            // Each save also records the current time, which userProfileLastUpdate then returns;
            // it stays 0 until the first save.
            setValue(USER_PROFILE_LAST_UPDATE, currentTimeMillis())
        }

    override val userProfileLastUpdate: Long
        get() = getLong(USER_PROFILE_LAST_UPDATE, 0L)

    /**
     * The values read here before clear() are written back after it. Lead paging state is reset,
     * and onboarding is marked as shown so it does not show again after logging out.
     */
    override fun logoutUser() {
        val showAgain = isShowUserCallForwardAgain
        val groupShown = isGroupCallForwardShown
        val savedUsername = username
        clear()
        isShowUserCallForwardAgain = showAgain
        isGroupCallForwardShown = groupShown
        oldestCreatedLead = null
        isLeadsLoaded = false
        isOnboardingScreenShown = true
        username = savedUsername
    }

    /**
     * A profile with no uid gives an empty string here, not null.
     */
    override val uid: String
        get() = userProfile.uid ?: ""

    override val gid: Int
        get() = userProfile.userGid

    override val firmName: String
        get() = userProfile.firmName ?: ""

    override var isGroupCallForwardShown: Boolean
        get() = getBoolean(IS_GROUP_CALL_FORWARD_SHOWN, false)
        set(value) = setValue(IS_GROUP_CALL_FORWARD_SHOWN, value)

    override var isShowUserCallForwardAgain: Boolean
        get() = getBoolean(SHOW_USER_CALL_FORWARD_AGAIN, false)
        set(value) = setValue(SHOW_USER_CALL_FORWARD_AGAIN, value)

    /**
     * Stored as JSON in the same way as userProfile, but saving does not record a timestamp.
     */
    override var searchFilter: SearchFilter
        get() {
            val json = getString(SEARCH_FILTER, "")
            return if (json.isNullOrEmpty()) SearchFilter()
            else gson.fromJson(json, SearchFilter::class.java)
        }
        set(value) {
            val json = gson.toJson(value)
            setValue(SEARCH_FILTER, json)
        }

    /**
     * Removes both CRM status keys; the getters for them are not in this class.
     */
    fun removeFilterStatuses() {
        deleteValue(CRM_STATUSES_DISPUTES)
        deleteValue(CRM_STATUSES_LEADS)
    }

    fun isOnboardProfileShown() = getBoolean(ONBOARDING_SCREEN_PROFILE, false)



    /**
     * Comes from CredentialStorage, not from this preference file, so clear() in logoutUser does
     * not change it.
     */
    override val isLoggedIn: Boolean get() = credentialStorage.isLoggedIn

    override var isOnboardingScreenShown: Boolean
        get() {
            return getBoolean(IS_ONBOARDING_SHOWN, false)
        }
        set(value) {
            setValue(IS_ONBOARDING_SHOWN, value)
        }

    override var isLeadsLoaded: Boolean
        get() = getBoolean(LEADS_LOADED, false)
        set(value) = setValue(LEADS_LOADED, value)

    override var newestCreatedLead: Date?
        get() {
            // 0 is both the default and what a null date is saved as. Any value that is not above
            // zero reads back as null.
            val l = getLong(NEWEST_LEAD_CREATED_DATE, 0L)
            return if (l > 0) l.toDate() else null
        }
        set(value) {
            // A null date is saved as 0L, which the getter reads back as null.
            setValue(NEWEST_LEAD_CREATED_DATE, value?.time ?: 0L)
        }

    override var oldestCreatedLead: Date?
        get() {
            val l = getLong(OLDEST_LEAD_CREATED_DATE, 0L)
            return if (l > 0) l.toDate() else null
        }
        set(value) {
            setValue(OLDEST_LEAD_CREATED_DATE, value?.time ?: 0L)
        }

    fun setOnboardProfile(value: Boolean) {
        setValue(ONBOARDING_SCREEN_PROFILE, value)
    }

    override var notificationSettings: NotificationSettings
        get() {
            val json = getString(NOTIFICATION_SETTINGS, "")
            return if (json.isNullOrEmpty()) NotificationSettings() else gson.fromJson(
                json,
                NotificationSettings::class.java
            )
        }
        set(value) {
            val json = gson.toJson(value)
            setValue(NOTIFICATION_SETTINGS, json)
        }

    /**
     * Falls back to an empty string when the stored value is missing or null.
     */
    override var username: String
        get() = getString(KEY_USERNAME, "") ?: ""
        set(value) {
            setValue(KEY_USERNAME, value)
        }

    /**
     * Derived from the stored profile, and empty when the profile has no business units.
     */
    override val businessUnits: List<String>
        get() = userProfile.businessUnits ?: emptyList()

    companion object {
        private var _instance: SettingsImpl? = null
        // The instance is created on the first call, kept in _instance, and returned on later
        // calls.
        fun instance(): SettingsImpl {
            return _instance
                ?: SettingsImpl().also { _instance = it } //return right after creating instance
        }
        private const val PREFERENCE_NAME = "application_settings"
        private const val USER_PROFILE = "user_profile"
        private const val USER_PROFILE_LAST_UPDATE = "user_profile_last_update"
        private const val IS_ONBOARDING_SHOWN = "is_onboarding_shown"
        private const val ONBOARDING_SCREEN_PROFILE = "onboarding_screen_profile"
        private const val SHOW_USER_CALL_FORWARD_AGAIN = "call_forwarding_show"
        private const val IS_GROUP_CALL_FORWARD_SHOWN = "isGroupCallForwardShown"
        private const val CRM_STATUSES_LEADS = "crmStatusesLeads"
        private const val CRM_STATUSES_DISPUTES = "crmStatusesDisputes"
        private const val SEARCH_FILTER = "search_filter"
        private const val LEADS_LOADED = "isLeadsLoaded_app_db_20250807"
        private const val NEWEST_LEAD_CREATED_DATE = "newest_lead_created_date_app_db_20250807"
        private const val OLDEST_LEAD_CREATED_DATE = "oldest_lead_created_date_app_db_20250807"
        private const val NOTIFICATION_SETTINGS = "notification_settings"
        const val KEY_USERNAME = "KEY_USERNAME"
    }
}
