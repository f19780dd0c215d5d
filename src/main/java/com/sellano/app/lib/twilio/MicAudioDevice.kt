/*
 * Implements a Twilio Voice AudioDevice that records from the microphone and plays call audio,
 * each on its own HandlerThread. Capture posts a loop that reads 10 ms blocks from AudioRecord and
 * passes each full block to audioDeviceWriteCaptureData. Rendering posts a loop that pulls 10 ms
 * blocks with audioDeviceReadRenderData and writes them to AudioTrack. Each init method must run
 * before its start method, because the start methods and loops use the objects that init creates.
 * The stop methods end the loops, quit the threads and wait up to 2000 ms for each;
 * keepAliveRendererRunnable is the flag the renderer loop shares across threads.
 */
package com.sellano.app.lib.twilio

import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Log
import com.twilio.voice.AudioDevice
import com.twilio.voice.AudioDeviceContext
import com.twilio.voice.AudioFormat
import java.nio.ByteBuffer
import tvo.webrtc.ThreadUtils

class MicAudioDevice : AudioDevice {

    private var micWriteBuffer: ByteBuffer? = null
    private var readByteBuffer: ByteBuffer? = null
    private var audioTrack: AudioTrack? = null
    private var audioRecord: AudioRecord? = null
    private var capturingAudioDeviceContext: AudioDeviceContext? = null
    private var renderingAudioDeviceContext: AudioDeviceContext? = null

    private var rendererThread: HandlerThread? = null
    private var rendererHandler: Handler? = null
    private var capturerThread: HandlerThread? = null
    private var capturerHandler: Handler? = null

    private val BUFFERS_PER_SECOND = 100
    @Volatile
    private var keepAliveRendererRunnable = true

    override fun getCapturerFormat(): AudioFormat = AudioFormat(44100, 2)

    override fun onInitCapturer(): Boolean {
        // Frames per 10 ms block: 44100 / 100 = 441.
        val bufferSizeFrames = getCapturerFormat().sampleRate / BUFFERS_PER_SECOND
        val audioChannelConfiguration =
            channelCountToConfiguration(getCapturerFormat().channelCount)

        val minBufferSize = AudioRecord.getMinBufferSize(
            getCapturerFormat().sampleRate,
            audioChannelConfiguration,
            android.media.AudioFormat.ENCODING_PCM_16BIT
        )
        // 2 bytes per 16-bit sample, 2 channels
        micWriteBuffer = ByteBuffer
            .allocateDirect(bufferSizeFrames * 4)

        // The buffer is at least twice the platform minimum and never smaller than one 1764-byte
        // block (441 frames × 4 bytes), so a full block read always fits.
        val bufferSizeBytes = Math.max(BUFFER_SIZE_FACTOR * minBufferSize, micWriteBuffer!!.capacity())

        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            getCapturerFormat().sampleRate, android.media.AudioFormat.CHANNEL_IN_STEREO,
            android.media.AudioFormat.ENCODING_PCM_16BIT,
            bufferSizeBytes
        )
        return true
    }

    override fun onStartCapturing(audioDeviceContext: AudioDeviceContext): Boolean {
        // Kept for the capture loop, which passes it with every block it hands over.
        capturingAudioDeviceContext = audioDeviceContext
        capturerThread = HandlerThread("CapturerThread")
        capturerThread!!.start()
        capturerHandler = Handler(capturerThread!!.looper)
        // Posted once; the runnable loops by itself and is not posted again.
        capturerHandler!!.post(microphoneCapturerRunnable)
        return true
    }

    override fun onStopCapturing(): Boolean {
        // Stopping the recorder lets the loop's blocking read return, so the loop can end before
        // quit and join.
        stopRecording()
        capturerThread!!.quit()
        // false tells the caller that the thread did not end within 2000 ms.
        if (!ThreadUtils.joinUninterruptibly(capturerThread, THREAD_JOIN_TIMEOUT_MS)) {
            Log.e(TAG, "Join of capturerThread timed out")
            return false
        }
        return true
    }

    override fun getRendererFormat(): AudioFormat = AudioFormat(44100, 2)

    override fun onInitRenderer(): Boolean {
        // 2 bytes per 16-bit sample
        val bufferSize =
            getRendererFormat().channelCount * 2 * (getRendererFormat().sampleRate / BUFFERS_PER_SECOND)
        readByteBuffer = ByteBuffer.allocateDirect(bufferSize)

        val channelConfig = channelCountToConfiguration(getRendererFormat().channelCount)
        val minRenderingBufferSize = AudioRecord.getMinBufferSize(
            getRendererFormat().sampleRate, channelConfig,
            android.media.AudioFormat.ENCODING_PCM_16BIT
        )

        audioTrack = AudioTrack(
            AudioManager.STREAM_VOICE_CALL,
            getRendererFormat().sampleRate,
            channelConfig,
            android.media.AudioFormat.ENCODING_PCM_16BIT,
            minRenderingBufferSize, AudioTrack.MODE_STREAM
        )

        // Sets the loop flag again after stopAudioTrack or a write error cleared it, so a new
        // rendering run can loop.
        keepAliveRendererRunnable = true;
        return true
    }

    override fun onStartRendering(audioDeviceContext: AudioDeviceContext): Boolean {
        renderingAudioDeviceContext = audioDeviceContext
        rendererThread = HandlerThread("RendererThread")
        rendererThread!!.start()
        rendererHandler = Handler(rendererThread!!.looper)
        rendererHandler!!.post(speakerRendererRunnable)
        return true
    }

    override fun onStopRendering(): Boolean {
        stopAudioTrack()
        rendererThread!!.quit()
        if (!ThreadUtils.joinUninterruptibly(rendererThread, THREAD_JOIN_TIMEOUT_MS)) {
            Log.e(TAG, "Join of rendererThread timed out")
            return false
        }
        // The track is released and set to null once the renderer thread has ended, so
        // onInitRenderer must run before rendering can start again.
        releaseAudioResources()
        return true
    }

    private val microphoneCapturerRunnable: Runnable = Runnable {
        var bytesRead: Int
        // The raised priority applies to the HandlerThread that runs this loop.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)

        audioRecord!!.startRecording()
        do {
            // Only a full 1764-byte block is passed on; anything shorter, such as a read cut off
            // by stop or a negative error code, ends the loop.
            bytesRead = audioRecord!!.read(micWriteBuffer!!, micWriteBuffer!!.capacity())
            if (bytesRead == micWriteBuffer!!.capacity()) {
                AudioDevice.audioDeviceWriteCaptureData(
                    capturingAudioDeviceContext!!, micWriteBuffer!!
                )
            }
        } while (bytesRead == micWriteBuffer!!.capacity())

        val errorMessage = "AudioRecord.read failed: $bytesRead"
        Log.e(TAG, errorMessage)
        // Only ERROR_INVALID_OPERATION calls stopRecording here; other short reads just end the
        // loop after the log.
        if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION) {
            stopRecording()
            Log.e(TAG, errorMessage)
        }
    }

    private fun stopRecording() {
        Log.d(
            TAG,
            "Remove any pending posts of microphoneCapturerRunnable that are in the message queue "
        )
        // Drops a posted loop that has not started yet; a loop that is already running continues
        // until its read comes back short.
        capturerHandler!!.removeCallbacks(microphoneCapturerRunnable)
        try {
            if (audioRecord != null) {
                // An IllegalStateException, such as from a recorder that never initialized, is
                // logged and ignored.
                audioRecord!!.stop()
            }
        } catch (e: IllegalStateException) {
            Log.e(TAG, "AudioRecord.stop failed: " + e.message)
        }
    }

    private fun writeOnLollipop(
        audioTrack: AudioTrack,
        byteBuffer: ByteBuffer,
        sizeInBytes: Int
    ): Int {
        // WRITE_BLOCKING waits until every byte is queued, so playback paces the loop at about 100
        // blocks per second.
        return audioTrack.write(byteBuffer, sizeInBytes, AudioTrack.WRITE_BLOCKING)
    }

    private fun writePreLollipop(
        audioTrack: AudioTrack,
        byteBuffer: ByteBuffer,
        sizeInBytes: Int
    ): Int {
        return audioTrack.write(byteBuffer.array(), byteBuffer.arrayOffset(), sizeInBytes)
    }

    private val speakerRendererRunnable: Runnable = Runnable {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
        try {
            audioTrack!!.play()
        } catch (e: IllegalStateException) {
            Log.e(TAG, "AudioTrack.play failed: " + e.message)
            // If play fails, the track is released at once and audioTrack becomes null, which
            // later stop calls must allow for.
            releaseAudioResources()
            return@Runnable
        }
        var bytesWritten: Int
        // Checked once per block; stopAudioTrack clears it from another thread, and @Volatile
        // makes that write visible here.
        while (keepAliveRendererRunnable) {
            // The SDK fills readByteBuffer with the next 10 ms of call audio.
            AudioDevice.audioDeviceReadRenderData(
                renderingAudioDeviceContext!!, readByteBuffer!!
            )
            bytesWritten =
                writeOnLollipop(audioTrack!!, readByteBuffer!!, readByteBuffer!!.capacity())

            // A short positive count is only logged and the loop goes on; only
            // ERROR_INVALID_OPERATION stops it.
            if (bytesWritten != readByteBuffer!!.capacity()) {
                Log.e(TAG, "AudioTrack.write failed: $bytesWritten")
                if (bytesWritten == AudioTrack.ERROR_INVALID_OPERATION) {
                    keepAliveRendererRunnable = false
                    return@Runnable
                }
            }
            // Sets the position back to 0 so the next fill and write start at the beginning of the
            // buffer.
            readByteBuffer!!.rewind()
        }
    }

    fun stopAudioTrack() {
        // Cleared first so the running loop exits after its current blocking write.
        keepAliveRendererRunnable = false
        Log.d(
            TAG,
            "Remove any pending posts of speakerRendererRunnable that are in the message queue "
        )
        rendererHandler!!.removeCallbacks(speakerRendererRunnable)
        try {
            // The safe call covers a track that a failed play has already released.
            audioTrack?.stop()
        } catch (e: IllegalStateException) {
            Log.e(TAG, "AudioTrack.stop failed: " + e.message)
        }
    }

    private fun releaseAudioResources() {
        if (audioTrack != null) {
            // flush discards queued audio that has not yet been played before the track is
            // released.
            audioTrack!!.flush()
            audioTrack!!.release()
            audioTrack = null
        }
    }

    private fun channelCountToConfiguration(channels: Int): Int {
        // Any channel count other than 1 maps to stereo.
        return if (channels == 1) android.media.AudioFormat.CHANNEL_IN_MONO else android.media.AudioFormat.CHANNEL_IN_STEREO
    }

    companion object {
        private const val BITS_PER_SAMPLE = 16
        private val TAG = "FileAndMicAudioDevice"

        private const val CALLBACK_BUFFER_SIZE_MS = 10
        private const val BUFFER_SIZE_FACTOR = 2
        private const val WAV_FILE_HEADER_SIZE = 44
        /**
         * Upper limit on each thread join in onStopCapturing and onStopRendering.
         */
        private const val THREAD_JOIN_TIMEOUT_MS = 2000L
    }

}
