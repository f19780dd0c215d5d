// Stand-in for the OneTrust consent SDK (not served): start parameters handed to startSDK.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String bannerHeightRatio, countryCode, createProfile;
    private final OTProfileSyncParams profileSyncParams;

    private OTSdkParams(SdkParamsBuilder b) {
        bannerHeightRatio = b.bannerHeightRatio;
        countryCode = b.countryCode;
        createProfile = b.createProfile;
        profileSyncParams = b.profileSyncParams;
    }

    public String getOtBannerHeightRatio() { return bannerHeightRatio; }
    public String getOTCountryCode() { return countryCode; }
    public String getCreateProfile() { return createProfile; }
    public OTProfileSyncParams getProfileSyncParams() { return profileSyncParams; }

    public static class SdkParamsBuilder {
        private String bannerHeightRatio, countryCode, createProfile;
        private OTProfileSyncParams profileSyncParams;

        public static SdkParamsBuilder newInstance() { return new SdkParamsBuilder(); }

        public SdkParamsBuilder setOtBannerHeightRatio(String ratio) { bannerHeightRatio = ratio; return this; }
        public SdkParamsBuilder setOTCountryCode(String code) { countryCode = code; return this; }
        public SdkParamsBuilder setProfileSyncParams(OTProfileSyncParams params) { profileSyncParams = params; return this; }
        public SdkParamsBuilder shouldCreateProfile(String create) { createProfile = create; return this; }
        public OTSdkParams build() { return new OTSdkParams(this); }
    }
}
