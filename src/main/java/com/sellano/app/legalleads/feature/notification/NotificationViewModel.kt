/*
 * Exposes notification settings for two-way binding and sends them to the update use case when
 * asked. The field is filled from the stored settings when observables initialize.
 * doUpdateNotificationSettings pushes the current value into a trigger, and the trigger's values
 * drive the use case call. The outcome is exposed through updateNotificationSettingsResult.
 */
package com.sellano.app.legalleads.feature.notification

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.legalleads.model.usecase.settings.UpdateNotificationSettingUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationViewModel(application: Application) : BaseViewModel(application), KoinComponent {
    var notificationSettings: ObservableField<NotificationSettings> = ObservableField()

    private val updateNotificationSettings: UpdateNotificationSettingUseCase by inject()

    private val updateNotificationSettingsTrigger = MutableLiveData<NotificationSettings>()

    private val updateNotificationSettingsLiveData: LiveData<ApiResult<Any>> = launchLiveData(
        updateNotificationSettingsTrigger
    ) {
        updateNotificationSettings.execute(it)
    }

    val updateNotificationSettingsResult: LiveData<ApiResult<Any>> =
        updateNotificationSettingsLiveData.toSingleEvent()

    override fun onInitializedObservables() {
        notificationSettings.set(settings.notificationSettings)
    }

    /**
     * Invoked from action on update notification settings.
     */
    fun doUpdateNotificationSettings() {
        // If the field was never set, no update is requested; the trigger is written with value
        // rather than postValue, so this must run on the main thread.
        notificationSettings.get()?.let {
            updateNotificationSettingsTrigger.value = it
        }
    }

    /**
     * Hides the dispute status option with GONE unless the inherited flag is true.
     */
    val disputeStatusVisibility: Int
        get() = if (isMartindaleHubbell)
            View.VISIBLE
        else
            View.GONE
}
