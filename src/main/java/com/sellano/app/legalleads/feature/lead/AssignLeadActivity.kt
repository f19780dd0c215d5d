/*
 * Shows the users who can own a lead and saves the one tapped. The lead id, the current owner's
 * uid and the business unit come from intent extras. initObservables fills the list with a
 * placeholder at position 0, preselects the current owner and requests the users. The screen
 * closes once the owner update result arrives.
 */
package com.sellano.app.legalleads.feature.lead

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.R
import com.sellano.app.databinding.ActivityAssignLeadBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.view.recyclerview.itembinder.RecyclerItemBinderAdapter
import com.sellano.app.ui.view.setup
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the users of the lead's business unit, with "Unassigned" first, and stores the tapped
 * one as the lead's owner.
 */
class AssignLeadActivity : BaseActivity() {
    private lateinit var binding: ActivityAssignLeadBinding
    private val viewModel: UsersViewModel by viewModel()
    private val leadViewModel: LeadViewModel by viewModel()
    private lateinit var listAdapter: RecyclerItemBinderAdapter<User>

    /**
     * Lazy, so the binder is built after the activity exists; initViews then links it to the
     * adapter.
     */
    private val binder by lazy {
        UserBinder(this, object : UserBinder.OnClickListener {
            override fun onItemClick(position: Int, item: User) {
                // The "Unassigned" entry clears the owner.
                leadViewModel.doChangeOwner(if (item == UserBinder.UNASSIGNED) null else item)
            }
        })
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assign_lead)
        leadViewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID").orEmpty()
        viewModel.setup(this)
        leadViewModel.setup(this)
    }

    override fun initViews() {
        setupToolbar(getString(R.string.details_menu_change_owner), true)
        listAdapter = RecyclerItemBinderAdapter(this, binder)
        binder.adapter = listAdapter
        findViewById<RecyclerView>(R.id.listView)!!.setup(adapter = listAdapter)
    }

    override fun initObservables() {
        observeLiveData(viewModel.usersLiveData) { users ->
            listAdapter.items = (listOf(UserBinder.UNASSIGNED) + users).toMutableList()
            val ownerUid = intent.getStringExtra("EXTRA_USER_UID")
            // If no user's uuid equals the extra, firstOrNull passes null to select.
            listAdapter.select { list -> list.firstOrNull { it.uuid == ownerUid } }
        }
        // Any owner update result ends the screen; its value is not read.
        observeLiveData(leadViewModel.updateLeadOwnerResult) { finish() }
        // Requested after both observers are registered; a missing business unit is sent as an
        // empty string.
        viewModel.doGetUsers(intent.getStringExtra("EXTRA_BUSINESS_UNIT").orEmpty())
    }
}
