// Stand-in for Google Analytics v4 (not to be had): merges the tracker's fields into each hit and logs it.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) { set("&tid", trackingId); }

    public void set(String key, String value) {
        if (value == null) fields.remove(key); else fields.put(key, value);
    }

    public void setScreenName(String screenName) { set("&cd", screenName); }

    public void setAppName(String appName) { set("&an", appName); }

    public void enableAdvertisingIdCollection(boolean enabled) { set("&ate", enabled ? "1" : "0"); }

    /** The hit's own fields win over the tracker's. */
    public void send(Map<String, String> hit) {
        Map<String, String> full = new HashMap<>(fields);
        full.putAll(hit);
        // Only logs; the real Tracker sends hits to Analytics.
        Log.v("GAv4", "hit " + full);
    }
}
