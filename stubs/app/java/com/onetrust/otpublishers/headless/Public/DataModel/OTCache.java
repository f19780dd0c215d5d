// Stand-in for the OneTrust consent SDK (not served): the data subject the saved consent belongs to.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTCache {
    private final String dataSubjectIdentifier;

    private OTCache(String id) { dataSubjectIdentifier = id; }

    public String getDataSubjectIdentifier() { return dataSubjectIdentifier; }

    public static class OTCacheBuilder {
        private String dataSubjectIdentifier;

        public static OTCacheBuilder newInstance() { return new OTCacheBuilder(); }

        public OTCacheBuilder setDataSubjectIdentifier(String id) { dataSubjectIdentifier = id; return this; }
        public OTCache build() { return new OTCache(dataSubjectIdentifier); }
    }
}
