// Stand-in for the OneTrust consent SDK (not served): whose consent profile to sync.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTProfileSyncParams {
    private final String syncProfile, identifier;

    private OTProfileSyncParams(String syncProfile, String identifier) {
        this.syncProfile = syncProfile;
        this.identifier = identifier;
    }

    public String getSyncProfile() { return syncProfile; }
    public String getIdentifier() { return identifier; }

    public static class OTProfileSyncParamsBuilder {
        private String syncProfile, identifier;

        public static OTProfileSyncParamsBuilder newInstance() { return new OTProfileSyncParamsBuilder(); }

        public OTProfileSyncParamsBuilder setSyncProfile(String sync) { syncProfile = sync; return this; }
        public OTProfileSyncParamsBuilder setIdentifier(String id) { identifier = id; return this; }
        public OTProfileSyncParams build() { return new OTProfileSyncParams(syncProfile, identifier); }
    }
}
