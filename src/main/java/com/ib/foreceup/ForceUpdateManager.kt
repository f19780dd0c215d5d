/*
 * Decides at start-up whether to ask the user to update. checkRemoteConfig reads the
 * update_instructions JSON out of an xml resource with readDefaults and parses it with Gson.
 * dueUpdate then picks the newest listed version above the installed one. If one is due,
 * showDialog shows the dialog, and its buttons lead to openStore or record a skip. Otherwise, and
 * after a non-forced choice, the listener gets onNext. The skipped version is kept in a private
 * preferences file that dueUpdate and the skip button share.
 */
package com.ib.foreceup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.annotation.XmlRes
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ib.foreceup.model.RemoteUpdate
import com.ib.foreceup.model.UpdateInstructions
import com.ib.foreceup.model.versionStringToNumber
import com.ib.foreceup.ui.UpdateDialogFragment
import com.ib.foreceup.ui.UpdateListener
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the update rules from a remote-config defaults xml (key update_instructions), compares
 * them with the app's version and shows UpdateDialogFragment when an update is due; otherwise
 * reports onNext. A skipped version is not offered again.
 */
class ForceUpdateManager(
    private val activity: AppCompatActivity,
    @XmlRes private val defaults: Int,
    private val appId: String,
    private val listener: UpdateListener
) {

    companion object {
        const val InstructionsKey = "update_instructions"
        private const val PreferencesName = "force_update"
        private const val SkippedVersionKey = "skipped_version"
        private const val DialogTag = "force_update_dialog"
    }

    /**
     * Holds only the skipped version, written by the skip button and read on the next check.
     */
    private val preferences = activity.getSharedPreferences(PreferencesName, Context.MODE_PRIVATE)

    fun checkRemoteConfig() {
        try {
            // A missing key gives a null string, which Gson turns into null instructions, and
            // dueUpdate then yields no update; malformed JSON throws and ends in onError.
            val instructions = Gson().fromJson(readDefaults()[InstructionsKey], UpdateInstructions::class.java)
            // versionName can be null, so orEmpty hands the converter a non-null string instead.
            val appVersion = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
            val due = dueUpdate(instructions, appVersion.versionStringToNumber())
            if (due == null) listener.onNext() else showDialog(due)
        } catch (e: Exception) {
            listener.onError(e)
        }
    }

    /**
     * Example with the converter's numbers: the app is 100, the skipped version is 120, and the
     * updates are 110 optional, 115 forced and 130 optional. 110 fails the skip filter, 115 passes
     * because it is forced, 130 passes by exceeding 120, and maxByOrNull returns 130. Null
     * instructions, a null list or no survivors give null.
     */
    private fun dueUpdate(instructions: UpdateInstructions?, appVersion: Int): RemoteUpdate? {
        val skipped = preferences.getInt(SkippedVersionKey, 0)
        return instructions?.remote_updates
            ?.filter { it.version.versionStringToNumber() > appVersion }
            ?.filter { it.is_forced || it.version.versionStringToNumber() > skipped }
            ?.maxByOrNull { it.version.versionStringToNumber() }
    }

    private fun showDialog(update: RemoteUpdate) {
        val messaging = update.remote_update_messaging
        // Positive opens the store; neutral stores the version as skipped, so dueUpdate filters it
        // out next time unless it is forced; any other button just continues.
        val onClick = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> openStore(update)
                DialogInterface.BUTTON_NEUTRAL -> {
                    preferences.edit().putInt(SkippedVersionKey, update.version.versionStringToNumber()).apply()
                    listener.onNext()
                }
                else -> listener.onNext()
            }
        }
        UpdateDialogFragment.newInstance(
            messaging.title,
            messaging.message,
            messaging.updateButtonText,
            if (update.is_forced) null else messaging.dimissButtonText,
            if (update.is_forced) null else messaging.skipButtonText,
            !update.is_forced,
            onClick,
            DialogInterface.OnDismissListener { listener.onNext() }
        ).show(activity.supportFragmentManager, DialogTag)
        listener.onDialogShown()
    }

    private fun openStore(update: RemoteUpdate) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId")))
        }
        if (update.is_forced) activity.finish() else listener.onNext()
    }

    /** The key/value entries of a remote-config defaults xml. */
    private fun readDefaults(): Map<String, String> {
        val entries = HashMap<String, String>()
        val parser = activity.resources.getXml(defaults)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { entries[it] = parser.text.trim() }
                }
                // Clearing the tag keeps whitespace text between elements from overwriting the key
                // or value.
                XmlPullParser.END_TAG -> tag = null
            }
        }
        parser.close()
        return entries
    }
}
