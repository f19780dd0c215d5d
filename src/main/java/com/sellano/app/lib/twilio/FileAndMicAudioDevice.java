/*
 * Feeds audio to and from a Twilio Voice call through the AudioDevice callbacks. It captures
 * either microphone input or PCM samples from a raw resource named music, and plays received audio
 * through an AudioTrack. Capture and rendering each run on their own HandlerThread, started in
 * onStartCapturing and onStartRendering and joined in the matching stop callback. switchInput
 * swaps sources by removing one runnable and posting the other on the capture handler, so it needs
 * onStartCapturing to have run. Buffers hold 10 ms of 16-bit stereo audio at 44.1 kHz.
 */
package com.sellano.app.lib.twilio;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.twilio.voice.AudioDevice;
import com.twilio.voice.AudioDeviceContext;
import com.twilio.voice.AudioFormat;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import tvo.webrtc.ThreadUtils;

public class FileAndMicAudioDevice implements AudioDevice {

    private static final String TAG = FileAndMicAudioDevice.class.getSimpleName();
    /**
     * 100 buffers per second gives 10 ms buffers: 44100 / 100 = 441 frames each.
     */
    private int BUFFERS_PER_SECOND = 100;
    private static final int CALLBACK_BUFFER_SIZE_MS = 10;
    private static final int BUFFER_SIZE_FACTOR = 2;
    private static final int BITS_PER_SAMPLE = 16;
    private static final int WAV_FILE_HEADER_SIZE = 44;
    private Context context;

    private InputStream inputStream;
    private DataInputStream dataInputStream;
    private ByteBuffer fileWriteByteBuffer;
    private ByteBuffer micWriteBuffer;
    private int writeBufferSize;

    private HandlerThread capturerThread;
    private Handler capturerHandler;

    private AudioDeviceContext capturingAudioDeviceContext;
    private HandlerThread rendererThread;
    private Handler rendererHandler;
    private AudioDeviceContext renderingAudioDeviceContext;

    /**
     * Keeps speakerRendererRunnable feeding the AudioTrack until stopAudioTrack() is called.
     */
    private boolean keepAliveRendererRunnable = true;
    private static final long THREAD_JOIN_TIMEOUT_MS = 2000;
    private ByteBuffer readByteBuffer;
    private AudioTrack audioTrack = null;
    private AudioRecord audioRecord;
    /**
     * Selects the capture source; onStopCapturing reads it to decide whether the file streams need
     * closing.
     */
    private boolean isMusicPlaying =true;

    public void switchInput(boolean toMusic){
        isMusicPlaying = toMusic;

        // The microphone runnable loops on blocking reads and holds the capture thread, and
        // removeCallbacks only drops pending posts. Stopping the recorder is what lets that loop
        // end on a short read, so the file runnable can then run. The streams are reopened first
        // so file capture restarts just after the header.
        if(isMusicPlaying){
            initializeStreams();
            capturerHandler.removeCallbacks(microphoneCapturerRunnable);
            stopRecording();
            capturerHandler.post(fileCapturerRunnable);
        }else{
            // The file runnable re-posts itself every 10 ms, so removing its pending post halts
            // it; the file streams stay open.
            capturerHandler.removeCallbacks(fileCapturerRunnable);
            capturerHandler.post(microphoneCapturerRunnable);
        }
    }

    public boolean isMusicPlaying(){
        return isMusicPlaying;
    }

    public FileAndMicAudioDevice(Context context) {
        this.context = context;
    }

    @Override
    public AudioFormat getCapturerFormat() {
       return  new AudioFormat(44100, 2);
    }

    @Override
    public boolean onInitCapturer() {
        // 16-bit stereo frames
        int bytesPerFrame = 4;
        // 441 frames of 4 bytes make 1764-byte buffers, one 10 ms chunk per write to the call.
        int framesPerBuffer = getCapturerFormat().getSampleRate() / BUFFERS_PER_SECOND;



        int channelConfig = channelCountToConfiguration(getCapturerFormat().getChannelCount());
        int minBufferSize = AudioRecord.getMinBufferSize(
                getCapturerFormat().getSampleRate(),
                channelConfig,
                android.media.AudioFormat.ENCODING_PCM_16BIT);

        micWriteBuffer = ByteBuffer.allocateDirect(bytesPerFrame * framesPerBuffer);
        // The recorder's internal buffer is twice the platform minimum, but never smaller than one
        // 1764-byte chunk.
        int actualBufferSize = Math.max(BUFFER_SIZE_FACTOR * minBufferSize, micWriteBuffer.capacity());

        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                getCapturerFormat().getSampleRate(),
                android.media.AudioFormat.CHANNEL_IN_STEREO,
                android.media.AudioFormat.ENCODING_PCM_16BIT,
                actualBufferSize);


        fileWriteByteBuffer = ByteBuffer.allocateDirect(bytesPerFrame * framesPerBuffer);
        writeBufferSize = fileWriteByteBuffer.capacity();

        initializeStreams();

        return true;
    }

    @Override
    public boolean onStartCapturing(AudioDeviceContext audioDeviceContext) {
        this.capturingAudioDeviceContext = audioDeviceContext;
        capturerThread = new HandlerThread("CapturerThread");
        capturerThread.start();
        capturerHandler =  new Handler(capturerThread.getLooper());

        // Capture starts from the microphone whatever isMusicPlaying holds.
        capturerHandler.post(microphoneCapturerRunnable);
        return true;
    }

    @Override
    public boolean onStopCapturing() {
        // Streams are closed only in music mode. Stopping the recorder then lets a running
        // microphone loop exit, so the thread can quit.
        if(isMusicPlaying){
            closeStreams();
        }
        stopRecording();

        capturerThread.quit();
        if (!ThreadUtils.joinUninterruptibly(capturerThread, THREAD_JOIN_TIMEOUT_MS)) {
            Log.e(TAG, "Join of capturerThread timed out");
            return false;
        }

        // The recorder is released only after the capture thread has ended; on a join timeout the
        // method returns false and leaves it unreleased.
        audioRecord.release();

        return true;
    }

    @Override
    public AudioFormat getRendererFormat() {
        return  new AudioFormat(44100, 2);
    }

    @Override
    public boolean onInitRenderer() {
        // 2 channels × 2 bytes × 441 frames = 1764 bytes, one 10 ms block pulled from the call per
        // write.
        readByteBuffer =
                ByteBuffer.allocateDirect(
                        getRendererFormat().getChannelCount()
                                * BUFFER_SIZE_FACTOR
                                * (getRendererFormat().getSampleRate()
                                / BUFFERS_PER_SECOND));

        int channelConfig = channelCountToConfiguration(getRendererFormat().getChannelCount());

        int minBufferSize =
                AudioRecord.getMinBufferSize(
                        getRendererFormat().getSampleRate(), channelConfig, android.media.AudioFormat.ENCODING_PCM_16BIT);

        audioTrack =
                new AudioTrack(
                        AudioManager.STREAM_VOICE_CALL,
                        getRendererFormat().getSampleRate(),
                        channelConfig,
                        android.media.AudioFormat.ENCODING_PCM_16BIT,
                        minBufferSize,
                        AudioTrack.MODE_STREAM);

        // Reset here so rendering can start again after an earlier stopAudioTrack cleared the
        // flag.
        keepAliveRendererRunnable = true;
        return true;
    }

    @Override
    public boolean onStartRendering(AudioDeviceContext audioDeviceContext) {
        this.renderingAudioDeviceContext = audioDeviceContext;

        rendererThread = new HandlerThread("RendererThread");
        rendererThread.start();

        rendererHandler = new Handler(rendererThread.getLooper());
        rendererHandler.post(speakerRendererRunnable);

        return true;
    }

    @Override
    public boolean onStopRendering() {
        // Clearing the flag and stopping the track lets the renderer loop finish, so the quit and
        // join below can complete.
        FileAndMicAudioDevice.this.stopAudioTrack();

        rendererThread.quit();
        if (!ThreadUtils.joinUninterruptibly(rendererThread, THREAD_JOIN_TIMEOUT_MS)) {
            Log.e(TAG, "Join of rendererThread timed out");
            return false;
        }

        releaseAudioResources();

        return true;
    }

    private void initializeStreams(){
        inputStream = null;
        dataInputStream = null;
        inputStream = context.getResources().
                openRawResource(context.getResources().getIdentifier("music", "raw", context.getPackageName()));
        dataInputStream = new DataInputStream(inputStream);
        try {
            // Skipping the 44-byte WAV header leaves raw PCM that is sent as is. The file must
            // therefore hold 16-bit stereo 44.1 kHz samples to match getCapturerFormat.
            int bytesSkipped = dataInputStream.skipBytes(WAV_FILE_HEADER_SIZE);
            Log.d(TAG, "Number of bytes skipped : " + bytesSkipped);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeStreams(){
        Log.d(TAG,"Remove any pending posts of fileCapturerRunnable that are in the message queue ");
        capturerHandler.removeCallbacks(fileCapturerRunnable);
        try {
            dataInputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    private final Runnable fileCapturerRunnable = () -> {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        try {
            if(dataInputStream != null){
                // Reads up to one 1764-byte chunk into the buffer's backing array. At end of file
                // the read returns -1 and nothing is written, but the runnable keeps re-posting,
                // so no file data flows until the source is switched again.
                int bytesRead = dataInputStream.read(fileWriteByteBuffer.array(), 0, writeBufferSize);
                if(bytesRead > -1){
                    if(bytesRead == fileWriteByteBuffer.capacity()){
                        AudioDevice.audioDeviceWriteCaptureData(capturingAudioDeviceContext, fileWriteByteBuffer);
                    }else{
                        // A short read near the end of the file is padded before it is written.
                        processRemaining(fileWriteByteBuffer, fileWriteByteBuffer.capacity());
                        AudioDevice.audioDeviceWriteCaptureData(capturingAudioDeviceContext, fileWriteByteBuffer);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Re-posting every 10 ms paces file capture at about one 10 ms chunk per run, close to
        // real time.
        capturerHandler.postDelayed(this.fileCapturerRunnable, CALLBACK_BUFFER_SIZE_MS);
    };

    private void stopRecording() {
        Log.d(TAG,"Remove any pending posts of microphoneCapturerRunnable that are in the message queue ");
        // Drops only a queued microphone post; a loop that is already running ends on its own once
        // a read comes back short.
        capturerHandler.removeCallbacks(microphoneCapturerRunnable);
        try {
            if (audioRecord != null) {
                audioRecord.stop();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "AudioRecord.stop failed: " + e.getMessage());
        }
    }

    private final Runnable microphoneCapturerRunnable = () -> {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        // Runs until a read returns less than a full chunk and occupies the capture thread the
        // whole time; each full read is forwarded to the call.
        audioRecord.startRecording();
        while (true){
            int bytesRead = audioRecord.read(micWriteBuffer, micWriteBuffer.capacity());
            if(bytesRead == micWriteBuffer.capacity()){
                AudioDevice.audioDeviceWriteCaptureData(capturingAudioDeviceContext, micWriteBuffer);
            }else{
                String error = "AudioRecord.read failed: " + bytesRead;
                Log.e(TAG, error);
                // Every short read ends the loop; only ERROR_INVALID_OPERATION also stops the
                // recorder.
                if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION) {
                    stopRecording();
                    Log.e(TAG, error);
                }
                break;
            }
        }
    };

    /**
     * Runs until keepAliveRendererRunnable is set to false by calling #stopAudioTrack
     */
    private final Runnable speakerRendererRunnable = () -> {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        try {
            // If play fails, the track is released and the runnable returns without entering the
            // loop.
            audioTrack.play();
        } catch (IllegalStateException e) {
            Log.e(TAG, "AudioTrack.play failed: " + e.getMessage());
            releaseAudioResources();
            return;
        }

    while (keepAliveRendererRunnable) {
        AudioDevice.audioDeviceReadRenderData(renderingAudioDeviceContext, readByteBuffer);
        // The blocking write paces the loop to playback speed. A short write is logged, and only
        // ERROR_INVALID_OPERATION ends the loop.
        int bytesWritten = writeOnLollipop(audioTrack, readByteBuffer, readByteBuffer.capacity());
        if(bytesWritten != readByteBuffer.capacity()){
            Log.e(TAG, "AudioTrack.write failed: " + bytesWritten);
            if (bytesWritten == AudioTrack.ERROR_INVALID_OPERATION) {
                keepAliveRendererRunnable = false;
                break;
            }
        }
        // The byte buffer must be rewound since AudioDevice#audioDeviceReadRenderData changes
        // the position each time audioDeviceReadRenderData is called.
        ((Buffer) readByteBuffer).rewind();
    }

};


    /**
     * Moves the position to the current limit and widens the limit to chunkSize. It then writes
     * zero longs, 8 bytes at a time, while the position is below chunkSize, and flips so the
     * buffer reads from 0 to the filled end.
     */
    private void processRemaining(ByteBuffer bb, int chunkSize) {
        ((Buffer) bb).position(bb.limit());
        ((Buffer) bb).limit(chunkSize);
        while (bb.position() < chunkSize) {
            bb.putLong(0);
        }
        ((Buffer) bb).limit(chunkSize);
        ((Buffer) bb).flip();
    }


    /**
     * A count of 1 maps to mono; any other count, including 0, maps to stereo.
     */
    private int channelCountToConfiguration(int channelCount) {
        return (channelCount == 1 ? android.media.AudioFormat.CHANNEL_IN_MONO : android.media.AudioFormat.CHANNEL_IN_STEREO);
    }

    private int writePreLollipop(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes) {
        return audioTrack.write(audioData.array(), audioData.arrayOffset(), sizeInBytes);
    }

    private int writeOnLollipop(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes) {
        return audioTrack.write(audioData, sizeInBytes, AudioTrack.WRITE_BLOCKING);
    }

    /**
     * Clears the loop flag, drops a queued renderer post and stops the track; if the track is in
     * the wrong state, the stop failure is only logged.
     */
    void stopAudioTrack() {
        keepAliveRendererRunnable = false;
        Log.d(TAG,"Remove any pending posts of speakerRendererRunnable that are in the message queue ");
        rendererHandler.removeCallbacks(speakerRendererRunnable);
        try {
            audioTrack.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "AudioTrack.stop failed: " + e.getMessage());
        }
    }


    /**
     * The null check and nulling make a second call do nothing. Both the play-failure path and
     * onStopRendering, after the renderer thread has ended, reach here.
     */
    private void releaseAudioResources() {

        if (audioTrack != null) {
            audioTrack.flush();
            audioTrack.release();
            audioTrack = null;
        }
    }
}
