// Stand-in for the OneTrust consent SDK (not served): UX parameters given as JSON.
package com.onetrust.otpublishers.headless.Public.DataModel;

import org.json.JSONObject;

public class OTUXParams {
    private final JSONObject uxParams;

    private OTUXParams(JSONObject uxParams) { this.uxParams = uxParams; }

    public JSONObject getUXParams() { return uxParams; }

    public static class OTUXParamsBuilder {
        private JSONObject uxParams;

        public static OTUXParamsBuilder newInstance() { return new OTUXParamsBuilder(); }

        public OTUXParamsBuilder setUXParams(JSONObject params) { uxParams = params; return this; }
        public OTUXParams build() { return new OTUXParams(uxParams); }
    }
}
