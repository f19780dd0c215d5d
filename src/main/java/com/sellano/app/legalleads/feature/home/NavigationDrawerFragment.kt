/*
 * Renders a navigation drawer whose entries switch the host between the hub, inbox, account and
 * settings views, and which also offers help and logout. The selected entry lives in a
 * NavigationViewModel shared with the host activity, and the data-bound layout reads its active
 * flags. A tap updates that model, rebinds the layout and reports the new id through
 * NavigationDrawerCallbacks, which the host must implement.
 */
package com.sellano.app.legalleads.feature.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellano.app.R
import com.sellano.app.databinding.FragmentNavigationDrawerBinding
import com.sellano.app.legalleads.feature.home.NavigationViewModel.Companion.ACCOUNT
import com.sellano.app.legalleads.feature.home.NavigationViewModel.Companion.HUB
import com.sellano.app.legalleads.feature.home.NavigationViewModel.Companion.INBOX
import com.sellano.app.legalleads.feature.home.NavigationViewModel.Companion.SETTINGS
import com.sellano.app.model.livedata.whenItChange
import com.sellano.app.ui.fragment.BaseFragment
import com.sellano.app.viewmodel.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NavigationDrawerFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so the activity and its
     * other fragments see the same selection.
     */
    private val viewModel by sharedViewModel<NavigationViewModel>()
    private val authViewModel by sharedViewModel<AuthViewModel>()
    private lateinit var binding: FragmentNavigationDrawerBinding
    private lateinit var callback: NavigationDrawerCallbacks

    interface NavigationDrawerCallbacks {
        fun onNavigationViewChange(newView: Int)
        fun onNavigationOpen()
    }

    // ///////////////////////////////////////////////////////////////////////
    // ////////////////    BaseFragment Overrides     ////////////////////////
    // ///////////////////////////////////////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = FragmentNavigationDrawerBinding.inflate(inflater, container, false)
        // The layout reads the isXActive getters through this model, and they are re-read only
        // when the binding is invalidated.
        binding.viewModel = viewModel
        binding.userProfile = viewModel.settings.userProfile

        if (context == null) return binding.root
        return binding.root
    }

    override fun initObservables() {
        // Rebinds on any change to activeViewLiveData, including changes not made by this
        // fragment's clicks; a null value is ignored.
        whenItChange(viewModel.activeViewLiveData) {
            if (it != null) {
                binding.invalidateAll()
            }
        }
    }

    override fun initViews(rootView: View) {
        binding.textHub.setOnClickListener { changeActiveView(HUB) }
        binding.textInbox.setOnClickListener { changeActiveView(INBOX) }
        binding.textAccount.setOnClickListener { changeActiveView(ACCOUNT) }
        binding.textSettings.setOnClickListener { changeActiveView(SETTINGS) }
        binding.textHelp.setOnClickListener {
            val helpUrl = getString(R.string.nav_text_help)
            val url = "https://www.legal-directory.example/marketyourfirm/contact/"
            screenNavigator.showWebBrowserActivity(url, helpUrl)
        }
        binding.textLogout.setOnClickListener { authViewModel.onClickLogout(binding.textLogout) }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)

        try {
            // A host that doesn't implement the interface fails here with this message rather than
            // later, at the first tap.
            callback = context as NavigationDrawerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement NavigationDrawerCallbacks.")
        }
    }

    private fun changeActiveView(viewId: Int) {
        viewModel.activeView = viewId
        // Rebinding before notifying the host means that tapping Inbox after Hub already shows
        // isHubActive false and isInboxActive true.
        binding.invalidateAll()
        callback.onNavigationViewChange(viewId)
    }
}
