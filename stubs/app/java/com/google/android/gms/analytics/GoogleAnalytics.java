// Stand-in for Google Analytics v4 (play-services-analytics-impl, not to be had): a plain, offline analytics service.
// Trackers build full hits and log them under tag "GAv4"; nothing is dispatched.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) { this.context = context; }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GoogleAnalytics(app != null ? app : context);
        }
        return instance;
    }

    /** configResId is the tracker's XML configuration; its {@code <string name="ga_trackingId">} is the tracking id. */
    public Tracker newTracker(int configResId) {
        String id = null;
        try (XmlResourceParser xml = context.getResources().getXml(configResId)) {
            // Only ga_trackingId is read here; Google Analytics also applies the file's other
            // tracker settings.
            for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT && id == null; e = xml.next()) {
                if (e == XmlPullParser.START_TAG && "string".equals(xml.getName())
                        && "ga_trackingId".equals(xml.getAttributeValue(null, "name"))) {
                    id = xml.nextText().trim();
                }
            }
        } catch (Resources.NotFoundException | XmlPullParserException | IOException e) {
            Log.w("GAv4", "no tracker configuration " + configResId + ": " + e);
        }
        return new Tracker(id);
    }
}
