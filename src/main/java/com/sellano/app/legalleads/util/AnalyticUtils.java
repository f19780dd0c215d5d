/*
 * Sends app analytics to Google Analytics, Firebase Analytics and Apptentive through static
 * helpers. The two analytics clients are created lazily by synchronized getters from the App
 * instance resolved through Koin, then cached in static fields that every call shares. Each event
 * or screen view goes to both Google Analytics and Firebase. Firebase names and category values
 * are lowercased with spaces turned into underscores, and event labels default to the firm name
 * and gid read from the settings object. Apptentive receives person data built from a user
 * profile, plus engagement events keyed by the nested enum.
 */
package com.sellano.app.legalleads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.apptentive.android.sdk.Apptentive;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellano.app.App;
import com.sellano.app.R;
import com.sellano.app.legalleads.model.SettingsImpl;
import com.sellano.app.legalleads.model.data.UserProfile;
import com.sellano.app.model.Settings;

import org.koin.java.KoinJavaComponent;

public class AnalyticUtils {

    /**
     * Event categories go to Google Analytics unchanged. Firebase gets them lowercased with spaces
     * replaced by underscores in its Category parameter, so "Lead Assignment" becomes
     * "lead_assignment".
     */
    public static final String CATEGORY_LEAD_ASSIGNMENT = "Lead Assignment";
    public static final String CATEGORY_LIST_VIEW = "List View";
    public static final String CATEGORY_MY_LEADS_TOGGLE = "My Leads Toggle";
    public static final String CATEGORY_LEAD_PROFILE_DETAILS_TAB = "Lead Profile Details Tab";
    public static final String CATEGORY_LEAD_PROFILE_COMMUNICATIONS_TAB = "Lead Profile Communications Tab";
    public static final String CATEGORY_NOTES = "Notes";
    public static final String CATEGORY_SMS_AUTO_RESPONSE = "SMS Auto-Response";
    public static final String CATEGORY_MODIFY_LEAD_STATUS_STATUS_BAR = "Manually Modify Lead Status- Status Bar";
    public static final String CATEGORY_MODIFY_LEAD_STATUS_MORE_BUTTON = "Manually Modify Lead Status- More Button";
    public static final String CATEGORY_LEAD_PROFILE_BOTTOM_CTAS = "Lead Profile Bottom CTAs";

    //Virtual Screen Views

    public static final String ACTION_NEW = "New";
    /**
     * Actions become the Firebase event name exactly as written, capitals and spaces included,
     * while Google Analytics receives them as the event action.
     */
    public static final String ACTION_NEW_LEADS_FILTER_ENABLED = "New Leads Filter Enabled";
    public static final String ACTION_NOT_CONTACTED = "Not Contacted";
    public static final String ACTION_IN_PROGRESS = "In Progress";

    public static final String ACTION_HIRED = "Hired (Closed)";
    public static final String ACTION_NOT_HIRED = "Not Hired (Closed)";

    //Lead List View Actions
    public static final String ACTION_CREATE = "Create";
    public static final String ACTION_DISABLE = "Disable";
    public static final String ACTION_ENABLE = "Enable";
    public static final String ACTION_SEARCH = "Search";
    public static final String ACTION_ASSIGN = "Assign";

    // Lead Details Actions
    public static final String ACTION_VIEW = "View";
    public static final String ACTION_CALL = "Call";
    public static final String ACTION_TEXT = "Text";
    public static final String ACTION_EMAIL = "Email";
    public static final String ACTION_CALL_DISABLED_CTA_MODAL = "Call- Disabled CTA Modal";
    public static final String ACTION_TEXT_DISABLED_CTA_MODAL = "Text- Disabled CTA Modal";
    public static final String ACTION_EMAIL_DISABLED_CTA_MODAL = "Email- Disabled CTA Modal";

    //Screen Names
    public static final String SCREEN_LEADS_HUB = "Leads Hub";
    /**
     * Screen names are passed to trackScreen. There Firebase logs "List View: Phone" as the event
     * "list_view:_phone"; only spaces are replaced, so the colon stays.
     */
    public static final String SCREEN_LIST_VIEW_PHONE = "List View: Phone";
    public static final String SCREEN_LIST_VIEW_WEB = "List View: Web";
    public static final String SCREEN_LIST_VIEW_CHAT = "List View: Chat";
    public static final String SCREEN_LIST_VIEW_DISPUTED = "List View: Disputed";
    public static final String SCREEN_LIST_VIEW_CLOSED = "List View: Closed";
    public static final String SCREEN_LIST_VIEW_ALL_ACTIVE = "List View: All Active";
    public static final String SCREEN_LEAD_PROFILE_DETAIL = "Lead Profile: Detail";
    public static final String SCREEN_LEAD_PROFILE_COMMUNICATION = "Lead Profile: Communication";
    public static final String SCREEN_LEAD_PROFILE_NOTES = "Lead Profile: Notes";
    public static final String SCREEN_SETTINGS = "Settings";
    public static final String SCREEN_ACCOUNT_DETAILS = "Account Details Screen";

    //Search Category, Actions and Screen
    public static final String CATEGORY_SEARCH = "Search";
    public static final String ACTION_IN_PROGRESS_LEADS_FILTER_ENABLED = "In Progress Leads Filter Enabled";
    public static final String ACTION_NOT_CONTACTED_LEADS_FILTER_ENABLED = "Not Contacted Leads Filter Enabled";
    public static final String SCREEN_SEARCH = "Search";

    //Notifications Category and Actions
    public static final String CATEGORY_NOTIFICATIONS_DISPUTE_STATUS = "Dispute Status Update Notification";
    public static final String CATEGORY_NOTIFICATIONS_LEAD_ASSIGNED = "Lead Assigned to You Notification";
    public static final String CATEGORY_NOTIFICATIONS_LEAD_STATUS = "Lead Status Reminder Notification";
    public static final String CATEGORY_NOTIFICATIONS_MISSED_CALL = "Missed Call from Lead Notification";
    public static final String CATEGORY_NOTIFICATIONS_NEW_LEAD = "New Lead Received Notification";
    public static final String CATEGORY_NOTIFICATIONS_SMS_RECEIVED = "Lead Texts You Notification";

    /**
     * Set on the tracker as the app name before every screen view hit.
     */
    private static final String APP_NAME = "Legal Leads";

    /**
     * Apptentive person-data key that holds the comma-joined business units.
     */
    private static final String BU_ASSOCIATION = "BU_association";
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Creates the Firebase instance on the first call and reuses it after that. Synchronized so
     * that concurrent first calls can't both assign the static field. The App must already be
     * resolvable through Koin when this first runs.
     */
    public static synchronized FirebaseAnalytics getFirebaseAnalytics() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(KoinJavaComponent.<App>inject(App.class).getValue());
        }
        return mFirebaseAnalytics;
    }

    private static Tracker tracker;
    /**
     * Resolved once when the class loads. The label helpers call its getters again on every event.
     */
    private static Settings sharePreferences = SettingsImpl.Companion.instance();

    /**
     * Builds the tracker from the analitics_tracker XML config on first use and turns on
     * advertising ID collection. Later calls return the same tracker, so fields set on it, such as
     * the user id or screen name, carry over to later hits.
     */
    synchronized public static Tracker getDefaultTracker() {
        if (tracker == null) {
            GoogleAnalytics mGoogleAnalytics = GoogleAnalytics.getInstance(KoinJavaComponent.<App>inject(App.class).getValue());
            tracker = mGoogleAnalytics.newTracker(R.xml.analitics_tracker);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }

    /**
     * Sends one hit to each service. Google Analytics gets category, action and label unchanged.
     * Firebase logs an event named by the raw action, with Label and Category parameters.
     */
    public static void trackEvent(String category, String action, String label) {
        Tracker tracker = AnalyticUtils.getDefaultTracker();
        FirebaseAnalytics mFirebaseAnalytics = AnalyticUtils.getFirebaseAnalytics();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());

        // Only spaces are replaced: "My Leads Toggle" becomes "my_leads_toggle".
        String fbCategoryString = category.toLowerCase().replaceAll(" ", "_");
        Bundle bundle = new Bundle();
        bundle.putString("Label", label);
        bundle.putString("Category", fbCategoryString);
        mFirebaseAnalytics.logEvent(action, bundle);

    }

    /**
     * Uses the firm label, so firm "Firm A" with gid 42 gives the label "Firm A (42)".
     */
    public static void trackEvent(String category, String action) {
        trackEvent(category, action, formatSfguidLabel());
    }

    private static String formatSfguidLabel() {
        return sharePreferences.getFirmName()
                + " (" + sharePreferences.getGid() + ")";

    }


    /**
     * Puts the user id in front of the firm label, so uid 7 gives "7, Firm A (42)".
     */
    public static void trackEventWithUid(String category, String action) {
        trackEvent(category, action,
                sharePreferences.getUid() + ", " + formatSfguidLabel());
    }

    /**
     * Same shape as trackEventWithUid, but with a caller-supplied prefix. A null label is
     * concatenated as the text "null".
     */
    public static void trackEventWithCustomLabel(String category, String action, String label) {
        trackEvent(category, action,
                label + ", " + formatSfguidLabel());
    }

    /**
     * Screen name and app name are set on the shared tracker before the hit is built, so they stay
     * on the tracker for later hits too.
     */
    public static void trackScreen(Activity activity, String screenName) {
        Tracker tracker = AnalyticUtils.getDefaultTracker();
        FirebaseAnalytics mFirebaseAnalytics = AnalyticUtils.getFirebaseAnalytics();
        tracker.setScreenName(screenName);
        tracker.setAppName(APP_NAME);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // "Leads Hub" becomes the Firebase event "leads_hub", sent with Action set to "View".
        String fbScreenName = screenName.toLowerCase().replaceAll(" ", "_");
        Bundle bundle = new Bundle();
        bundle.putString("Action", ACTION_VIEW);
        mFirebaseAnalytics.logEvent(fbScreenName, bundle);
        // Also ties the unmodified screen name to the given activity in Firebase's own screen
        // reporting.
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    /**
     * Gives both services the same id. The Google Analytics value is stored on the tracker under
     * "&uid", so it goes out with every later hit from that tracker.
     */
    public static void setUserId(String uid) {
        getDefaultTracker().set("&uid", uid);
        getFirebaseAnalytics().setUserId(uid);
    }

    /**
     * Each constant carries the Apptentive event name that trackApptentiveEvent passes to engage.
     */
    public enum ApptentiveEvent {
        ViewALead("viewlead_list"),
        ChangeStatusToNew("changestatus_profile_new"),
        ChangeStatusToNotContacted("changestatus_profile_notcontacted"),
        ChangeStatusToInProgress("changestatus_profile_inprogress"),
        CloseLeadAsHired("close_profile_hired"),
        CloseLeadAsNotHired("close_profile_nothired"),
        CallOnListView("call_list"),
        TextOnListView("text_list"),
        EmailOnListView("email_list"),
        CallOnProfileView("call_profile"),
        TextOnProfileView("text_profile"),
        EmailOnProfileView("email_profile"),
        CreateANote("createnote_profile");

        private String key;

        public String getKey() {
            return key;
        }

        ApptentiveEvent(String s) {
            key = s;
        }
    }

    public static void setApptentiveCustomData(UserProfile profile) {
        StringBuilder userName = new StringBuilder();
        // The first name gets a trailing space only when it is present. The trim below removes
        // that space when no last name follows, so first "Ann" with an empty last name gives
        // "Ann".
        if (!TextUtils.isEmpty(profile.getFirstName())) {
            userName.append(profile.getFirstName()).append(" ");
        }
        if (!TextUtils.isEmpty(profile.getLastName())) {
            userName.append(profile.getLastName());
        }
        Apptentive.addCustomPersonData("user_name", userName.toString().trim());
        Apptentive.addCustomPersonData("email", profile.getEmail());
        // The gid is wrapped with Integer.valueOf before being stored, rather than passed as is.
        Apptentive.addCustomPersonData("SFGUID", Integer.valueOf(profile.getUserGid()));
        Apptentive.addCustomPersonData("account_name", profile.getFirmName());

        StringBuilder buUnit = new StringBuilder();
        // The separator is added only between items, so ["A", "B"] gives "A, B" and an empty list
        // stores an empty string.
        for (String bu : profile.getBusinessUnits()) {
            if (buUnit.length() > 0) {
                buUnit.append(", ");
            }
            buUnit.append(bu);
        }

        Apptentive.addCustomPersonData(BU_ASSOCIATION, buUnit.toString());
    }

    /**
     * A null event is ignored instead of being passed to Apptentive.
     */
    public static void trackApptentiveEvent(Context context, ApptentiveEvent eventId) {
        if (eventId != null) {
            Apptentive.engage(context, eventId.getKey());
        }
    }

}
