/*
 * Robolectric tests of PIN and biometric sign-in. signInToHome logs in with a password and goes
 * home, pinLoginSwitch opens Settings from the drawer, and signOut confirms the sign-out dialog
 * and returns the login screen. The first test lets ShadowBiometricPrompt succeed both when the
 * switch is turned on and when signing back in. The second turns biometrics off so that the
 * six-digit PIN dialogs appear; pinDialog finds them by tag and enterPin fills them.
 * startedActivity waits for a started intent of the wanted class and skips the others.
 */
package com.sellano.app.legalleads.feature.login

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import com.sellano.app.R
import com.sellano.app.legalleads.feature.home.HomeActivity
import com.sellano.app.legalleads.feature.home.NavigationDrawerFragment
import com.sellano.app.lib.pinlogin.PinDialogFragment
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.ui.view.InputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Sign out from the home shell, and PIN / biometric sign-in: switched on in Settings after a
 * password login, then used on the login screen after signing out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinLoginTest {
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    /** Robolectric reports biometrics available: the fingerprint prompt stands for the PIN. */
    @Test
    fun signOutThenSignInWithTheBiometricLoginSwitchedOnInSettings() {
        val home = signInToHome()
        val switchPinLogin = pinLoginSwitch(home)
        switchPinLogin.performClick()
        // Turning on the switch starts a biometric prompt, which is polled for; then the shadow
        // reports success.
        AppDriver.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // A wait that never holds runs to its bound, letting the switch settle before it is
        // checked.
        AppDriver.waitUntil(2) { false }
        assertTrue(switchPinLogin.isChecked)

        val login = signOut(home)
        assertFalse(GlobalContext.get().get<CredentialStorage>().isLoggedIn)
        assertNull(GlobalContext.get().get<CredentialStorage>().password)
        // Sign-out leaves exactly one work item tagged DeleteFcmToken.
        assertEquals(1, WorkManager.getInstance(home).getWorkInfosByTag("DeleteFcmToken").get().size)

        // The end icon of the password field starts the quick sign-in, which here is the biometric
        // prompt.
        login.findViewById<View>(R.id.inputPassword).findViewById<View>(R.id.buttonEndIcon).performClick()
        AppDriver.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        startedActivity(login, HomeActivity::class.java)
        assertTrue(GlobalContext.get().get<CredentialStorage>().isLoggedIn)
    }

    @Test
    fun withoutBiometricsASixDigitPinIsCreatedInSettingsAndSignsInOnTheNextStart() {
        val context = RuntimeEnvironment.getApplication()
        // Biometrics are reported unavailable, so turning on the switch leads to the PIN dialogs
        // instead.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val home = signInToHome()
        val switchPinLogin = pinLoginSwitch(home)
        switchPinLogin.performClick()
        // create_pin_dialog is confirmed first, and then the same PIN is entered twice, in
        // enter_pin_dialog and in retype_pin_dialog.
        pinDialog(home, "create_pin_dialog").positiveButton().performClick()
        enterPin(pinDialog(home, "enter_pin_dialog"), "246810")
        enterPin(pinDialog(home, "retype_pin_dialog"), "246810")
        assertTrue(switchPinLogin.isChecked)

        signOut(home)
        val login = AppDriver.loginScreen() // a second start of the app
        login.findViewById<View>(R.id.inputPassword).findViewById<View>(R.id.buttonEndIcon).performClick()
        // The PIN saved before sign-out signs the user in from the new login screen.
        enterPin(pinDialog(login, "pin_login_dialog"), "246810")

        startedActivity(login, HomeActivity::class.java)
        assertTrue(GlobalContext.get().get<CredentialStorage>().isLoggedIn)
    }

    private fun signInToHome(): AppCompatActivity {
        val login = AppDriver.loginScreen()
        // Marking the group call-forward screen as shown lets the login reach home without the
        // first-run screens.
        GlobalContext.get().get<Settings>().isGroupCallForwardShown = true
        login.findViewById<InputField>(R.id.inputUsername).setText(AppDriver.USERNAME)
        login.findViewById<InputField>(R.id.inputPassword).setText(AppDriver.PASSWORD)
        login.findViewById<View>(R.id.buttonLogin).performClick()
        // startedActivity returns only the intent, which is then launched as a running activity.
        return AppDriver.launch(startedActivity(login, HomeActivity::class.java)) as AppCompatActivity
    }

    /** Opens Settings from the drawer; the PIN sign-in switch starts off. */
    private fun pinLoginSwitch(home: AppCompatActivity): SwitchCompat {
        val drawer = home.supportFragmentManager.fragments.filterIsInstance<NavigationDrawerFragment>().single()
        val found = ArrayList<View>()
        // The drawer entry is found by its Settings title text, and single() fails if none or
        // several match.
        drawer.requireView().findViewsWithText(found, home.getString(R.string.settings_title), View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        // The Settings screen is polled until its switch view exists.
        AppDriver.waitUntil { home.findViewById<View>(R.id.switchPinLogin) != null }
        val switchPinLogin = home.findViewById<SwitchCompat>(R.id.switchPinLogin)
        assertFalse(switchPinLogin.isChecked)
        return switchPinLogin
    }

    /** Drawer → Sign out → confirm: returns the login screen the app opens. */
    private fun signOut(home: AppCompatActivity): Activity {
        home.findViewById<View>(R.id.text_logout).performClick()
        // Gives the confirmation dialog time to show before it is looked up.
        AppDriver.waitUntil(2) { false }
        // The last DialogFragment in the list is taken as the sign-out confirmation, and button1
        // is its positive button.
        val confirm = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        confirm.dialog!!.findViewById<Button>(android.R.id.button1)!!.performClick()
        return AppDriver.launch(startedActivity(home, LoginActivity::class.java))
    }

    private fun pinDialog(activity: Activity, tag: String): PinDialogFragment {
        var fragment: PinDialogFragment? = null
        // Polls, within the bound, for the fragment with this tag until its dialog is showing;
        // otherwise the !! below fails the test.
        AppDriver.waitUntil(3) {
            fragment = (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag) as PinDialogFragment?
            fragment?.dialog?.isShowing == true
        }
        return fragment!!
    }

    private fun PinDialogFragment.positiveButton(): Button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)

    /** Types the digits into the PIN box's fields, then presses the positive button. */
    private fun enterPin(fragment: PinDialogFragment, pin: String) {
        val fields = listOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6)
        // Each digit goes into its own field in order, so a PIN longer than six digits would index
        // past fields and throw.
        pin.forEachIndexed { i, digit -> fragment.pinBox!!.findViewById<EditText>(fields[i]).setText(digit.toString()) }
        fragment.positiveButton().performClick()
        // Lets the dialog's result be handled before the next dialog is looked up.
        AppDriver.waitUntil(1) { false }
    }

    /** The next screen of the given kind the app starts (others, such as the cookie banner, are passed over). */
    private fun startedActivity(from: Activity, screen: Class<*>): Intent {
        var intent: Intent? = null
        // Each poll takes at most one next started intent and keeps it only when its class
        // matches, so started intents of other classes are consumed and dropped.
        AppDriver.waitUntil { AppDriver.nextStartedActivity(from, 1)?.takeIf { it.component!!.className == screen.name }?.also { intent = it } != null }
        return intent!!
    }
}
