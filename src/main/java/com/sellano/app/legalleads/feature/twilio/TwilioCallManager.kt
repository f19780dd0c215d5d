/*
 * Places one outgoing voice call through the Twilio Voice SDK and reports its progress as integer
 * states to a single registered listener. connect installs a MicAudioDevice as the SDK's audio
 * device, then starts the call from the TwilioData token and numbers, sets the state to dialing
 * and shows an ongoing-call notification. The SDK's Call.Listener callbacks then move the state to
 * connected or disconnected, and the end paths clear activeCall, reset the shared IS_CALL_ONGOING
 * flag and dismiss the notification. Audio routing uses a lazily created AudioSwitch that
 * startAudioSwitch starts, toggleSpeakerOn switches between named devices, and stopAudioSwitch
 * stops while also releasing the shared SoundPoolManager.
 */
package com.sellano.app.legalleads.feature.twilio

import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import com.sellano.app.legalleads.model.data.TwilioData
import com.sellano.app.lib.notifications.NotificationUtil
import com.sellano.app.lib.twilio.MicAudioDevice
import com.sellano.app.lib.twilio.SoundPoolManager
import com.sellano.app.util.logDebug
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice

class TwilioCallManager(private val context: Context) : Call.Listener {

    private var activeCall: Call? = null
    private var stateChangedListener: StateChangedListener? = null
    private var mDevice: MicAudioDevice? = null
    private val audioSwitch by lazy { AudioSwitch(context) }

    /**
     * Every assignment is forwarded to the listener, even a repeat of the same value; the initial
     * -1 matches none of the STATE_ constants, so it means no call has been placed yet.
     */
    var state: Int = -1
        set(value) {
            field = value
            stateChangedListener?.onStateChanged(field)
        }
    /**
     * Taken from SystemClock.elapsedRealtime() when dialing starts, so elapsed time is a later
     * elapsedRealtime() minus this, e.g. 125000 - 65000 = 60000 ms.
     */
    var callStart: Long = 0L
        private set
    var isMuteActive = false
        private set
    var isSpeakerActive = false
        private set

    /**
     * With no activeCall the request is silently dropped.
     */
    fun setMuted(isMuted: Boolean) {
        activeCall?.mute(isMuted)
    }

    /**
     * Shared end-of-call path used by the SDK callbacks and by disconnect; it clears the call,
     * flag, notification and state together.
     */
    fun onDisconnected() {
        activeCall = null
        IS_CALL_ONGOING = false
        NotificationUtil.dismissOngoingCallNotification(context)
        state = STATE_DISCONNECTED
    }

    fun hasActiveCall() = activeCall != null

    /**
     * activeCall may still hold the Call returned by Voice.connect, so onDisconnected is needed to
     * clear it.
     */
    override fun onConnectFailure(call: Call, callException: CallException) {
        IS_CALL_ONGOING = false
        onDisconnected()
    }

    override fun onRinging(call: Call) {
        state = STATE_DIALING
    }

    /**
     * Replaces activeCall with the Call object the SDK hands to the callback.
     */
    override fun onConnected(call: Call) {
        activeCall = call
        state = STATE_CONNECTED
    }

    /**
     * The state is left unchanged, so listeners keep seeing connected while the SDK reconnects.
     */
    override fun onReconnecting(call: Call, callException: CallException) {
    }

    override fun onReconnected(call: Call) {
        state = STATE_CONNECTED
    }

    override fun onDisconnected(call: Call, callException: CallException?) {
        IS_CALL_ONGOING = false
        state = STATE_DISCONNECTED
        onDisconnected()
    }

    fun registerStateListener(listener: StateChangedListener?) {
        stateChangedListener = listener
    }

    fun unregisterStateListener() {
        stateChangedListener = null
    }

    /**
     * The flag flips even with no call, so isMuteActive can then differ from the SDK's mute state.
     */
    fun toggleMute() {
        isMuteActive = !isMuteActive
        setMuted(isMuteActive)
    }

    /**
     * The callback only logs the device list; device selection happens in toggleSpeakerOn.
     */
    fun startAudioSwitch() {
        audioSwitch.start { audioDevices, selectedAudioDevice ->
            logDebug(
                this@TwilioCallManager,
                "audioDevices $audioDevices, selectedAudioDevice $selectedAudioDevice"
            )
        }
    }

    fun stopAudioSwitch() {
        audioSwitch.stop()
        SoundPoolManager.getInstance(context).release()
    }

    /**
     * Devices are matched by exact name; if none matches, isSpeakerActive is still flipped but the
     * route stays as it was.
     */
    fun toggleSpeakerOn() {
        isSpeakerActive = !isSpeakerActive
        var audioDevice: AudioDevice? = null
        if (isSpeakerActive) {
            for (device in audioSwitch.availableAudioDevices) {
                if (device.name == "Speakerphone") {
                    audioDevice = device
                    break
                }
            }
        } else {
            for (device in audioSwitch.availableAudioDevices) {
                if (device.name == "Earpiece") {
                    audioDevice = device
                    break
                }
            }
        }
        audioDevice?.let {
            audioSwitch.selectDevice(it)
            audioSwitch.activate()
        }
    }

    /**
     * mDevice is reused across calls and reinstalled only when Voice currently holds a different
     * audio device; any exception from setup or dialing is shown as a toast and leaves the state
     * unchanged.
     */
    fun connect(leadId: String, twilioData: TwilioData) {
        try {
            mDevice = if (mDevice == null) {
                val currentDevice = MicAudioDevice()
                Voice.setAudioDevice(currentDevice)
                currentDevice
            } else {
                if (Voice.getAudioDevice() != mDevice) {
                    Voice.setAudioDevice(mDevice!!)
                }
                mDevice
            }
            connectDevice(leadId, twilioData)
        } catch (e: Exception) {
            Toast.makeText(
                context, "An error has occurred updating or creating a Device: $e",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun connectDevice(leadId: String, twilioData: TwilioData) {
        val params = HashMap<String, String>()
        if (mDevice != null) {
            initiateCall(leadId, twilioData)
            // callStart is taken once Voice.connect returns, before the call is actually
            // connected.
            callStart = SystemClock.elapsedRealtime()
            state = STATE_DIALING
            IS_CALL_ONGOING = true
            NotificationUtil.showOngoingCallNotification(context, false)
        } else {
            Toast.makeText(context, "No existing device", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The token is sent both to ConnectOptions.Builder and as the access_token parameter, beside
     * To and lead_id.
     */
    private fun initiateCall(leadId: String, twilioData: TwilioData) {
        val params = HashMap<String, String>()
        val contacts = twilioData.twilioPhone
        params["To"] = contacts
        params["lead_id"] = leadId
        params["access_token"] = twilioData.accessToken
        val connectOptions = ConnectOptions.Builder(twilioData.accessToken)
            .params(params)
            .build()
        activeCall = Voice.connect(context, connectOptions, this)
    }

    /**
     * Listeners see STATE_DISCONNECTED, or STATE_DISCONNECTING until the call reports its end.
     */
    fun disconnect() {
        if (activeCall != null) {
            activeCall?.disconnect()
            activeCall = null
        }
        // A connected call is finished locally at once, while any other state, including dialing,
        // stays at disconnecting until the SDK's onDisconnected callback completes it.
        if (state == STATE_CONNECTED) {
            onDisconnected()
            state = STATE_DISCONNECTED
        } else {
            state = STATE_DISCONNECTING
        }
        // Cleared even while waiting in the disconnecting state.
        IS_CALL_ONGOING = false
    }

    interface StateChangedListener {
        fun onStateChanged(state: Int)
    }

    companion object {
        const val STATE_DIALING = 0
        const val STATE_CONNECTED = 1
        const val STATE_DISCONNECTING = 2
        const val STATE_DISCONNECTED = 3

        @JvmField
        var IS_CALL_ONGOING = false
    }
}
