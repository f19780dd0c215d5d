/*
 * Fetches the users of a business unit. doGetUsers writes the unit into a trigger LiveData.
 * launchLiveData runs the Koin-injected GetUsersUseCase with each trigger value and publishes the
 * ApiResult list in usersLiveData.
 */
package com.sellano.app.legalleads.feature.lead

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.usecase.lead.GetUsersUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.inject

class UsersViewModel(application: Application) : BaseViewModel(application) {
    private val getUsers: GetUsersUseCase by inject()

    private val getUsersTrigger = MutableLiveData<String>()
    val usersLiveData : LiveData<ApiResult<List<User>>> =
            launchLiveData(getUsersTrigger) {
                getUsers.execute(it)
            }

    override fun onInitializedObservables() {
        // Nothing
    }

    fun doGetUsers(businessUnit: String) {
        // MutableLiveData.setValue must be called on the main thread.
        getUsersTrigger.value = businessUnit
    }
}
