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
     * Every exception from the update or the delete becomes Result.failure(), so WorkManager will
     * not retry this work; RETRIES is never read here.
     */
    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            try {
                // A missing lead id becomes "" rather than failing, and the update is still
                // attempted with it.
                val leadId = inputData.getString("EXTRA_LEAD_ID") ?: ""
                // Stays nullable and is passed on as is.
                val userUid = inputData.getString("EXTRA_USER_UID")
                updateLeadOwner(leadId, userUid)
                Result.success()
            } catch (exception: Exception) {
                Result.failure()
            }
        }
    }

    private suspend fun updateLeadOwner(leadId: String, userUid: String?) {
        dataSource.updateLeadOwner(leadId, userUid)
        // If dataSource.updateLeadOwner() fails an exception will be thrown and the code below will not be executed.
        // This makes it so that we only attempt to delete the leadId if the query above is successful
        repository.deleteFromUpdateLeadOwnerInProgress(leadId)
    }

    companion object {
        const val RETRIES = 2
    }
}
