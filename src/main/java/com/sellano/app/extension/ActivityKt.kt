/*
 * Extension functions for the app's activities. They set up the toolbar and action bar, swap
 * fragments with optional enter/exit animations, request permissions, start activities, and show
 * snackbars, toasts and dialogs. They also open the overlay-permission screens, watch keyboard
 * visibility, seed the navigation graph's start arguments and copy text to the clipboard. Snackbar
 * helpers share the BaseActivity's activeSnackbar field with dismissSnackbar, so only a snackbar
 * stored there can be hidden early. Most helpers assume the layout has the toolbar, coordinator or
 * navHostFragment ids and throw or fall back when they are missing.
 */
package com.sellano.app.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.sellano.app.R
import com.sellano.app.R.id as ViewIds
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.dialog.alert.MessageDialogFragment
import com.sellano.app.util.DeviceUtil
import android.content.DialogInterface

/**
 * Installs the layout's toolbar as the action bar, then sets the title and the up button. A
 * homeIcon of 0 keeps the default up indicator. The non-null assertions throw if the layout has no
 * view with the toolbar id.
 */
fun BaseActivity.setupToolbar(
    title: String,
    showHomeAsUp: Boolean = false,
    homeIcon: Int = 0
) {
    setSupportActionBar(getToolbar())
    supportActionBar!!.apply {
        setSupportActionBar(getToolbar())
        setTitle(title)
        setDisplayShowHomeEnabled(showHomeAsUp)
        setDisplayHomeAsUpEnabled(showHomeAsUp)
        if (homeIcon != 0) {
            setHomeAsUpIndicator(homeIcon)
        }
    }
}

/**
 * Hides the up button, and does nothing when the activity has no action bar.
 */
fun BaseActivity.hideHomeButton() {
    supportActionBar?.apply {
        setDisplayShowHomeEnabled(false)
        setDisplayHomeAsUpEnabled(false)
    }
}

/**
 * Unlike hideHomeButton, this throws if no action bar has been set yet.
 */
fun AppCompatActivity.setDisplayHomeButton(visible: Boolean) {
    supportActionBar!!.apply {
        setDisplayShowHomeEnabled(visible)
        setDisplayHomeAsUpEnabled(visible)
    }
}

/**
 * A colorResId of 0 leaves the icon untinted. Otherwise SRC_ATOP paints the colour over the
 * drawable's opaque pixels, keeping its shape.
 */
fun AppCompatActivity.setToolbarIcon(drawableResId: Int, colorResId: Int) {
    val icon = ContextCompat.getDrawable(this, drawableResId)
    if (colorResId != 0) {
        icon!!.setColorFilter(
            ContextCompat.getColor(this, colorResId),
            PorterDuff.Mode.SRC_ATOP
        )
    }
    supportActionBar!!.apply {
        setHomeAsUpIndicator(icon)
    }
}

fun AppCompatActivity.getToolbar() = findViewById<Toolbar>(ViewIds.toolbar)!!

/**
 * The JvmName keeps this getter from clashing with getToolbar() on the JVM, since both would
 * compile to the same method signature.
 */
val AppCompatActivity.toolbar: Toolbar
    @JvmName("toolbarView") get() = getToolbar()

fun AppCompatActivity.setStatusBarColor(color: Int) {
    window.setStatusBarColor(color)
}

/**
 * Adds or clears the window's translucent-status flag, letting content draw under the status bar.
 */
fun AppCompatActivity.setStatusBarTranslucent(makeTranslucent: Boolean) {
    if (makeTranslucent) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}

/**
 * Replaces whatever is in containerId with the fragment, and applies the animations only when both
 * are given. The tag is the class's simple name cut to 16 characters, e.g. ProductDetailsFragment
 * becomes ProductDetailsFr. commit() schedules the transaction rather than running it at once.
 */
fun AppCompatActivity.changeFragment(
    containerId: Int,
    fragment: Fragment,
    inAnim: Int? = null,
    outAnim: Int? = null
) {
    val fragmentName = fragment.javaClass.simpleName
    supportFragmentManager.beginTransaction()
        .apply {
            if (inAnim.isNotNull() && outAnim.isNotNull()) {
                setCustomAnimations(inAnim!!, outAnim!!)
            }
        }.replace(
            containerId,
            fragment,
            fragmentName.substring(0, fragmentName.length.coerceAtMost(16))
        ).commit()
}

/**
 * Returns true only when every permission is already granted, so an empty array gives true.
 * Otherwise only the denied ones are requested, when asked, and false is returned at once. E.g.
 * with three permissions and one denied, just that one is requested and the result is false.
 */
fun AppCompatActivity.checkAppPermissions(
    permissions: Array<String>,
    requestCode: Int,
    shouldRequestIfDenied: Boolean
): Boolean {
    permissions
        .filter {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
        .apply {
            if (isNotEmpty()) {
                if (shouldRequestIfDenied) {
                    ActivityCompat.requestPermissions(
                        this@checkAppPermissions,
                        toTypedArray(), requestCode
                    )
                }
                // This return leaves checkAppPermissions itself, because apply's lambda is inline.
                return false
            }
        }
    return true
}

/**
 * A requestCode above 0 starts for a result. Zero or a negative value starts the activity plainly,
 * so no result comes back.
 */
fun AppCompatActivity.startClassActivity(
    cls: Class<*>,
    extras: Bundle? = null,
    requestCode: Int = 0
) {
    val intent = Intent(this, cls)
    if (extras.isNotNull()) {
        intent.putExtras(extras!!)
    }
    if (requestCode > 0) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * Builds scene-transition options from the view/transition-name pairs, so the shared elements
 * animate into the started activity.
 */
fun AppCompatActivity.startActivityForResult(
    intent: Intent,
    requestCode: Int,
    vararg pairs: Pair<View, String>
) {
    val options: ActivityOptionsCompat = if (pairs.isNotEmpty()) {
        ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            *pairs
        )
    } else {
        ActivityOptionsCompat.makeSceneTransitionAnimation(this)
    }
    startActivityForResult(intent, requestCode, options.toBundle())
}

/**
 * Dismisses and forgets the stored snackbar. A snackbar never stored in activeSnackbar is not
 * reached.
 */
fun BaseActivity.dismissSnackbar() {
    if (activeSnackbar.isNotNull()) {
        activeSnackbar!!.dismiss()
        activeSnackbar = null
    }
}

/**
 * finish() runs when the snackbar is dismissed for any reason, including its timeout. Without a
 * coordinator it falls back to a toast and the activity is not finished.
 */
fun BaseActivity.showErrorThenExit(message: String) {
    showSnackbarMessage(message, callback = {
        finish()
    })
}

fun BaseActivity.showSnackbarMessage(
    message: String,
    messageTextColor: Int = 0,
    actionText: String? = null,
    actionTextColor: Int = 0,
    showOnTop: Boolean = false,
    onClickListener: View.OnClickListener? = null,
    callback: (() -> Unit)? = null
) {
    // No coordinator in the layout means no snackbar, so the message shows as a toast and every
    // other option is ignored.
    val coordinator = findViewById<CoordinatorLayout>(ViewIds.coordinator)
    if (coordinator.isNull()) {
        showToastMessage(message)
        return
    }

    // A message with no action lasts LENGTH_LONG. One with an action stays until the action is
    // tapped or it is dismissed.
    val snackbar = Snackbar.make(
        coordinator!!, message,
        if (actionText.isNull()) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE
    )
    if (showOnTop) {
        val view = snackbar.view
        // Snackbar.make put the view inside the coordinator, so its layout params are
        // CoordinatorLayout's and the gravity can be moved to the top.
        val params: CoordinatorLayout.LayoutParams = view.layoutParams
                as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        view.layoutParams = params
    }
    when {
        // With a callback, dismissal runs only that callback and leaves activeSnackbar as it is.
        // Without one, dismissal clears activeSnackbar.
        callback.isNotNull() -> {
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    callback!!.invoke()
                }
            })
        }
        else -> {
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar1: Snackbar, event: Int) {
                    activeSnackbar = null
                }
            })
        }
    }

    if (actionText.isNotNull()) {
        // Only snackbars with an action are stored, so dismissSnackbar can close an indefinite
        // one.
        activeSnackbar = snackbar
        // The action closes the snackbar and clears the field before passing the click on to the
        // caller's listener.
        snackbar.setAction(actionText) { view ->
            snackbar.dismiss()
            activeSnackbar = null
            onClickListener?.onClick(view)
        }
        if (actionTextColor != 0) {
            snackbar.setActionTextColor(ContextCompat.getColor(this, actionTextColor))
        }
    }
    snackbar.show()
}

fun BaseActivity.showSnackbarMessageOnTop(message: String) {
    val coordinator = findViewById<CoordinatorLayout>(ViewIds.coordinator)
    if (coordinator.isNull()) {
        showToastMessage(message)
        return
    }

    // Always stored, even without an action, so dismissSnackbar can hide it before its long
    // timeout ends.
    val snackbar = Snackbar.make(coordinator!!, message, Snackbar.LENGTH_LONG)
    val view = snackbar.view
    val params = view.layoutParams as CoordinatorLayout.LayoutParams
    params.gravity = Gravity.TOP
    view.layoutParams = params
    activeSnackbar = snackbar
    snackbar.show()
}

fun AppCompatActivity.showDialog(tag: String, dialog: DialogFragment) {
    dialog.show(supportFragmentManager, tag)
}

/**
 * Every message dialog shares the tag "message_dialog". A positiveId or negativeId of 0 is passed
 * on to MessageDialogFragment as is.
 */
fun AppCompatActivity.showMessageDialog(
    title: String? = null,
    message: String,
    positiveId: Int = 0,
    negativeId: Int = 0,
    cancelable: Boolean = true,
    buttonPositiveColor: Int? = null,
    onClickListener: DialogInterface.OnClickListener? = null
) {
    showDialog(
        "message_dialog", MessageDialogFragment.newInstance(
            title,
            message,
            positiveId,
            negativeId,
            cancelable,
            buttonPositiveColor,
            onClickListener
        )
    )
}


/**
 * The five wrappers below each call changeFragment with a fixed pair of enter/exit animations from
 * the app or platform resources.
 */
fun AppCompatActivity.slideFragmentFromLeft(containerId: Int, fragment: Fragment) {
    changeFragment(
        containerId,
        fragment,
        R.anim.activity_slide_lr_in,
        R.anim.activity_slide_lr_out
    )
}

fun AppCompatActivity.slideFragmentFromRight(containerId: Int, fragment: Fragment) {
    changeFragment(
        containerId,
        fragment,
        R.anim.activity_slide_rl_in,
        R.anim.activity_slide_rl_out
    )
}

fun AppCompatActivity.slideFragmentUp(containerId: Int, fragment: Fragment) {
    changeFragment(
        containerId,
        fragment,
        R.anim.slide_up,
        android.R.anim.fade_out
    )
}

fun AppCompatActivity.fadeFragmentIn(containerId: Int, fragment: Fragment) {
    changeFragment(
        containerId,
        fragment,
        android.R.anim.fade_in,
        android.R.anim.fade_out
    )
}

fun AppCompatActivity.flipFragment(containerId: Int, fragment: Fragment) {
    changeFragment(
        containerId,
        fragment,
        R.anim.card_flip_left_in,
        R.anim.card_flip_left_out
    )
}

// The animation argument is ignored; the fragment is replaced without custom animations.
fun AppCompatActivity.changeFragment(
    containerId: Int, fragment: Fragment,
    animation: Animation? = null
) {
    changeFragment(containerId, fragment, null, null)
}

/**
 * On MIUI it tries two security-centre editors in turn, then the app-details screen. Elsewhere it
 * opens the standard overlay-permission screen for this package. Every path uses the same request
 * code, so one onActivityResult branch handles them all. A missing target activity throws, which
 * moves on to the next try.
 */
fun AppCompatActivity.showScreenOverlaySettings() {
    if (DeviceUtil.isMIUI()) {
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            );
            intent.putExtra("extra_pkgname", packageName);
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST);
        } catch (e1: Exception) {
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                );
                intent.putExtra("extra_pkgname", packageName);
                startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST);
            } catch (e2: Exception) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.data = Uri.fromParts("package", packageName, null);
                startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST);
            }
        }
    } else {
        startActivityForResult(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${packageName}")
            ),
            ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST
        )
    }
}

/**
 * Returns true when the overlay permission is already held. Otherwise it shows a non-cancelable
 * dialog with MIUI-specific wording and returns false straight away. The settings screen opens
 * only from the dialog's button.
 */
fun BaseActivity.checkOverlayPermission(): Boolean {
    if (!DeviceUtil.checkOverlayPermission(this)) {
        var title: Int = R.string.title_display_over_other_apps
        var contentMessageId: Int = R.string.message_enable_display_over_other_apps
        if (DeviceUtil.isMIUI()) {
            title = R.string.title_display_popup_window
            contentMessageId = R.string.message_enable_dialog_popup
        }
        pickerDialog.showMessageDialog(
            getString(title),
            getString(contentMessageId),
            R.string.button_goto_settings,
            0,
            false,
            null,
            null,
            {
                showScreenOverlaySettings()
            }
        )
        return false
    }
    return true
}

fun BaseActivity.setKeyboardListener(onKeyboardVisible: ((Boolean) -> Unit)) {
    val contentView = findViewById<ViewGroup>(android.R.id.content)
    val activityRootView = contentView!!.getChildAt(0)

    activityRootView.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            private val defaultKeyboardDP = 180

            // 180 + 48 = 228 dp. At a density of 2.0 this is 456 px.
            private val estimatedKeyboardDP = defaultKeyboardDP +
                    48
            // Reused on every layout pass, so no Rect is allocated each time.
            private val r = Rect()

            // Starts false, so a first layout with the keyboard hidden fires nothing.
            private var wasOpened = false

            override fun onGlobalLayout() {
                val estimatedKeyboardHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    estimatedKeyboardDP.toFloat(),
                    activityRootView.resources.displayMetrics
                ).toInt()

                activityRootView.getWindowVisibleDisplayFrame(r)

                // The keyboard counts as shown when the hidden part of the root view is at least the estimated height
                val heightDiff =
                    activityRootView.rootView.height - (r.bottom - r.top)
                // E.g. a root of 2400 px with a visible frame of 1500 px gives a difference of 900
                // ≥ 456, so the keyboard is shown.
                val isShown = heightDiff >= estimatedKeyboardHeight
                // The listener fires only when the state flips, not on every layout pass.
                if (isShown == wasOpened) {
                    return
                }
                wasOpened = isShown
                onKeyboardVisible(isShown)
            }
        })
}

/**
 * Inflates the navigation graph, swaps its start destination, and lets the caller fill the
 * argument bundle before setGraph, so the start fragment receives them. The cast throws if no
 * fragment has the navHostFragment id.
 */
fun BaseActivity.setStartDestinationArguments(
    navigationId: Int,
    startDestinationId: Int,
    setArguments: (Bundle) -> Unit
) {
    val navHostFragment = supportFragmentManager.findFragmentById(
        ViewIds.navHostFragment
    ) as NavHostFragment
    val inflater = navHostFragment.navController.navInflater
    val graph = inflater.inflate(navigationId)
    graph.setStartDestination(startDestinationId)
    val extras = Bundle()
    setArguments(extras)
    navHostFragment.navController.setGraph(graph, extras)
}

/**
 * Replaces the primary clip with the text, labelled "clipboard".
 */
fun BaseActivity.copyTextToClipBoard(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("clipboard", text))
}

/**
 * The request code for every overlay-settings screen opened by showScreenOverlaySettings.
 */
private const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST = 1234
private const val REQUEST_ALL_PERMISSIONS = 201
