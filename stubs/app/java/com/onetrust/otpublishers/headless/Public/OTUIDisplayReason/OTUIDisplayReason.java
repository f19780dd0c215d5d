// Stand-in for the OneTrust consent SDK (not served): why the SDK reports a UI as shown.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
    private final String reason;

    public OTUIDisplayReason(String reason) { this.reason = reason; }

    @Override public String toString() { return reason; }
}
