/*
 * Hosts the home screen with a navigation drawer and swaps fragments into one container as the
 * drawer reports selections. Setup binds the layout, prepares the view models, starts OneTrust
 * with the stored user id and may request an app review. Drawer choices record the active view in
 * NavigationViewModel before replacing the fragment. That recorded state decides whether an
 * incoming lead goes to HomeViewModel or to the base activity's handling.
 */
package com.sellano.app.legalleads.feature.home

import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.sellano.app.R
import com.sellano.app.databinding.ActivityHomeBinding
import com.sellano.app.extension.Animation
import com.sellano.app.extension.changeFragment
import com.sellano.app.legalleads.feature.settings.SettingsFragment
import com.sellano.app.legalleads.feature.settings.SettingsViewModel
import com.sellano.app.legalleads.model.data.PushData
import com.sellano.app.lib.appreview.AppReviewSettings
import com.sellano.app.lib.appreview.AppReviewUtil
import com.sellano.app.lib.onetrust.OneTrustEventListenerImpl
import com.sellano.app.lib.onetrust.OneTrustHelper
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.loadingindicator.SilentLoadingIndicator
import com.sellano.app.viewmodel.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeActivity : BaseActivity(), NavigationDrawerFragment.NavigationDrawerCallbacks {

    private lateinit var binding: ActivityHomeBinding
    private val viewModel by viewModel<HomeViewModel>()
    private val authViewModel by viewModel<AuthViewModel>()
    private val settingsViewModel by viewModel<SettingsViewModel>()
    private val navigationViewModel by viewModel<NavigationViewModel>()

    override fun setContentView() {
        // The binding must exist before the view models are given to it and before drawerLayout is
        // read.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        viewModel.setup(this)
        authViewModel.setup(this)
        settingsViewModel.setup(this)
        binding.viewModel = viewModel

        // OneTrust
        OneTrustHelper.install(this, OneTrustEventListenerImpl(), viewModel.settings.userProfile.uid)

        // App review
        if (AppReviewSettings.instance().shouldShowReviewAppDialog()) AppReviewUtil(this).requestReviewApp()
    }

    /**
     * HomeFragment is the first screen, matching view id 2 in the drawer handler.
     */
    override fun initViews() {
        changeFragment(R.id.fragmentContainer, HomeFragment(), Animation.SlideLeft)
    }

    override fun onDestroy() {
        // Uninstalling before super tears down OneTrust while the activity is still intact.
        OneTrustHelper.uninstall(this)
        super.onDestroy()
    }

    val drawerLayout: DrawerLayout get() = binding.drawerLayout

    override fun onNavigationOpen() {
    }


    override fun onNavigationViewChange(viewId: Int) {
        // The drawer closes for every id; an id outside 1 to 4 only closes it and keeps the
        // current fragment.
        binding.drawerLayout.closeDrawer(Gravity.LEFT)

        when (viewId) {
            2 -> {
                navigationViewModel.activeView = 2
                changeFragment(R.id.fragmentContainer, HomeFragment(), Animation.SlideLeft)
            }
            1 -> {
                navigationViewModel.activeView = 1
                changeFragment(R.id.fragmentContainer, HubFragment(), Animation.SlideLeft)
            }
            4 -> {
                navigationViewModel.activeView = 4
                changeFragment(R.id.fragmentContainer, SettingsFragment(), Animation.SlideLeft)
            }
            3 -> {
                navigationViewModel.activeView = 3
                changeFragment(R.id.fragmentContainer, AccountFragment(), Animation.SlideLeft)
            }
        }
    }

    override fun onNewLeadReceived(data: PushData) {
        // When the inbox is active, the lead is posted to the view model's live data; otherwise
        // the base activity handles it.
        if (navigationViewModel.isInboxActive) {
            viewModel.onNewLeadReceivedLiveData.set(data)
        } else {
            super.onNewLeadReceived(data)
        }
    }

    override fun initObservables() {
        // The profile result is only observed; nothing is done with the value here
        this.observeLiveData(viewModel.userProfileResult, SilentLoadingIndicator()) {
        }

        // Called after the observer is registered, so a value emitted from here is seen by it.
        viewModel.onInitializedObservables()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumeActivity()
        // Runs on each resume as well as in setContentView, so the auth setup is repeated when the
        // activity returns.
        authViewModel.setup(this)
    }

}
