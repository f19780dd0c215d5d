// Stand-in for Twilio Voice (not usable here): a custom audio device. No media engine runs, so captured
// audio is dropped and rendered audio is silence.
package com.twilio.voice;

import java.nio.ByteBuffer;

public interface AudioDevice {
    AudioFormat getCapturerFormat();
    boolean onInitCapturer();
    boolean onStartCapturing(AudioDeviceContext audioDeviceContext);
    boolean onStopCapturing();
    AudioFormat getRendererFormat();
    boolean onInitRenderer();
    boolean onStartRendering(AudioDeviceContext audioDeviceContext);
    boolean onStopRendering();

    static void audioDeviceWriteCaptureData(AudioDeviceContext context, ByteBuffer data) {
        if (context == null || data == null) throw new NullPointerException("context and data are required");
    }

    /** Fills the whole buffer with silence (16-bit PCM zero); the caller rewinds it. */
    static void audioDeviceReadRenderData(AudioDeviceContext context, ByteBuffer data) {
        if (context == null) throw new NullPointerException("context is required");
        data.clear();
        while (data.hasRemaining()) data.put((byte) 0);
    }
}
