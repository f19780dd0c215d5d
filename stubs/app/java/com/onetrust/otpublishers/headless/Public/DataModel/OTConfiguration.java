// Stand-in for the OneTrust consent SDK (not served): UI configuration (typefaces by font key).
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OTConfiguration {
    private final Map<String, Typeface> typefaces;

    private OTConfiguration(Map<String, Typeface> typefaces) { this.typefaces = typefaces; }

    public Map<String, Typeface> getOTTypeFaceMap() { return typefaces; }

    public static class OTConfigurationBuilder {
        private final Map<String, Typeface> typefaces = new LinkedHashMap<>();

        public static OTConfigurationBuilder newInstance() { return new OTConfigurationBuilder(); }

        public OTConfigurationBuilder addOTTypeFace(String fontKey, Typeface typeface) {
            typefaces.put(fontKey, typeface);
            return this;
        }

        public OTConfiguration build() {
            return new OTConfiguration(Collections.unmodifiableMap(new LinkedHashMap<>(typefaces)));
        }
    }
}
