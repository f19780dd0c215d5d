/*
 * Asks the repository to refresh leads from a background WorkManager job on the IO dispatcher, and
 * reports success or failure back to WorkManager.
 */
package com.sellano.app.legalleads.model.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.sellano.app.legalleads.model.repository.LeadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RefreshLeadsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params),
    KoinComponent {
    private val repository: LeadRepository by inject()


    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            try {
                inputData.getString("EXTRA_LEAD_ID")
                // Any exception thrown here, including one from the lazy Koin lookup of the
                // repository, ends the work as failure with no retry requested.
                repository.refreshLeads()
                return@withContext Result.success()
            } catch (e: Exception) {
                return@withContext Result.failure()
            }
        }
    }
}
