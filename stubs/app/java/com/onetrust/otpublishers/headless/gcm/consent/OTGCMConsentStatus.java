// Stand-in for the OneTrust consent SDK (not served): a Google consent-mode status.
package com.onetrust.otpublishers.headless.gcm.consent;

public enum OTGCMConsentStatus { GRANTED, DENIED }
