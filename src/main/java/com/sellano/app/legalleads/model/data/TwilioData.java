/*
 * Mutable holder for five strings: two tokens, a phone number and two URLs. It is filled either
 * all at once through the five-argument constructor, or field by field through setters after the
 * empty constructor.
 */
package com.sellano.app.legalleads.model.data;

public class TwilioData {
    private String accessToken;
    private String capabilityToken;
    private String twilioPhone;
    private String twimlUrl;
    private String callbackUrl;

    /**
     * Leaves every field null, so a getter called before its setter returns null.
     */
    public TwilioData() {

    }

    /**
     * All five parameters are Strings, so passing two of them in swapped order still compiles but
     * stores each value in the wrong field.
     */
    public TwilioData(String accessToken, String capabilityToken, String twilioPhone, String twimlUrl, String callbackUrl) {
        this.accessToken = accessToken;
        this.capabilityToken = capabilityToken;
        this.twilioPhone = twilioPhone;
        this.twimlUrl = twimlUrl;
        this.callbackUrl = callbackUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCapabilityToken() {
        return capabilityToken;
    }

    public void setCapabilityToken(String capabilityToken) {
        this.capabilityToken = capabilityToken;
    }

    public String getTwilioPhone() {
        return twilioPhone;
    }

    public void setTwilioPhone(String twilioPhone) {
        this.twilioPhone = twilioPhone;
    }

    public String getTwimlUrl() {
        return twimlUrl;
    }

    public void setTwimlUrl(String twimlUrl) {
        this.twimlUrl = twimlUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
