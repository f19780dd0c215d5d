// Stand-in for Twilio Voice (not usable here): PCM format of a custom audio device.
package com.twilio.voice;

public class AudioFormat {
    private final int sampleRate, channelCount;

    public AudioFormat(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    public int getSampleRate() { return sampleRate; }

    public int getChannelCount() { return channelCount; }
}
