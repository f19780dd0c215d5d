/*
 * Runs the screen for one outbound voice call to a lead. The lead id, name and phone number come
 * from intent extras. Microphone permission is checked or requested first; then ContactLeadHelper
 * records a CALL contact, a token is fetched through TwilioViewModel, and the injected
 * TwilioCallManager is connected with the lead id and that token. The manager sends integer states
 * back through onStateChanged, which applies them to the views on the UI thread: state 1 also
 * moves the lead to in-progress, state 3 closes the screen after a second, and any other value
 * outside 0 to 3 closes it at once. The state listener and audio switch follow onStart and onStop,
 * and the ongoing-call notification is updated on pause and resume while a call is active.
 */
package com.sellano.app.legalleads.feature.twilio

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityTwilioClientBinding
import com.sellano.app.legalleads.feature.lead.ContactLeadHelper
import com.sellano.app.legalleads.feature.lead.LeadViewModel
import com.sellano.app.lib.notifications.NotificationUtil
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.loadingindicator.SilentLoadingIndicator
import com.sellano.app.util.runAfter
import com.sellano.app.util.errorhandler.silentErrorHandler
import com.sellano.app.util.formatter.StringFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements StateChangedListener so TwilioCallManager can push each call state change to this
 * screen.
 */
class TwilioClientActivity : BaseActivity(),
    TwilioCallManager.StateChangedListener {

    companion object {
        /**
         * onRequestPermissionsResult compares against this code to pick out the microphone request
         * from other permission results.
         */
        private const val MIC_PERMISSION_REQUEST_CODE = 1
    }

    private lateinit var binding: ActivityTwilioClientBinding
    private val viewModel: TwilioViewModel by viewModel()
    private val leadViewModel: LeadViewModel by viewModel()

    /**
     * On entry, hasActiveCall() on this manager decides whether the screen reattaches to a running
     * call or starts a new one.
     */
    private val twilioCallManager: TwilioCallManager by inject()
    /**
     * Read from the intent only in setContentView; onNewIntent swaps the intent but does not read
     * these again.
     */
    private var leadName: String? = null
    private var leadPhone: String? = null
    private var audioManager: AudioManager? = null
    /**
     * Holds the audio mode captured when focus is requested, so releasing focus can put it back;
     * it starts as MODE_INVALID.
     */
    private var isSavedAudioMode = AudioManager.MODE_INVALID
    /**
     * Built lazily, so the helper is only created when callLead first runs.
     */
    private val contactLeadHelper by lazy { ContactLeadHelper(leadViewModel) }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twilio_client)
        // Both view models receive the same extra, and a missing extra becomes an empty string
        // instead of null; the ids are assigned before setup(this) runs.
        viewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID") ?: ""
        leadViewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID") ?: ""
        viewModel.setup(this)
        leadViewModel.setup(this)
        leadName = intent.getStringExtra("EXTRA_NAME")
        leadPhone = intent.getStringExtra("EXTRA_PHONE_NUMBER")
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        twilioCallManager.registerStateListener(this)
        twilioCallManager.startAudioSwitch()
    }

    override fun initViews() {
        binding.textName.text = leadName
        binding.textNumber.text = StringFormatter.formatPhoneNumber(leadPhone, true)

        binding.buttonCall.setOnClickListener {
            // The call button hangs up the current call
            disconnect()
        }
        // Toggles first and then reads isSpeakerActive back, so the icon shows the manager's state
        // rather than a flag flipped here.
        binding.buttonSpeaker.setOnClickListener {
            twilioCallManager.toggleSpeakerOn()
            setSpeakerState(twilioCallManager.isSpeakerActive)
        }
        binding.buttonMute.setOnClickListener {
            twilioCallManager.toggleMute()
            setMuteState(twilioCallManager.isMuteActive)
        }
        // Without permission, only the request is made here; on grant, onRequestPermissionsResult
        // runs updateViews and callLead.
        if (!checkPermissionForMicrophone()) {
            requestPermissionForMicrophone()
        } else {
            updateViews()
        }
    }

    /**
     * Reapplies the manager's current state only when a call exists; otherwise the layout keeps
     * its defaults until the first state arrives.
     */
    private fun updateViews() {
        if (twilioCallManager.hasActiveCall()) {
            changeCallUIState(twilioCallManager.state)
        }
    }

    /**
     * Shows the state 0 look before the token request, so the screen looks like it is calling
     * while the token loads; the observer in initObservables then connects.
     */
    private fun getTwilioToken() {
        changeCallUIState(0)
        viewModel.doGetTwilioToken()
    }

    override fun initObservables() {
        // Each token result starts a connection for viewModel.leadId, with the emitted value
        // passed as the token.
        observeLiveData(viewModel.getTwilioTokenResult, SilentLoadingIndicator(), false) {
            twilioCallManager.connect(viewModel.leadId, it)
        }
        // Observed only so failures of the lead status update go through silentErrorHandler; the
        // success block is empty.
        observeLiveData(
            leadViewModel.updateLeadStatusResult,
            SilentLoadingIndicator(),
            true,
            silentErrorHandler
        ) {}

        // Start calling the lead if no call is active yet and the microphone may be used.
        if (!twilioCallManager.hasActiveCall() && checkPermissionForMicrophone()) {
            callLead()
        }


        // Called last, after both observers are attached and the call may have been started.
        viewModel.onInitializedObservables()
    }

    override fun onResume() {
        super.onResume()
        // While visible during a call with a non-negative state, the notification helper is called
        // with false; onPause passes true.
        if (twilioCallManager.hasActiveCall() && twilioCallManager.state >= 0) {
            NotificationUtil.showOngoingCallNotification(this, false)
        }

        intent
    }

    override fun onPause() {
        // The notification is updated before super.onPause, and only when a call is active.
        if (twilioCallManager.hasActiveCall()) {
            NotificationUtil.showOngoingCallNotification(this, true)
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        twilioCallManager.registerStateListener(this)
        twilioCallManager.startAudioSwitch()
    }

    override fun onStop() {
        // Listener and audio switch are released on stop; onStart registers the listener and starts the audio switch again.
        twilioCallManager.unregisterStateListener()
        twilioCallManager.stopAudioSwitch()
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent() return this newest intent; leadName, leadPhone and the lead
        // ids are not refreshed from it.
        setIntent(intent)
        Log.e("onNewIntent", intent.action.toString())
    }

    private fun disconnect() {
        twilioCallManager.disconnect()
    }

    /*
     * Check the permission to use the microphone
     */
    private fun checkPermissionForMicrophone(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /*
     * Request the microphone permission
     */
    private fun requestPermissionForMicrophone() {
        val activity: Activity = this;
        // When a rationale should be shown, only a toast appears and no request is made, so
        // callLead is not reached from this path.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            Toast.makeText(
                this,
                "Microphone permissions needed. Please allow in App Settings for additional functionality.",
                Toast.LENGTH_LONG
            ).show()
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                MIC_PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A cancelled request delivers empty arrays, which this check skips; the grant is then
        // re-checked through checkSelfPermission rather than read from grantResults.
        if (requestCode == MIC_PERMISSION_REQUEST_CODE && permissions.isNotEmpty()) {
            if (checkPermissionForMicrophone()) {
                updateViews()
                callLead()
            } else {
                // On denial, the error message's callback closes the screen.
                showErrorMessage("Microphone permissions needed. Please allow in App Settings for additional functionality.") {
                    finish()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * With true, the current mode is saved before it is overwritten, transient voice-call focus is
     * requested, and the mode becomes MODE_IN_COMMUNICATION. With false, the saved mode is
     * restored and focus is abandoned.
     */
    private fun setAudioFocus(setFocus: Boolean) {
        audioManager?.let {
            if (setFocus) {
                isSavedAudioMode = it.mode
                audioManager?.requestAudioFocus(
                    null,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
                it.mode = AudioManager.MODE_IN_COMMUNICATION
            } else {
                it.mode = isSavedAudioMode
                audioManager?.abandonAudioFocus(null)
            }
        }
    }

    private fun setMuteState(state: Boolean) {
        binding.buttonMute.setImageResource(if (state) R.drawable.ic_mute_active else R.drawable.ic_mute_inactive)
    }

    private fun setSpeakerState(state: Boolean) {
        binding.buttonSpeaker.setImageResource(if (state) R.drawable.ic_speaker_active else R.drawable.ic_speaker_inactive)
    }

    private fun setCallState(state: Boolean) {
        binding.buttonCall.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (state) R.mipmap.ic_call_active else R.mipmap.ic_call_inactive
            )
        )
    }

    /**
     * Maps the manager's integer state to the screen: 0 is calling, 1 is connected with a running
     * chronometer, 2 shows hanging up, and 3 shows the end; any other value finishes the activity.
     */
    private fun changeCallUIState(state: Int) {
        when (state) {
            0 -> {
                // This shared flag is set true when entering state 0; in this class only state 3
                // sets it back to false.
                TwilioCallManager.IS_CALL_ONGOING = true
                binding.textName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gunmetal_40
                    )
                )
                binding.textNumber.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.brownish_grey
                    )
                )
                binding.textDuration.setText(R.string.twilio_text_calling)
                binding.chronometer.visibility = View.GONE
                binding.textDuration.visibility = View.VISIBLE
                binding.textDuration.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cerulean
                    )
                )
                binding.buttonMute.setImageResource(R.drawable.ic_mute_disabled)
                binding.buttonSpeaker.setImageResource(R.drawable.ic_speaker_disabled)
                setCallState(true)
                binding.buttonSpeaker.isEnabled = false
                binding.buttonMute.isEnabled = false
                // Restores the saved audio mode and turns the speakerphone off, so the new call
                // starts without speaker and the speaker icon matches.
                setAudioFocus(false)
                audioManager?.isSpeakerphoneOn = false
            }

            1 -> {
                binding.textName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gunmetal
                    )
                )
                binding.textNumber.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.brownish_grey
                    )
                )
                binding.textDuration.visibility = View.GONE
                binding.chronometer.visibility = View.VISIBLE
                // The base comes from the manager's callStart, so after reattaching mid-call the
                // chronometer counts from the real start and not from now; Chronometer expects
                // this value on the elapsedRealtime clock.
                binding.chronometer.base = twilioCallManager.callStart
                binding.chronometer.start()
                // Mute and speaker icons are reset to inactive on each entry to state 1, whatever
                // the manager's flags hold.
                setMuteState(false)
                setSpeakerState(false)
                setCallState(true)
                binding.buttonSpeaker.isEnabled = true
                binding.buttonMute.isEnabled = true
                // Runs every time state 1 is applied, including the replay that updateViews does
                // when reattaching to a running call.
                updateCrmStatus()
            }

            2 -> {
                binding.textName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gunmetal_40
                    )
                )
                binding.textNumber.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.brownish_grey_40
                    )
                )
                binding.textDuration.visibility = View.VISIBLE
                binding.textDuration.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.battleship_grey
                    )
                )
                // Stops the chronometer before hiding it, so it no longer ticks while the
                // hanging-up text is shown.
                binding.chronometer.stop()
                binding.textDuration.setText(R.string.twilio_text_hanging_up)
                binding.chronometer.visibility = View.GONE
                binding.buttonMute.setImageResource(R.drawable.ic_mute_disabled)
                binding.buttonSpeaker.setImageResource(R.drawable.ic_speaker_disabled)
                setCallState(false)
                binding.buttonSpeaker.isEnabled = false
                binding.buttonMute.isEnabled = false
                // Disabling the call button as well leaves no control active while the call is
                // ending.
                binding.buttonCall.isEnabled = false
            }

            3 -> {
                TwilioCallManager.IS_CALL_ONGOING = false
                // The call is over, so the ongoing-call notification is removed here rather than
                // in onPause or onResume.
                NotificationUtil.dismissOngoingCallNotification(this)
                binding.textName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gunmetal_40
                    )
                )
                binding.textNumber.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.brownish_grey_40
                    )
                )
                binding.textDuration.visibility = View.VISIBLE
                binding.textDuration.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.battleship_grey
                    )
                )
                binding.textDuration.setText(R.string.twilio_text_call_end)
                setCallState(false)
                binding.buttonSpeaker.isEnabled = false
                binding.buttonMute.isEnabled = false
                binding.buttonCall.isEnabled = false

                // The 1000 ms delay keeps the end message on screen for a second before the
                // activity closes.
                runAfter(1000L) { finish() }
            }

            else -> finish()
        }
    }

    private fun updateCrmStatus() {
        leadViewModel.autoUpdateLeadToInProgress()
    }

    /**
     * Posts to runOnUiThread, so views are only changed on the main thread whichever thread the
     * manager calls from.
     */
    override fun onStateChanged(state: Int) {
        /*
         * Update the UI when the state changes.
         */
        runOnUiThread { changeCallUIState(state) }
    }

    private fun callLead() {
        // The token request starts only when the helper invokes this callback for the CALL action
        // on viewModel.leadId.
        contactLeadHelper.contact(viewModel.leadId, ContactLeadHelper.Action.CALL) {
            executeTwilioCall()
        }
    }

    private fun executeTwilioCall() {
        // Starting a call always goes through a fresh token; the connection itself happens in the
        // getTwilioTokenResult observer.
        getTwilioToken()
    }
}
