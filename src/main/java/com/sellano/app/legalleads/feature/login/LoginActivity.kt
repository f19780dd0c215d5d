/*
 * Runs the username/password sign-in screen and hands the actual login work to AuthViewModel. A
 * tap on the login button, or a submit from the password field's keyboard, validates both inputs,
 * hides the keyboard and asks the view model to log in. The view model's loginResult is observed:
 * success goes back to the view model, and any failure goes to loginErrorHandler, which marks both
 * fields. PIN login is offered through the password field's end icon only when the view model
 * enables it. The consent text is built with two links that open in an in-app browser screen.
 */
package com.sellano.app.legalleads.feature.login

import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityLoginBinding
import com.sellano.app.extension.hideKeyboard
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.loadingindicator.ModalLoadingIndicator
import com.sellano.app.ui.view.InternalLinkMovementMethod
import com.sellano.app.ui.view.setNoUnderlineHtmlText
import com.sellano.app.util.errorhandler.ActivityApiErrorHandler
import com.sellano.app.util.errorhandler.ApiErrorHandler
import com.sellano.app.viewmodel.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {

    /**
     * Assigned in setContentView. The error handler and initViews both read it, so setContentView
     * must run before either.
     */
    lateinit var binding: ActivityLoginBinding

    private val viewModel: AuthViewModel by viewModel()

    /**
     * Built lazily on first use, after binding exists. It treats every error, whatever its type,
     * as bad credentials and always returns true.
     */
    private val loginErrorHandler: ActivityApiErrorHandler by lazy { ActivityApiErrorHandler(this, object : ApiErrorHandler {
        override fun handleError(
            error: Throwable,
            ignoreAuthException: Boolean,
            data: Any?
        ): Boolean {
            error.printStackTrace()
            // Both fields get the same message because the error is never inspected to find which
            // field was wrong.
            binding.inputUsername.error = getString(R.string.error_invalid_username_or_password)
            binding.inputPassword.error = getString(R.string.error_invalid_username_or_password)
            viewModel.onLoginResultFailed()
            return true
        }
    })}


    /**
     * The binding is assigned and given the view model before viewModel.setup runs.
     */
    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        setupTextConsent()
        viewModel.onInitLogin()
        binding.buttonLogin.setOnClickListener { onClickLogin() }

        // A keyboard submit from the password field goes through the same validated path as the
        // button.
        binding.inputPassword.setOnSubmitListener { onClickLogin() }
        // If PIN login is off, the password field keeps the end icon the layout gives it, and no
        // PIN click listener is set.
        if (binding.viewModel!!.isPinLoginEnabled) {
            binding.inputPassword.endIcon = binding.viewModel!!.pinLoginIcon
            binding.inputPassword.setEndIconOnClickListener { onClickPinLogin() }
        }

    }

    private fun onClickPinLogin() {
        viewModel.onClickPinLogin(binding.inputPassword)
    }

    override fun initObservables() {
        // Success hands on to the view model (and its login manager); failures go to loginErrorHandler, and a modal
        // loading indicator is shown while the result is pending.
        observeLiveData(
            viewModel.loginResult,
            ModalLoadingIndicator(supportFragmentManager), true, loginErrorHandler
        ) { viewModel.onLoginResultSuccess() }
        viewModel.onInitializedObservables()
    }

    private fun onClickLogin() {
        // Both validate calls run before the check, so neither is skipped. With both fields empty,
        // both show their errors at once instead of only the username.
        val isUsernameValid = binding.inputUsername.validate(true)
        val isPasswordValid = binding.inputPassword.validate(true)
        if (isUsernameValid && isPasswordValid) {
            hideKeyboard(binding.inputPassword)
            viewModel.onClickLogin()
        }
    }

    private fun setupTextConsent() {
        // The two link targets passed here must match the cases in the when below, or the browser
        // screen opens with an empty title.
        binding.textConsent.setNoUnderlineHtmlText(getString(R.string.text_signin_consent,
            "https://legal.example/terms/", "https://legal.example/privacy/privacy-main.html"))
        // Links in the consent text open inside the app's web browser screen
        binding.textConsent.movementMethod = InternalLinkMovementMethod { url ->
            val title = when (url) {
                "https://legal.example/terms/" -> getString(R.string.title_terms_of_use)
                "https://legal.example/privacy/privacy-main.html" -> getString(R.string.title_privacy_policy)
                else -> ""
            }
            // Unmatched URLs still open, with an empty title, and the lambda returns true for
            // every link.
            screenNavigator.showWebBrowserActivity(url, title)
            true
        }
    }
}
