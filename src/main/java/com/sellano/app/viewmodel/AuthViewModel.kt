/*
 * Handles login, logout and the routing after the splash screen. doLogin records which path
 * started the request and calls login. login puts the credentials into loginTrigger, which
 * launchLiveData turns into a LoginUseCase call published as loginResult. onLoginResultSuccess
 * either passes a password login to LoginManager or goes straight to onLoginSuccessful, which
 * checks the user type and picks the next screen. Logout clears tokens, settings and the database
 * and enqueues a WorkManager job to delete the FCM token, while a successful login or splash
 * enqueues the save job.
 */
package com.sellano.app.viewmodel

import android.app.Application
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.sellano.app.R
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.legalleads.model.usecase.LoginUseCase
import com.sellano.app.legalleads.model.worker.DeleteFcmTokenWorker
import com.sellano.app.legalleads.model.worker.SaveFcmTokenWorker
import com.sellano.app.lib.pinlogin.LoginManager
import com.sellano.app.lib.pinlogin.PinLoginListener
import com.sellano.app.manager.DatabaseManager
import com.sellano.app.model.ApiResult
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.IntentUtil
import com.sellano.app.util.getString
import com.sellano.app.util.launchLiveData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.inject

class AuthViewModel(application: Application) : BaseViewModel(application) {
    var isLoginButtonEnabled = ObservableBoolean(true)
    var errorMessage = ObservableField("")
    var username = ObservableField("")
    var password = ObservableField("")
    private val credentialStorage: CredentialStorage by inject()

    /**
     * This gives an empty string, not null, when no token is stored.
     */
    internal val accessToken get() = credentialStorage.accessToken ?: ""
    private val databaseManager: DatabaseManager by inject()

    /**
     * LoginManager is built on first use and takes the activity available at that moment.
     */
    private val loginManager: LoginManager by lazy {
        LoginManager(activity, PinLoginListener(this))
    }

    fun login(username: String, password: String) {
        // The pair stays in loginTrigger after the request starts, and onLoginResultSuccess reads
        // it back later.
        loginTrigger.value = Pair(username, password)
    }

    private val login: LoginUseCase by inject()
    private val loginTrigger = MutableLiveData<Pair<String, String>>()
    private val loginLiveData = launchLiveData(loginTrigger) {
        login.execute(it.first, it.second)
    }
    val loginResult: LiveData<ApiResult<UserProfile>> = loginLiveData.toSingleEvent()

    val isLoggedIn: Boolean get() = credentialStorage.isLoggedIn

    fun onClickForgotPassword(view: View) {
        activity.startActivity(
                IntentUtil.viewWebLink("https://portal.leadsapp.example/site/forgotPassword")
        )
    }

    fun onClickSignUp(view: View) {
        activity.screenNavigator.showSignUpActivity()
    }

    fun onClickLogout(view: View) {
        pickerDialog.showMessageDialog(
                getString(R.string.title_confirm_logout),
                getString(R.string.message_confirm_logout),
                R.string.button_logout,
                R.string.button_cancel, true, null, null) { logout() }
    }

    private fun clearEverything(deleteProfile: Boolean = false) {
        clearDatabase()
    }

    /**
     * This clears the PIN manager session, the tokens and the user in settings, but leaves the
     * database contents and the FCM token alone.
     */
    private fun doLogout() {
        clearCredentials()
        databaseManager.logout()
        settings.logoutUser()
    }

    private fun deleteFcmToken() {
        val inputData = Data.Builder()
            .build()

        val saveFcmTokenWorkQuery = OneTimeWorkRequest.Builder(DeleteFcmTokenWorker::class.java)
            .setInputData(inputData).addTag("DeleteFcmToken").build()

        WorkManager.getInstance(activity).enqueue(saveFcmTokenWorkQuery)
    }

    private fun saveFcmToken() {
        val inputData = Data.Builder()
            .build()

        val saveFcmTokenWorkQuery = OneTimeWorkRequest.Builder(SaveFcmTokenWorker::class.java)
            .setInputData(inputData).addTag("SaveFcmTokenWorker").build()

        WorkManager.getInstance(activity).enqueue(saveFcmTokenWorkQuery)
    }

    /**
     * Unlike logout, this keeps the database and the FCM token and does not finish the current
     * activity.
     */
    internal fun reLogin() {
        doLogout()
        screenNavigator.showLoginActivity()
    }

    private fun logout() {
        doLogout()
        clearEverything()
        deleteFcmToken()
        screenNavigator.showLoginActivity()
        // The activity finishes only after the login screen has been started from it.
        activity.finish()
    }

    private fun clearDatabase() {
        GlobalScope.launch {
            databaseManager.clear()
        }
    }

    private fun clearCredentials() {
        loginManager.onSystemLogout()
        credentialStorage.clearTokens()
    }

    fun onClickPinLogin(view: View) {
        loginManager.onOpenLoginScreen()
    }

    init {
        username.set(settings.username)
    }

    fun onClickLogin() {
        // The !! calls throw if either field was ever set to null.
        val email = username.get()!!
        val password = password.get()!!
        doLogin(false, email, password)
    }

    private fun checkIfPreviousUser(username: String) {
        // Logging in as a different user drops the previous user's settings and database, so no
        // data carries over between accounts.
        if (username != settings.username) {
            settings.logoutUser()
            clearDatabase()
        }
    }

    /** Set by doLogin: a login with the credentials the PIN / biometric manager handed back. */
    private var isFromLoginManager = false

    fun doLogin(isFromLoginManager: Boolean, username: String, password: String) {
        // The flag is stored before the request starts, so the result handlers can tell a PIN or
        // biometric login from a password login.
        this.isFromLoginManager = isFromLoginManager
        checkIfPreviousUser(username)
        isLoginButtonEnabled.set(false)
        login(username, password)
    }


    /**
     * A password login hands the credentials to the login manager, which may offer to create a
     * PIN and continues with onLoginSuccessful; a PIN / biometric login continues at once.
     */
    fun onLoginResultSuccess() {
        if (isFromLoginManager) {
            onLoginSuccessful()
        } else {
            // This depends on login having run, because loginTrigger then holds the credentials
            // that were just accepted.
            loginTrigger.value!!.let { loginManager.onSystemLoginSuccess(it.first, it.second) }
        }
    }

    /** Stored credentials the login manager handed back were refused: it shows its own error. */
    fun onLoginResultFailed() {
        // A failed password login does nothing here.
        if (isFromLoginManager) loginManager.onSystemLoginFailed()
    }

    fun onInitLogin() {
        clearCredentials()
    }

    fun onSplashFinished() {
        // Onboarding comes first, then home for a logged-in user, otherwise login; in every case
        // the splash activity finishes.
        if (!settings.isOnboardingScreenShown) {
            screenNavigator.showOnboardingActivity()
        } else if (isLoggedIn) {
            saveFcmToken()
            screenNavigator.showHomeActivity()
        } else {
            screenNavigator.showLoginActivity()
        }
        activity.finish()
    }

    fun onLoginSuccessful() {
        saveFcmToken()
        // Only userTypeId 1 passes this check; any other user is logged out again and shown an
        // error.
        if (!checkUserAuthorization()) {
            onUnauthorizedUserTypeLogin()
            return
        }
        // The group call-forward screen wins until it has been shown, then the user call-forward
        // screen if its flag is set, otherwise home.
        if (!settings.isGroupCallForwardShown) {
            screenNavigator.showGroupCallForwardActivity()
        } else if (settings.isShowUserCallForwardAgain) {
            screenNavigator.showUserCallForwardActivity()
        } else {
            screenNavigator.showHomeActivity()
        }
    }

    private fun checkUserAuthorization(): Boolean {
        return 1 == settings.userProfile.userTypeId
    }

    fun onUnauthorizedUserTypeLogin() {
        doLogout()
        activity.showUnauthorizedUserError()
    }

    /**
     * This needs both the PIN login setting on and a PIN already stored.
     */
    val isPinLoginEnabled get() = loginManager.isPinLoginEnabled() && loginManager.isPinSet()

    val pinLoginIcon: Int get() {
        return if (loginManager.isBiometricLoginAvailable()) R.drawable.ic_face_login
        else R.drawable.ic_lock
    }

    /**
     * A constant, so the setting is always visible.
     */
    val isPinLoginSettingVisible = View.VISIBLE

    override fun onInitializedObservables() {
    }
}
