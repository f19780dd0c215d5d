/*
 * Loads a single lead in a background WorkManager job on the IO dispatcher, taking its ID from the
 * input data and turning the outcome into success or failure.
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

class LoadLeadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    /**
     * Resolved lazily through Koin on first use inside doWork.
     */
    private val repository: LeadRepository by inject()

    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            try {
                // A missing ID is not rejected, so loadLead then receives an empty string.
                val leadId = inputData.getString("EXTRA_LEAD_ID") ?: ""
                repository.loadLead(leadId)
                return@withContext Result.success()
            }  catch (e: Exception) {
                return@withContext Result.failure()
            }
        }
    }

}
