// Stand-in for the OneTrust consent SDK (com.onetrust.cmp:native-sdk, not served): a plain consent store, no network.
// Consent is kept per group id in SharedPreferences; saveConsent applies the user's choice and broadcasts each change.
// Its UI is two plain dialogs: the banner (Accept All / Reject All) and the preference centre (one box per group).
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;
import com.onetrust.otpublishers.headless.Public.DataModel.OTCache;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.onetrust.otpublishers.headless.gcm.consent.OTGCMConsentModeData;
import com.onetrust.otpublishers.headless.gcm.consent.OTGCMConsentStatus;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class OTPublishersHeadlessSDK {
    /** Extra carrying 1 (given) or 0 (not given) on the per-group broadcast; the action is the group id. */
    public static final String EVENT_STATUS_EXTRA = "OTT_EVENT_STATUS";
    // Google consent mode follows these groups (performance -> analytics, targeting -> ads).
    private static final String ANALYTICS_GROUP = "C0002", ADS_GROUP = "C0004";
    // The domain's categories once started: OneTrust's standard group ids (necessary, performance, functional, targeting, social).
    private static final String[] DOMAIN_GROUPS = {"C0001", "C0002", "C0003", "C0004", "C0005"};
    private static final String PREFS = "ot_stand_in", GROUP = "group.", KNOWN = "known_groups",
            SAVED = "consent_saved", SUBJECT = "data_subject", DOMAIN = "domain_info";

    private final Context context;
    private final SharedPreferences prefs;
    private final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();
    private OTUXParams uxParams;

    public OTPublishersHeadlessSDK(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setOTUXParams(OTUXParams params) { uxParams = params; }

    /** Checks its arguments and keeps the domain data; answers at once through the callback. */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        if (isBlank(domainUrl) || isBlank(domainId) || isBlank(languageCode)) {
            callback.onFailure(new OTResponse("OneTrust", 400, "domainUrl, domainId and languageCode are required", null));
            return;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("domainUrl", domainUrl).put("domainId", domainId).put("language", languageCode);
            if (params != null && params.getOTCountryCode() != null) info.put("countryCode", params.getOTCountryCode());
            if (params != null && params.getProfileSyncParams() != null
                    && params.getProfileSyncParams().getIdentifier() != null) {
                prefs.edit().putString(SUBJECT, params.getProfileSyncParams().getIdentifier()).apply();
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(DOMAIN, info.toString()).apply();
        // The callback runs before startSDK returns, unlike the real SDK, which answers only after
        // its network download.
        callback.onSuccess(new OTResponse("OneTrust", 200, "Data download successful", info.toString()));
    }

    public void addEventListener(OTEventListener listener) { listeners.add(listener); }

    /** Shows the banner when it should be shown; its buttons save the choice. */
    public void setupUI(FragmentActivity activity, int uiType, OTConfiguration configuration) {
        // This stub ignores uiType and configuration, unlike the real setupUI, which uses them to
        // choose and style its UI.
        if (shouldShowBanner()) {
            new AlertDialog.Builder(activity).setMessage("We use cookies to improve your experience.").setCancelable(false)
                    .setPositiveButton("Accept All", (d, w) -> saveConsent("Banner - Allow All"))
                    .setNegativeButton("Reject All", (d, w) -> saveConsent("Banner - Reject All")).show();
            for (OTEventListener l : listeners) l.onShowBanner(new OTUIDisplayReason("setupUI: no consent saved yet"));
        }
    }

    /** One box per known group, checked when given; Confirm saves the boxes, Allow All gives every group. */
    public void showPreferenceCenterUI(FragmentActivity activity, OTConfiguration configuration) {
        List<String> groups = new ArrayList<>(knownGroups());
        java.util.Collections.sort(groups);
        boolean[] given = new boolean[groups.size()];
        for (int i = 0; i < given.length; i++) given[i] = getConsentStatusForGroupId(groups.get(i)) == 1;
        new AlertDialog.Builder(activity).setTitle("Privacy Preference Center")
                .setMultiChoiceItems(groups.toArray(new String[0]), given, (d, i, checked) -> given[i] = checked)
                .setPositiveButton("Confirm My Choices", (d, w) -> {
                    Map<String, Integer> choice = new HashMap<>();
                    for (int i = 0; i < given.length; i++) choice.put(groups.get(i), given[i] ? 1 : 0);
                    save("Preference Center - Confirm", choice);
                })
                .setNeutralButton("Allow All", (d, w) -> saveConsent("Preference Center - Allow All")).show();
        for (OTEventListener l : listeners) l.onShowPreferenceCenter(new OTUIDisplayReason("showPreferenceCenterUI"));
    }

    /** True once started while the user has saved no choice yet. */
    public boolean shouldShowBanner() { return isStarted() && !prefs.getBoolean(SAVED, false); }

    /** 1 given, 0 not given, -1 unknown (before start, or never asked about). A group asked about after start becomes known. */
    public int getConsentStatusForGroupId(String groupId) {
        if (prefs.contains(GROUP + groupId)) return prefs.getInt(GROUP + groupId, -1);
        if (!isStarted()) return -1;
        Set<String> known = new HashSet<>(prefs.getStringSet(KNOWN, new HashSet<>()));
        if (known.add(groupId)) prefs.edit().putStringSet(KNOWN, known).apply();
        return 0;
    }

    /**
     * Applies a user choice: "... Allow All" / "... Reject All" set every known group, anything else
     * (e.g. "Preference Center - Confirm") keeps the groups as they are or as the preference centre's boxes set them.
     * Changes are broadcast.
     */
    public void saveConsent(String interactionType) {
        String type = interactionType == null ? "" : interactionType;
        Map<String, Integer> choice = new HashMap<>();
        int all = type.contains("Allow All") ? 1 : type.contains("Reject All") ? 0 : -1;
        if (all >= 0) {
            for (String g : knownGroups()) choice.put(g, all);
        }
        save(type, choice);
    }

    private void save(String type, Map<String, Integer> choice) {
        int all = type.contains("Allow All") ? 1 : type.contains("Reject All") ? 0 : -1;
        SharedPreferences.Editor edit = prefs.edit().putBoolean(SAVED, true);
        Map<String, Integer> changed = new HashMap<>();
        for (Map.Entry<String, Integer> e : choice.entrySet()) {
            if (prefs.getInt(GROUP + e.getKey(), -1) != e.getValue()) changed.put(e.getKey(), e.getValue());
            edit.putInt(GROUP + e.getKey(), e.getValue());
        }
        edit.apply();
        for (Map.Entry<String, Integer> e : changed.entrySet()) {
            context.sendBroadcast(new Intent(e.getKey()).setPackage(context.getPackageName())
                    .putExtra(EVENT_STATUS_EXTRA, e.getValue()));
        }
        boolean banner = type.startsWith("Banner");
        for (OTEventListener l : listeners) {
            if (all == 1) { if (banner) l.onBannerClickedAcceptAll(); else l.onPreferenceCenterAcceptAll(); }
            else if (all == 0) { if (banner) l.onBannerClickedRejectAll(); else l.onPreferenceCenterRejectAll(); }
            else l.onPreferenceCenterConfirmChoices();
            if (banner) l.onHideBanner(); else l.onHidePreferenceCenter();
            l.allSDKViewsDismissed(type);
        }
    }

    public void setOTCache(OTCache cache) {
        if (cache != null) prefs.edit().putString(SUBJECT, cache.getDataSubjectIdentifier()).apply();
    }

    /** The domain data kept by startSDK, or null before it. */
    public JSONObject getDomainInfo() {
        String s = prefs.getString(DOMAIN, null);
        try {
            return s == null ? null : new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }

    public void clearOTSDKData() {
        prefs.edit().clear().apply();
    }

    /** A script that hands the stored consent to a web page as window.OneTrustConsent. */
    public String getOTConsentJSForWebView() {
        JSONObject consent = new JSONObject();
        try {
            JSONObject groups = new JSONObject();
            for (String g : knownGroups()) groups.put(g, getConsentStatusForGroupId(g));
            String subject = prefs.getString(SUBJECT, null);
            consent.put("groups", groups).put("identifier", subject != null ? subject : JSONObject.NULL);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return "javascript:(function(){window.OneTrustConsent=" + consent + ";})();";
    }

    public OTGCMConsentModeData getOTGoogleConsentModeData() {
        OTGCMConsentStatus analytics = gcm(ANALYTICS_GROUP), ads = gcm(ADS_GROUP);
        return new OTGCMConsentModeData(new OTGCMConsentModeData.ConsentType(analytics, ads, ads, ads));
    }

    private OTGCMConsentStatus gcm(String groupId) {
        return prefs.getInt(GROUP + groupId, -1) == 1 ? OTGCMConsentStatus.GRANTED : OTGCMConsentStatus.DENIED;
    }

    private Set<String> knownGroups() {
        Set<String> groups = new HashSet<>(prefs.getStringSet(KNOWN, new HashSet<>()));
        if (isStarted()) groups.addAll(java.util.Arrays.asList(DOMAIN_GROUPS));
        for (String key : prefs.getAll().keySet()) if (key.startsWith(GROUP)) groups.add(key.substring(GROUP.length()));
        return groups;
    }

    private boolean isStarted() { return prefs.contains(DOMAIN); }

    private static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }
}
