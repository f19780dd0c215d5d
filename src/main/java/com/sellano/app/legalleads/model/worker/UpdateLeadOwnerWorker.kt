package com.sellano.app.legalleads.model.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.sellano.app.legalleads.model.datasource.LeadDataSource
import com.sellano.app.legalleads.model.repository.LeadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come from Koin because WorkManager builds the worker with only a context and
 * parameters.
 */
class UpdateLeadOwnerWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params),
    KoinComponent {
    private val dataSource: LeadDataSource by inject()
    private val repository: LeadRepository by inject()

    /**
     * A failed update and every exception from the update or the delete become Result.failure(),
     * so WorkManager will not retry this work; RETRIES is never read here.
     */
    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            try {
                // A missing lead id becomes "" rather than failing, and the update is still
                // attempted with it.
                val leadId = inputData.getString("EXTRA_LEAD_ID") ?: ""
                // Stays nullable and is passed on as is.
                val userUid = inputData.getString("EXTRA_USER_UID")
                if (updateLeadOwner(leadId, userUid)) Result.success() else Result.failure()
            } catch (exception: Exception) {
                Result.failure()
            }
        }
    }

    private suspend fun updateLeadOwner(leadId: String, userUid: String?): Boolean {
        val result = dataSource.updateLeadOwner(leadId, userUid)
        // A failed call comes back as an error result, not an exception; only a successful update
        // removes the lead id from the in-progress cache.
        if (result.isSuccess) {
            repository.deleteFromUpdateLeadOwnerInProgress(leadId)
        }
        return result.isSuccess
    }

    companion object {
        const val RETRIES = 2
    }
}
