// Stand-in for Google Analytics v4 (not to be had): builders of hit maps (Measurement Protocol keys).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> map = new HashMap<>();

        @SuppressWarnings("unchecked")
        protected T put(String key, String value) {
            if (value != null) map.put(key, value);
            return (T) this;
        }

        public Map<String, String> build() { return new HashMap<>(map); }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() { put("&t", "event"); }

        public EventBuilder setCategory(String category) { return put("&ec", category); }
        public EventBuilder setAction(String action) { return put("&ea", action); }
        public EventBuilder setLabel(String label) { return put("&el", label); }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() { put("&t", "screenview"); }
    }
}
