/*
 * Base class for screens that fixes the setup order in onViewCreated: view setup, then observers,
 * then background loading, with subclasses filling in each step. As a LoadingIndicator it picks
 * whichever progress widget the current layout holds: a pull-to-refresh spinner, a progress
 * layout, or else a modal progress dialog. Messages go to an overlay view when the layout has one
 * and fall back to a snackbar otherwise. The modal dialog reference is shared state: it exists
 * only while a dialog is shown, so repeated show calls never stack dialogs.
 */
package com.sellano.app.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.sellano.app.R
import com.sellano.app.R.id as ViewIds
import com.sellano.app.extension.findViewById
import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.model.ScreenNavigator
import com.sellano.app.model.livedata.LoadingIndicator
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.dialog.alert.MessageDialogFragment
import com.sellano.app.ui.dialog.alert.ProgressDialogFragment
import com.sellano.app.ui.view.MessageOverlayView
import com.sellano.app.util.logError

abstract class BaseFragment : Fragment(), LoadingIndicator {

    /**
     * Holds the menu last passed to onCreateOptionsMenu, and stays null until the options menu is
     * first created.
     */
    var menu: Menu? = null

    var activeSnackbar: Snackbar? = null

    /**
     * Non-null only while the modal progress dialog is shown; hideModalProgressDialog resets it so
     * the next show creates a new dialog.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null

    /**
     * The cast throws if the fragment is detached (activity is null) or if the host is not a
     * BaseActivity.
     */
    val parentActivity: BaseActivity
        get() = activity as BaseActivity

    /**
     * Created on first access and bound to the activity the fragment had at that moment.
     */
    val screenNavigator: ScreenNavigator by lazy {
        ScreenNavigatorImpl(parentActivity as AppCompatActivity)
    }

    /**
     * Unlike this fragment's own indicator, this one ignores the swipe refresh layout and
     * textLoading, and uses only layoutProgress or the modal dialog.
     */
    val postCallLoadingIndicator: LoadingIndicator by lazy {
        object : LoadingIndicator {

            /**
             * Looked up once, when the lazy value is first read; a layoutProgress view that
             * appears later is never seen.
             */
            val layoutProgress: View? = findViewById(ViewIds.layoutProgress)

            override fun showLoadingIndicator() {
                if (layoutProgress != null) {
                    layoutProgress.visibility = View.VISIBLE
                } else {
                    showModalProgressDialog()
                }
            }

            override fun updateProgress(progress: Int) {

            }

            override fun hideLoadingIndicator() {
                if (layoutProgress != null) {
                    layoutProgress.visibility = View.GONE
                } else {
                    hideModalProgressDialog()
                }
            }

        }

    }

    open fun updateMenu(menu: Menu?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only view setup depends on being added; observers and loading run either way.
        if (isAdded) {
            initViews(view)
        }
        // Observers are registered before loadOnBackground, so results posted by the load already
        // have a listener.
        initObservables()
        loadOnBackground()
    }

    /**
     * Init all views
     */
    abstract fun initViews(rootView: View)

    /**
     * Init all LiveData observers
     */
    protected open fun initObservables() {}

    /**
     * Load data on background
     */
    open fun loadOnBackground() {}

    /**
     * Reload when network connectivity changed
     */
    open fun reloadOnNetworkConnected() {}

    /**
     * Set or clear FLAG_SECURE on the activity window.
     */
    protected fun setSecureFlag(isSecure: Boolean) {
        // With no activity or window this does nothing.
        with(activity?.window) {
            if (this != null) {
                if (isSecure) {
                    // The second argument is the mask, so only the FLAG_SECURE bit changes and
                    // other window flags stay as they are.
                    setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Stored before updateMenu runs, so overrides can also reach the menu later through the
        // field.
        this.menu = menu

        updateMenu(menu)

        super.onCreateOptionsMenu(menu, menuInflater)
    }

    /**
     * To Handle back press in Fragment
     *
     * @return true if fragment doesn't allow to pop
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Finish the parent activity after its transition.
     */
    fun finish() {
        activity?.finishAfterTransition()
    }

    override fun showLoadingIndicator() {
        // Priority is swipe refresh, then layoutProgress, then the modal dialog; a layout with
        // both a swipeRefreshLayout and a layoutProgress shows only the refresh spinner.
        // textLoading is shown on its own, whichever branch runs.
        val layout: SwipeRefreshLayout? = findViewById(ViewIds.swipeRefreshLayout) as SwipeRefreshLayout?
        val progressLayout: View? = findViewById(ViewIds.layoutProgress)
        val textLoading: View? = findViewById(ViewIds.textLoading)
        textLoading?.visibility = View.VISIBLE
        when {
            layout != null -> layout.isRefreshing = true
            progressLayout != null -> progressLayout.visibility = View.VISIBLE
            else -> {
                showModalProgressDialog()
            }
        }
    }

    override fun updateProgress(progress: Int) {
    }

    override fun hideLoadingIndicator() {

        // Uses the same lookups and priority as showLoadingIndicator, so it hides whatever that
        // method showed, provided the layout has not changed in between.
        val layout: SwipeRefreshLayout? = findViewById(ViewIds.swipeRefreshLayout) as SwipeRefreshLayout?
        val progressLayout: View? = findViewById(ViewIds.layoutProgress)
        val textLoading: View? = findViewById(ViewIds.textLoading)
        textLoading?.visibility = View.GONE
        when {
            layout != null -> layout.isRefreshing = false
            progressLayout != null -> progressLayout.visibility = View.GONE
            else -> hideModalProgressDialog()
        }
    }

    protected fun showModalProgressDialog() {
        // This guard makes repeated calls show a single dialog, tagged "progress_modal".
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(
                false,
                ""
            ).apply {
                show(
                    this@BaseFragment.requireFragmentManager(),
                    "progress_modal"
                )
            }
        }
    }

    protected fun hideModalProgressDialog() {
        // Dismissing with state loss allowed lets this run even after the fragment's state has
        // been saved.
        progressDialogFragment?.dismissAllowingStateLoss()
        progressDialogFragment = null
    }


    fun showErrorMessage(message: String, callback: (() -> Unit)?) {
        val textOverlayLayout: MessageOverlayView? =
            findViewById(ViewIds.textOverlayLayout) as MessageOverlayView?
        if (textOverlayLayout != null) {
            // The overlay gets false plus the callback; the snackbar fallback receives only the
            // message and callback.
            textOverlayLayout.showErrorMessage(message, false, callback)
        } else {
            logError("${javaClass.simpleName} has no  textOverlaylayout!!!")
            showSnackbarMessage(message, callback = callback)
        }
    }

    fun showSuccessMessage(
        message: String,
        icon: Int? = null,
        subTitle: String? = null,
        callback: (() -> Unit)? = null
    ) {
        val textOverlayLayout: MessageOverlayView? =
            findViewById(ViewIds.textOverlayLayout) as MessageOverlayView?
        if (textOverlayLayout != null) {
            // In the snackbar fallback, icon and subTitle are dropped.
            textOverlayLayout.showSuccessMessage(message, icon, subTitle, callback)
        } else {
            logError("${javaClass.simpleName} has no  textOverlayLayout!!!")
            showSnackbarMessage(message, callback = callback)
        }
    }

    fun showMessageDialog(
        title: String?,
        message: String,
        callback: (() -> Unit)? = null
    ) {

        // On the positive button the dialog is dismissed first, then the optional callback runs.
        MessageDialogFragment.newInstance(
            title,
            message,
            R.string.button_ok,
            buttonPositiveColor = R.color.blueAccent
        ) { dialog, _ ->
            dialog.dismiss()
            if (callback != null) {
                callback.invoke()
            }
        }.show(
            requireFragmentManager(), "message_dialog"
        )
    }

    fun showProgressWithMessage(
        message: String,
        icon: Int? = null,
        callback: (() -> Unit)? = null
    ) {
        val textOverlayLayout: MessageOverlayView? =
            findViewById(ViewIds.textOverlayLayout) as MessageOverlayView?
        if (textOverlayLayout != null) {
            textOverlayLayout.showProgressWithMessage(message, icon, callback)
        } else {
            logError("${javaClass.simpleName} has no  textOverlayLayout!!!")
            // The snackbar fallback shows only the message; icon is dropped.
            showSnackbarMessage(message, callback = callback)
        }
    }

    fun hideProgressWithMessage(callback: (() -> Unit)? = null) {
        // With no overlay this does nothing: the callback is never invoked and a snackbar shown by
        // showProgressWithMessage stays.
        val view = findViewById(ViewIds.textOverlayLayout) as MessageOverlayView?
        view?.hideProgressWithMessage(callback)
    }
}
