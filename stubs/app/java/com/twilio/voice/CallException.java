// Stand-in for Twilio Voice (not usable here): why a call failed.
package com.twilio.voice;

public class CallException extends Exception {
    public static final int ACCESS_TOKEN_INVALID = 20101;
    private final int errorCode;

    public CallException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
