/*
 * Home screen view model that starts a background load of all leads once its observables are
 * initialised, and may reload the user profile each time the activity resumes. A profile reload
 * works by setting a trigger LiveData, which runs the profile use case and publishes its result
 * through toSingleEvent.
 */
package com.sellano.app.legalleads.feature.home

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.sellano.app.legalleads.model.data.PushData
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.legalleads.model.usecase.user.GetUserProfileUseCase
import com.sellano.app.legalleads.model.worker.LoadAllLeadsWorker
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.currentTimeMillis
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel

import org.koin.core.component.inject

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved lazily through Koin injection.
     */
    private val userProfile: GetUserProfileUseCase by inject()
    private val userProfileTrigger = MutableLiveData<Boolean>()
    /**
     * Each time userProfileTrigger gets a value, launchLiveData runs userProfile.execute() and
     * emits its ApiResult here.
     */
    val userProfileResult: LiveData<ApiResult<UserProfile>> =
        launchLiveData(userProfileTrigger) { userProfile.execute() }.toSingleEvent()

    val onNewLeadReceivedLiveData = ObservableField<PushData>()

    private fun callGetUserProfile() {
        // The value is always true. Setting it is what starts a load, and setValue must run on the
        // main thread.
        userProfileTrigger.value = true
    }

    override fun onInitializedObservables() {
        loadLeads()
    }

    override fun onResumeActivity() {
        refreshUserProfile()
    }

    // Reloads the profile only when the cached copy is older than the refresh interval (ms)
    private fun refreshUserProfile() {
        val userProfileRefreshFrequency = 1000L
        // For example, if the last update was at 10,000 ms, a resume at 10,500 gives 500 and is
        // skipped. A resume at 11,200 gives 1,200, which is over 1,000, so the profile reloads.
        if (currentTimeMillis() - settings.userProfileLastUpdate > userProfileRefreshFrequency) {
            callGetUserProfile()
        }
    }

    private fun loadLeads() {
        // The worker receives empty input data.
        val data = Data.Builder().build()

        val myWorkRequest = OneTimeWorkRequest
            .Builder(LoadAllLeadsWorker::class.java)
            .setInputData(data)
            .addTag("LoadLeads")
            .build()

        // Each call enqueues a new one-time request, using the activity as the WorkManager
        // context.
        WorkManager
            .getInstance(activity)
            .enqueue(myWorkRequest)
    }
}
