/*
 * Builds the settings screen. It inflates the data-bound layout, links the toolbar to the home
 * activity's drawer, and sets up the SMS auto-response switch, the PIN sign-in switch and the
 * version text. When the SMS setting arrives from the shared SettingsViewModel, it is stored both
 * as the old value and in the bound observable. onPause asks the view model to save it, so changes
 * are sent whenever the screen leaves the foreground. Both view models are shared with the host
 * activity.
 */
package com.sellano.app.legalleads.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.sellano.app.R
import com.sellano.app.databinding.FragmentSettingsBinding
import com.sellano.app.extension.findViewById
import com.sellano.app.extension.setupToolbarAsNavMenu
import com.sellano.app.legalleads.feature.home.HomeActivity
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.lib.pinlogin.LoginManager
import com.sellano.app.lib.pinlogin.PinSettingListener
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.fragment.BaseFragment
import com.sellano.app.viewmodel.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SettingsFragment : BaseFragment(), View.OnClickListener {

    // View model delegate
    private val viewModel: SettingsViewModel by sharedViewModel()
    private val authViewModel: AuthViewModel by sharedViewModel()

    // Binding
    private lateinit var binding: FragmentSettingsBinding

    // Drawer layout
    val drawerLayout by lazy { (parentActivity as HomeActivity).drawerLayout }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        AnalyticUtils.trackScreen(activity, "Settings")

        return if (context == null) binding.root else binding.root
    }

    private fun setupToolbar() {
        // The double-bang throws if the inflated layout has no toolbar view.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setupToolbarAsNavMenu(
            toolbar = toolbar,
            drawerLayout = drawerLayout,
            resNavMenu = R.drawable.ic_nav_menu,
            titleToolbar = getString(R.string.settings_title)
        )
    }

    override fun initViews(rootView: View) {
        setupToolbar()

        // Switch sms auto-response state change listener
        binding.switchSmsAutoResponse.setOnCheckedChangeListener { buttonView, isChecked ->
            AnalyticUtils.trackEvent(
                "SMS Auto-Response",
                if (isChecked) "Enable" else "Disable"
            )
        }

        // PIN / biometric sign-in switch
        val switchPinLogin = findViewById<SwitchCompat>(R.id.switchPinLogin)!!
        // The value is assigned straight to visibility, so the property must hold a View
        // visibility constant.
        switchPinLogin.visibility = authViewModel.isPinLoginSettingVisible
        val pinSettingListener = PinSettingListener(authViewModel, switchPinLogin)
        // The listener receives a LoginManager that was built around the same listener, so the two
        // refer to each other.
        pinSettingListener.init(LoginManager(parentActivity, pinSettingListener))

        // Version
        var version = getString(R.string.settings_header_version)
        // The header string is formatted with two arguments, the app name and a fixed version
        // text.
        version = String.format(version, getString(R.string.app_name), "1.6.2")
        binding.textVersion.text = version
    }

    override fun initObservables() {
        observeLiveData(viewModel.smsAutoResponseSettingLiveData) {
            // The loaded value is recorded before the bound switch can change the observable.
            viewModel.oldSmsAutoResponseSetting = it
            viewModel.smsAutoResponseSetting.set(it)
        }
        // The empty observer only keeps the save-result LiveData observed; its value is not used
        // here.
        observeLiveData(viewModel.updateSmsAutoResponseSettingResult) {}

        // The view model is notified only after both observers above are attached.
        viewModel.onInitializedObservables()
    }

    override fun onPause() {
        // The save request is made before the superclass pause handling runs.
        viewModel.updateSmsAutoResponseSetting()
        super.onPause()
    }

    override fun onClick(view: View) {
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment SettingsFragment.
         */
        fun newInstance() = SettingsFragment().apply { arguments = Bundle() }
    }
}
