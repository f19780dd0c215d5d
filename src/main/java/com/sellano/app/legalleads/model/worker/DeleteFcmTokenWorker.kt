/*
 * Runs as a WorkManager coroutine job that reads the stored FCM token and asks the settings data
 * source to delete it on the IO dispatcher. Both collaborators are resolved lazily through Koin on
 * first use. Any exception becomes a failed result, which WorkManager does not retry.
 */
package com.sellano.app.legalleads.model.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.sellano.app.legalleads.model.datasource.SettingsDataSource
import com.sellano.app.model.CredentialStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteFcmTokenWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val dataSource: SettingsDataSource by inject()
    private val credentialStorage: CredentialStorage by inject()

    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            try {
                deleteFcmToken()
                Result.success()
            } catch (e: Exception) {
                Result.failure()
            }
        }
    }

    private suspend fun deleteFcmToken() {
        // When no token is stored, an empty string is sent rather than skipping the request.
        dataSource.deleteFcmToken(credentialStorage.fcmToken.orEmpty())
    }

    companion object {
        const val RETRIES = 2
    }
}
