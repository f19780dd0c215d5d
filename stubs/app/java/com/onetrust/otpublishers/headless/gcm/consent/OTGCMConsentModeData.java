// Stand-in for the OneTrust consent SDK (not served): Google consent-mode data, derived from the stored group consent.
package com.onetrust.otpublishers.headless.gcm.consent;

public class OTGCMConsentModeData {
    private final ConsentType consentType;

    public OTGCMConsentModeData(ConsentType consentType) { this.consentType = consentType; }

    public ConsentType getConsentType() { return consentType; }

    public static class ConsentType {
        private final OTGCMConsentStatus analyticsStorage, adStorage, adUserData, adPersonalization;

        public ConsentType(OTGCMConsentStatus analyticsStorage, OTGCMConsentStatus adStorage,
                           OTGCMConsentStatus adUserData, OTGCMConsentStatus adPersonalization) {
            this.analyticsStorage = analyticsStorage;
            this.adStorage = adStorage;
            this.adUserData = adUserData;
            this.adPersonalization = adPersonalization;
        }

        public OTGCMConsentStatus getAnalyticsStorage() { return analyticsStorage; }
        public OTGCMConsentStatus getAdStorage() { return adStorage; }
        public OTGCMConsentStatus getAdUserData() { return adUserData; }
        public OTGCMConsentStatus getAdPersonalization() { return adPersonalization; }
    }
}
