/*
 * Runs as a WorkManager coroutine job that asks the Koin-injected lead repository to load leads on
 * the IO dispatcher.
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

class LoadAllLeadsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val repository: LeadRepository by inject()

    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            try {
                repository.loadLeads()
                Result.success()
            } catch (e: Exception) {
                Result.failure()
            }
        }
    }
}
