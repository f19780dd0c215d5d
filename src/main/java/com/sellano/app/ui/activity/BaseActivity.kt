/*
 * Base screen for the app: onCreate runs a fixed chain of hooks that subclasses override, then
 * registers a notification broadcast receiver that onDestroy unregisters. The loading indicator
 * picks its widget from whatever the layout contains: a progress overlay, then a swipe-refresh
 * layout, then a modal dialog. Connectivity is checked on every resume and on network callbacks,
 * and a stored last state decides when to trigger a reload. Push callbacks surface as snackbars
 * whose actions open the related screen.
 */
package com.sellano.app.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.sellano.app.R
import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.legalleads.feature.home.LeadsViewModel
import com.sellano.app.legalleads.feature.notification.NotificationBroadcastReceiver
import com.sellano.app.legalleads.feature.notification.NotificationHandler
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.legalleads.model.data.PushData
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.lib.connectivity.NetworkListenerInitializer
import com.sellano.app.lib.notifications.PushNotificationUtil
import com.sellano.app.model.ScreenNavigator
import com.sellano.app.model.Settings
import com.sellano.app.model.livedata.LoadingIndicator
import com.sellano.app.ui.dialog.PickerDialog
import com.sellano.app.ui.dialog.providePickerDialog
import com.sellano.app.ui.dialog.alert.ProgressDialogFragment
import com.sellano.app.ui.view.MessageOverlayView
import com.sellano.app.util.DeviceUtil
import com.sellano.app.util.logError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseActivity : AppCompatActivity(), LoadingIndicator, NotificationHandler,
    NetworkListenerInitializer.NetworkChangeListener {

    /**
     * Koin resolves these on first access, not when the activity is constructed; leadsViewModel is
     * scoped to this activity.
     */
    protected val pushDataUtil: PushNotificationUtil by inject()
    protected val leadRepository: LeadRepository by inject()
    protected val leadsViewModel: LeadsViewModel by viewModel()
    val settings: Settings by inject()

    val pickerDialog: PickerDialog by lazy { providePickerDialog(this) }
    val screenNavigator: ScreenNavigator by lazy { ScreenNavigatorImpl(this) }
    /**
     * One lazy instance is shared so the receiver registered in onCreate is the same object
     * unregistered in onDestroy.
     */
    private val notificationBroadcastReceiver: NotificationBroadcastReceiver by lazy {
        NotificationBroadcastReceiver()
    }

    /** tracks if the activity is active (onResume/onPause) */
    var isActive: Boolean = false
        private set
    /**
     * A non-null value means a modal progress dialog is currently shown; this guards against
     * stacking a second one.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null
    var activeSnackbar: Snackbar? = null
    var menu: Menu? = null
        protected set
    var popupWindow: PopupWindow? = null
    /**
     * Starts false, so the first resume with a network counts as a transition and calls
     * reloadOnNetworkConnected.
     */
    private var isPreviouslyConnected = false
    /**
     * Unlike the activity's own indicator, this one never uses the swipe-refresh layout. The
     * overlay view is looked up once, when this object is first built, so first access must come
     * after setContentView; otherwise it stays null and every call falls back to the modal dialog.
     */
    val postCallLoadingIndicator: LoadingIndicator by lazy {
        object : LoadingIndicator {

            /** progress overlay layout **/
            val layoutProgress: View? = findViewById(R.id.layoutProgress)

            override fun showLoadingIndicator() {
                // falls back to a modal dialog when there is no progress overlay
                if (layoutProgress != null) {
                    layoutProgress.visibility = View.VISIBLE
                } else {
                    showModalProgressDialog()
                }
            }

            override fun updateProgress(progress: Int) {}

            override fun hideLoadingIndicator() {
                if (layoutProgress != null) {
                    layoutProgress.visibility = View.GONE
                } else {
                    hideModalProgressDialog()
                }
            }
        }
    }

    /**
     * Null or a dismissed snackbar gives false.
     */
    val hasActiveSnackbar: Boolean
        get() = (activeSnackbar?.isShown == true)

    /**
     * Prevent screenshots/screen recording
     */
    protected fun secureScreen() {
        // Passing FLAG_SECURE as both value and mask changes only that bit and leaves the other
        // window flags untouched.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * The order matters: saved state is read before the layout is set, views exist before
     * initViews binds them, and observers are attached before loadOnBackground starts work whose
     * results they receive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createSavedInstanceState(savedInstanceState)
        setContentView()
        initViews()
        initObservables()
        loadOnBackground()
        registerBroadcastReceivers()
    }


    open fun createSavedInstanceState(savedInstanceState: Bundle?) {}
    abstract fun setContentView()
    open fun initViews() {}
    open fun initObservables() {}
    open fun loadOnBackground() {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept so subclasses can call updateMenu again later with the stored menu.
        this.menu = menu
        updateMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    protected open fun updateMenu(menu: Menu?) {

    }

    override fun onResume() {
        super.onResume()
        // Notification snackbars for new texts are shown only while this flag is true.
        isActive = true
        checkNetworkConnectivity()
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    /**
     * notify user when network is disconnected
     */
    fun checkNetworkConnectivity() {
        // Trace: previous false and now true hides the error and reloads; previous true and now
        // true only hides the error; now false shows a sticky error and records false, so the next
        // connect reloads.
        val isNetworkConnected = DeviceUtil.isNetworkConnected(this)
        // Show no internet connection message.
        if (!isNetworkConnected) {
            val message = getString(R.string.standard_error_no_internet_connection)
            showErrorMessage(message, true)
        } else {
            hideErrorMessage()
            if (isNetworkConnected != isPreviouslyConnected) {
                reloadOnNetworkConnected()
            }
        }
        isPreviouslyConnected = isNetworkConnected
    }

    /**
     * Both callbacks share one check, and the stored previous state decides whether a reload
     * happens.
     */
    override fun onReconnected() = checkNetworkConnectivity()
    override fun onDisconnected() = checkNetworkConnectivity()
    override fun showNetworkConnectionError() = showSnackbarMessage(getString(R.string.standard_error_no_internet_connection))

    open fun reloadOnNetworkConnected() {}
    open fun hideErrorMessage() {}

    /**
     * Views are looked up on every call. The overlay wins over swipe refresh, and the modal dialog
     * is used only when neither exists; hideLoadingIndicator follows the same order, so a show and
     * hide pair act on the same widget.
     */
    override fun showLoadingIndicator() {
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val layoutProgress = findViewById<View>(R.id.layoutProgress)
        when {
            layoutProgress != null -> layoutProgress.visibility = View.VISIBLE
            swipeRefreshLayout != null -> swipeRefreshLayout.isRefreshing = true
            else -> showModalProgressDialog()
        }
    }

    override fun updateProgress(progress: Int) {
        val progressLayout = findViewById<View>(R.id.layoutProgress)
        // Only the overlay's progress bar is updated; without an overlay this does nothing.
        val progressBar = progressLayout?.findViewById<ProgressBar>(R.id.progressBar)
        progressBar?.let {
            it.progress = progress
        }
    }

    override fun hideLoadingIndicator() {
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val layoutProgress = findViewById<View>(R.id.layoutProgress)
        when {
            layoutProgress != null -> layoutProgress.visibility = View.GONE
            swipeRefreshLayout != null -> swipeRefreshLayout.isRefreshing = false
            else -> hideModalProgressDialog()
        }
    }

    protected fun showModalProgressDialog() {
        // The tag "progress_modal" identifies the dialog in the fragment manager.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(false, "")
            progressDialogFragment?.show(supportFragmentManager, "progress_modal")
        }
    }

    protected fun hideModalProgressDialog() {
        // Dismissing with state loss avoids an exception when hiding after state has been saved,
        // and clearing the field lets the next show create a fresh dialog.
        progressDialogFragment?.dismissAllowingStateLoss()
        progressDialogFragment = null
    }

    /**
     * Uses the layout's message overlay when present. Otherwise it logs the missing view and falls
     * back to a snackbar, which does not receive isSticky.
     */
    open fun showErrorMessage(
        message: String,
        isSticky: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        val errorMessageContainer = findViewById<MessageOverlayView>(R.id.textOverlayLayout)
        if (errorMessageContainer != null) {
            errorMessageContainer.showErrorMessage(message, isSticky, callback)
        } else {
            val logMessage = this@BaseActivity::class.java.simpleName + " has no  textOverlaylayout!!!"
            logError(logMessage)
            showSnackbarMessage(message, callback = callback)
        }
    }

    fun showSuccessMessage(
        message: String,
        @DrawableRes icon: Int? = null,
        subTitle: String? = null,
        callback: (() -> Unit)? = null
    ) {
    }

    fun showProgressWithMessage(
        message: String,
        @DrawableRes icon: Int? = null,
        callback: (() -> Unit)? = null
    ) {
    }

    fun hideProgressWithMessage(callback: (() -> Unit)? = null) {
    }

    fun showUnauthorizedUserError() {
        // The dialog cannot be cancelled, so the only way out is the exit button, which finishes
        // this activity.
        pickerDialog.showMessageDialog(
            dialogTitle = getString(R.string.title_access_denied),
            dialogMessage = getString(R.string.error_unauthorized_user),
            positiveButton = R.string.button_exit,
            cancelable = false,
            onClickPositiveButton = { finish() })
    }

    private fun registerBroadcastReceivers() {
        notificationBroadcastReceiver.registerBroadcastReceivers(this)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, pairing with the registration made at the end of onCreate.
        unregisterReceiver(notificationBroadcastReceiver)
        super.onDestroy()
    }

    override fun onNewSmsReceived(data: PushData) {
        // Messages arriving while the activity is paused are dropped, not queued.
        if (isActive) {
            showSnackbarMessage(
                message = getString(R.string.message_new_text_from, data.fullName),
                messageTextColor = R.color.white,
                actionText = getString(R.string.button_view),
                actionTextColor = R.color.snackbar_button
            ) {
                pushDataUtil.startViewActivityForPushNotification(data)
            }
        }
    }

    override fun onMissedCallReceived(data: PushData) {}

    override fun onDisputeUpdateReceived(data: PushData) {}

    /**
     * Unlike new texts, this is not gated on isActive. The action clears lead filters before
     * navigating home so the refreshed list is unfiltered.
     */
    override fun onNewLeadReceived(data: PushData) {
        showSnackbarMessage(
            message = getString(R.string.message_new_leads_available),
            messageTextColor = R.color.white,
            actionText = getString(R.string.button_refresh_list),
            actionTextColor = R.color.snackbar_button
        ) {
            leadsViewModel.resetFilters()
            screenNavigator.showHomeActivity()
        }
    }
}
