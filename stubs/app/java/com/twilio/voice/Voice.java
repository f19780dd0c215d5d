// Stand-in for Twilio Voice (com.twilio:voice-android, whose native code cannot load here): a plain calling service.
// connect() places no real call; the Call reports ringing, connected and disconnected to its listener.
package com.twilio.voice;

import android.content.Context;

public abstract class Voice {
    private static AudioDevice audioDevice;

    private Voice() {}

    public static synchronized void setAudioDevice(AudioDevice device) { audioDevice = device; }

    public static synchronized AudioDevice getAudioDevice() { return audioDevice; }

    /**
     * Ignores context, unlike the real Voice.connect.
     */
    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        Call call = new Call(options, listener);
        call.start();
        return call;
    }
}
