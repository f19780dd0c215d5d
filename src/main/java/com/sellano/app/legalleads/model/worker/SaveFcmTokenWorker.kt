package com.sellano.app.legalleads.model.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.sellano.app.legalleads.model.datasource.SettingsDataSource
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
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
                // The work waits for the token to be fetched, stored and sent before it reports success
                val token = suspendCancellableCoroutine<String?> { cont ->
                    task.addOnCompleteListener {
                        // A failed token fetch fails the work and the stored token is left
                        // unchanged.
                        if (it.isSuccessful) {
                            cont.resume(it.result)
                        } else {
                            cont.resumeWithException(it.exception ?: Exception("Token fetch failed"))
                        }
                    }
                }
                credentialStorage.fcmToken = token

                saveFcmToken()
            }

            Result.success()
        }
        catch (e: Exception) {
            if (runAttemptCount < RETRIES) Result.retry() else Result.failure()
        }
    }

    private suspend fun saveFcmToken() {
        // Runs within the worker's lifetime, so the work ends only after the upload; a null token
        // is sent as an empty string.
        withContext(Dispatchers.IO) {
            dataSource.updateNotificationSettings(
                settings.uid,
                settings.gid,
                credentialStorage.fcmToken ?: "",
                settings.notificationSettings
            )
        }
    }
}
