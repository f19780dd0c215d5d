/*
 * Robolectric tests of the login screen against BackendServer. They cover a correct sign-in, a
 * refused empty password and a wrong one, a user refused by type, and the forgot-password link.
 * Each result is checked through the next started activity, the error or dialog shown, and the
 * CredentialStorage and Settings obtained from Koin's GlobalContext.
 */
package com.sellano.app.legalleads.feature.login

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.sellano.app.R
import com.sellano.app.legalleads.feature.callforward.GroupCallForwardActivity
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Password sign-in from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginActivityTest {
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    @Test
    fun rightPasswordStoresTokensAndProfileAndOpensFirstRunCallForward() {
        val next = AppDriver.signIn()

        // After a first password login, the app opens the group call-forward screen.
        assertEquals(GroupCallForwardActivity::class.java, next.javaClass)
        // The login state and the profile name are read from the same Koin instances that the app
        // resolves.
        assertTrue(GlobalContext.get().get<CredentialStorage>().isLoggedIn)
        assertEquals("Dana Reyes", GlobalContext.get().get<Settings>().userProfile.fullName)
    }

    @Test
    fun wrongPasswordShowsTheLoginErrorAndEmptyPasswordIsRefused() {
        val login = AppDriver.loginScreen()
        val password = AppDriver.field(login, "Password")
        // the password is typed out of sight
        assertTrue(AppDriver.views(password).filterIsInstance<EditText>().single().transformationMethod is PasswordTransformationMethod)
        // Only the email is filled, so the first press of the login button has an empty password.
        AppDriver.field(login, "Email").setText(AppDriver.USERNAME)

        login.findViewById<View>(R.id.buttonLogin).performClick()
        // No activity may start within the bounded wait, and the empty password must show an
        // error.
        assertNull(AppDriver.nextStartedActivity(login, 2))
        assertFalse(password.error.isNullOrEmpty())
        val emptyError = password.error

        password.setText("not-the-password")
        login.findViewById<View>(R.id.buttonLogin).performClick()
        // The wrong password gets an answer only after a delay, so the error text is polled until
        // it becomes the invalid credentials message.
        AppDriver.waitUntil { password.error.toString() == login.getString(R.string.error_invalid_username_or_password) }

        assertEquals(login.getString(R.string.error_invalid_username_or_password), password.error.toString())
        // The two messages differ, showing that the empty check and the refusal of wrong
        // credentials give separate errors.
        assertTrue(emptyError.toString() != password.error.toString())
        assertNull(shadowOf(login.application).nextStartedActivity)
        assertFalse(GlobalContext.get().get<CredentialStorage>().isLoggedIn)
    }

    @Test
    fun aUserWhoseTypeIsNotOneIsSignedOutWithTheAccessDeniedDialog() {
        val login = AppDriver.loginScreen()
        // This account signs in with its own password and is refused afterwards because of its
        // user type.
        AppDriver.field(login, "Email").setText("front.desk@harborlaw.example")
        AppDriver.field(login, "Password").setText("Desk-1")
        login.findViewById<View>(R.id.buttonLogin).performClick()

        var dialog: DialogFragment? = null
        // Polls the fragment list for a DialogFragment whose alertTitle reads title_access_denied
        // and keeps it in dialog for the assertions.
        AppDriver.waitUntil {
            dialog = (login as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.dialog?.findViewById<TextView>(R.id.alertTitle)?.text == login.getString(R.string.title_access_denied) }
            dialog != null
        }

        assertTrue(dialog!!.dialog!!.isShowing)
        assertFalse(GlobalContext.get().get<CredentialStorage>().isLoggedIn)
        assertNull(shadowOf(login.application).nextStartedActivity)
    }

    @Test
    fun forgotPasswordOpensTheWebLink() {
        val login = AppDriver.loginScreen()

        login.findViewById<View>(R.id.buttonForgotPassword).performClick()

        // The link intent is read right after the click with no wait, so it must have been started
        // synchronously.
        val intent = shadowOf(login.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the address is checked, and it must contain forgotPassword.
        assertTrue(intent.dataString!!.contains("forgotPassword"))
    }
}
