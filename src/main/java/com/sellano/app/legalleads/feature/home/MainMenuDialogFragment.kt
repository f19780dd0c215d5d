/*
 * Shows a full-screen menu of three radio groups that edit a LeadFilter: business unit, active
 * lead categories, and inactive (disputed or closed) categories. newInstance hands in the caller's
 * filter and listener. onCreateDialog inflates the layout and wires each group, preselecting the
 * option that matches the filter. Picking an option writes the matching value into that same
 * filter object, closes the dialog and then calls the listener, so the caller sees the change
 * without copying anything back.
 */
package com.sellano.app.legalleads.feature.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sellano.app.R
import com.sellano.app.data.IdName
import com.sellano.app.ui.view.RadioGroupLayout

class MainMenuDialogFragment: DialogFragment() {


    /**
     * Only newInstance sets this. When it is null, selections still edit the filter but nothing is
     * notified.
     */
    private var onClickListener: OnMenuItemClickListener? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A fragment recreated by the system has no filter or listener, so it closes itself.
        if (!::leadFilter.isInitialized) {
            dismissAllowingStateLoss()
            // A non-null Dialog must still be returned, so the base implementation's is used.
            return super.onCreateDialog(savedInstanceState)
        }


        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_main_menu, null, false)

        // All three groups read leadFilter, so they must run after the initialization check above.
        initServices(view)
        initActiveLeads(view)
        initInActiveLeads(view)

        val dialog: AlertDialog = AlertDialog.Builder(requireContext())
                .setView(view)
                .setCancelable(false)
                .create()

        // The window is non-null once create() has run. FLAG_FULLSCREEN hides the status bar while
        // this window is shown.
        dialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        return dialog
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The fragment is added only when no fragment with this tag is present, so repeated
            // calls cannot stack two menus. If the manager has already saved its state, commit
            // throws IllegalStateException and nothing is shown.
            if (manager.findFragmentByTag(tag) == null) {
                val fragmentTransaction = manager.beginTransaction()

                fragmentTransaction.add(this, tag)
                fragmentTransaction.commit()
            }
        } catch (e: IllegalStateException) {
        }
    }

    private fun initServices(view: View) {

        val radioGroupLayout : RadioGroupLayout<IdName> = view.findViewById(R.id.radioGroupServices)!!


        val items = listOf(
                IdName(1, "All Services"),
                IdName(2, "Nolo"),
                IdName(3, "Martindale"),
                IdName(4, "Ngage"))


        // Maps the stored unit string to an option id; for example, "martindale" gives 3. Any
        // unrecognized string selects id 1, All Services.
        val selectedId: Long = when (leadFilter.businessUnit) {
            "all" -> 1
            "nolo" -> 2
            "martindale" -> 3
            "ngage" -> 4
            else -> 1
        }

        radioGroupLayout.setOptions(items, selectedId)



        radioGroupLayout.onSelectOptionListener = object : RadioGroupLayout.OnSelectOptionListener<IdName> {
            override fun onSelect(item: IdName) {
                // An id outside 1 to 4 leaves businessUnit unchanged, but the dialog still closes
                // and the listener still fires.
                when (item.id) {
                    1.toLong() -> {
                        leadFilter.businessUnit = "all"
                    }
                    2.toLong() -> {
                        leadFilter.businessUnit = "nolo"
                    }
                    3.toLong() -> {
                        leadFilter.businessUnit = "martindale"
                    }
                    4.toLong() -> {
                        leadFilter.businessUnit = "ngage"
                    }
                }

                dismissAllowingStateLoss()

                // tell viewmodel to do the action.
                onClickListener?.onClickMenuItem(leadFilter)
            }
        }
    }


    private fun initActiveLeads(view: View) {

        val radioGroupLayout: RadioGroupLayout<IdName> = view.findViewById(R.id.radioGroupActiveLeads)!!


        val items = listOf(
                IdName(1, "All Active Leads"),
                IdName(2, "Web Leads"),
                IdName(3, "Phone Leads"),
                IdName(4, "Chat Leads"))

        // DISPUTED_LEADS and CLOSED_LEADS map to -1, which matches none of ids 1 to 4. Those
        // categories are preselected in the inactive group instead, so each category has an id in
        // exactly one group.
        val selectedId: Long = when (leadFilter.crmStatus) {
            LeadFilter.Category.ALL -> 1
            LeadFilter.Category.WEB_LEADS -> 2
            LeadFilter.Category.PHONE_LEADS -> 3
            LeadFilter.Category.CHAT_LEADS -> 4
            else -> -1
        }

        radioGroupLayout.setOptions(items, selectedId)
        radioGroupLayout.onSelectOptionListener = object : RadioGroupLayout.OnSelectOptionListener<IdName> {
            override fun onSelect(item: IdName) {

                // Ids restart at 1 in every group, so id 1 means ALL here but DISPUTED_LEADS in
                // the inactive group. Each group's handler must use its own table.
                when (item.id) {
                    1.toLong() -> {
                        leadFilter.crmStatus = LeadFilter.Category.ALL
                    }
                    2.toLong() -> {
                        leadFilter.crmStatus = LeadFilter.Category.WEB_LEADS
                    }
                    3.toLong() -> {
                        leadFilter.crmStatus = LeadFilter.Category.PHONE_LEADS
                    }
                    4.toLong() -> {
                        leadFilter.crmStatus = LeadFilter.Category.CHAT_LEADS
                    }
                }

                dismissAllowingStateLoss()

                // tell viewmodel to do the action.
                onClickListener?.onClickMenuItem(leadFilter)
            }
        }
    }

    private fun initInActiveLeads(view: View) {

        val radioGroupLayout: RadioGroupLayout<IdName> = view.findViewById(R.id.radioGroupInActiveLeads)!!


        val items = listOf(
                IdName(1, "Disputed Leads"),
                IdName(2, "Closed Leads"))

        // This is the reverse of the active group: the four active categories get -1 here.
        val selectedId: Long = when (leadFilter.crmStatus) {
            LeadFilter.Category.DISPUTED_LEADS -> 1
            LeadFilter.Category.CLOSED_LEADS -> 2
            else -> -1
        }

        radioGroupLayout.setOptions(items, selectedId)
        radioGroupLayout.onSelectOptionListener = object : RadioGroupLayout.OnSelectOptionListener<IdName> {
            override fun onSelect(item: IdName) {

                // A choice here replaces any active category, since both groups write the same
                // crmStatus field.
                when (item.id) {
                    1.toLong() -> {
                        leadFilter.crmStatus = LeadFilter.Category.DISPUTED_LEADS
                    }
                    2.toLong() -> {
                        leadFilter.crmStatus = LeadFilter.Category.CLOSED_LEADS
                    }
                }

                dismissAllowingStateLoss()

                // tell viewmodel to do the action.
                onClickListener?.onClickMenuItem(leadFilter)
            }
        }
    }

    /**
     * Only newInstance sets this, and onCreateDialog checks isInitialized before any group reads
     * it.
     */
    private lateinit var leadFilter: LeadFilter

    companion object {

        fun newInstance(leadFilter: LeadFilter, onClickListener: OnMenuItemClickListener?): MainMenuDialogFragment {
            val mainMenuFragment = MainMenuDialogFragment()
            mainMenuFragment.onClickListener = onClickListener
            // The caller's instance is stored, not a copy, so every selection edits the caller's
            // filter directly.
            mainMenuFragment.leadFilter = leadFilter
            // The Bundle is empty, so neither the filter nor the listener survives recreation of
            // the fragment.
            mainMenuFragment.arguments = Bundle()
            return mainMenuFragment
        }
    }

    /**
     * Called after each selection with the edited filter, which is the same object newInstance
     * received.
     */
    interface OnMenuItemClickListener {
        fun onClickMenuItem(leadFilter: LeadFilter)
    }

}
