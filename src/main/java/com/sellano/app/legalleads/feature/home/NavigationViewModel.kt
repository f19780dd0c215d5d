/*
 * Tracks the selected drawer entry as one of four ids, starting at INBOX, and keeps a plain
 * property and an observable copy equal.
 */
package com.sellano.app.legalleads.feature.home

import android.app.Application
import androidx.databinding.ObservableField
import com.sellano.app.viewmodel.BaseViewModel

class NavigationViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val HUB = 1
        const val INBOX = 2
        const val ACCOUNT = 3
        const val SETTINGS = 4
    }

    val activeViewLiveData: ObservableField<Int> = ObservableField(INBOX)
    var activeView: Int = INBOX
        set(value) {
            field = value
            activeViewLiveData.set(value)
        }

    val isHubActive get() = activeView == HUB
    val isInboxActive get() = activeView == INBOX
    val isAccountActive get() = activeView == ACCOUNT
    val isSettingsActive get() =  activeView == SETTINGS

    // init Live Data delegates
    override fun onInitializedObservables() {}
}
