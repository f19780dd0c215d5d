package com.sellano.app.legalleads.model.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.sellano.app.legalleads.model.datasource.SettingsDataSource
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SaveFcmTokenWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    companion object {
        const val RETRIES = 2
    }

    private val settings : Settings by inject()
    private val dataSource : SettingsDataSource by inject()
    private val credentialStorage : CredentialStorage by inject()


    override suspend fun doWork(): Result = coroutineScope {
        try {
            // When logged out nothing is fetched and the work still reports success.
            if(settings.isLoggedIn) {
                val task = FirebaseMessaging.getInstance().token
                // The token is stored and sent asynchronously; the work reports success without waiting for it
                task.addOnCompleteListener {
                    // A failed token fetch is dropped silently and the stored token is left
                    // unchanged.
                    if (it.isSuccessful) {
                        val token = it.result
                        credentialStorage.fcmToken = token

                        saveFcmToken()
                    }
                }
            }

            Result.success()
        }
        catch (e: Exception) {
            Result.failure()
        }
    }

    private fun saveFcmToken() {
        // Runs outside the worker's lifetime, so the upload can outlive the work and its failure
        // never changes the work's result; a null token is sent as an empty string.
        GlobalScope.launch(Dispatchers.IO) {
            dataSource.updateNotificationSettings(
                settings.uid,
                settings.gid,
                credentialStorage.fcmToken ?: "",
                settings.notificationSettings
            )
        }
    }
}
