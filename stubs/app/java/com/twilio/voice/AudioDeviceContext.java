// Stand-in for Twilio Voice (not usable here): the opaque handle a call gives an AudioDevice.
package com.twilio.voice;

public class AudioDeviceContext {
}
