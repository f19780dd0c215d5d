/*
 * Shows account details by binding the user profile from the activity-scoped HomeViewModel into
 * the inflated layout, records a screen view, and wires the toolbar to the host activity's drawer
 * with a menu icon and title.
 */
package com.sellano.app.legalleads.feature.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.sellano.app.R
import com.sellano.app.databinding.FragmentAccountBinding
import com.sellano.app.extension.findViewById
import com.sellano.app.extension.setupToolbarAsNavMenu
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.ui.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccountFragment : BaseFragment() {
    private val viewModel by sharedViewModel<HomeViewModel>()
    /**
     * Resolved lazily on first use in setupToolbar; the cast throws if the host activity is not a
     * HomeActivity.
     */
    val drawerLayout: DrawerLayout by lazy { (parentActivity as HomeActivity).drawerLayout }
    private lateinit var binding: FragmentAccountBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        binding.userProfile = viewModel.settings.userProfile
        // With no context attached, the bound root is returned without tracking the screen.
        context ?: return binding.root

        AnalyticUtils.trackScreen(activity, "Account Details Screen")
        return binding.root
    }

    override fun initViews(rootView: View) {
        setupToolbar()
    }

    private fun setupToolbar() {
        with(binding) {
            // The double-bang throws if the layout lacks a view with the toolbar id.
            val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
            val navTitle = getString(R.string.account_details)
            setupToolbarAsNavMenu(toolbar, drawerLayout, R.drawable.ic_nav_menu, navTitle)
        }

    }
}
