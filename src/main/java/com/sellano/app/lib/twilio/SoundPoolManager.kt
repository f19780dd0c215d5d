package com.sellano.app.lib.twilio

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * One SoundPool for the call screen's sounds, shared while a call is on; release frees it and the
 * next getInstance builds a new one.
 */
class SoundPoolManager private constructor(context: Context) {

    /**
     * With one stream, starting a sound stops the one playing.
     */
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    fun release() {
        soundPool.release()
        // Cleared so the next getInstance builds a new pool; an old reference must not be used
        // after release.
        instance = null
    }

    companion object {
        private var instance: SoundPoolManager? = null

        /**
         * Keeps the application context, so no Activity is held by the singleton.
         */
        @JvmStatic
        fun getInstance(context: Context): SoundPoolManager =
            instance ?: SoundPoolManager(context.applicationContext).also { instance = it }
    }
}
