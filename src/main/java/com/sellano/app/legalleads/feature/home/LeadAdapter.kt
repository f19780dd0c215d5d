/*
 * Binds leads into swipeable list rows: each row shows a name, a time, a description line that
 * depends on the lead type, a missed-communication count and a status icon, plus call, text and
 * email buttons. The row, the swipe layout and the buttons all carry the Lead as their tag, so one
 * shared click listener can look up the lead and route the click to the OnClickListener callbacks.
 * The full list is kept in leads, so both submitLeads and changeFilter can pass a freshly filtered
 * copy to submitList.
 */
package com.sellano.app.legalleads.feature.home

import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellano.app.R
import com.sellano.app.databinding.ListItemLeadBinding
import com.sellano.app.extension.elseIfEmpty
import com.sellano.app.extension.equalsIgnoreCase
import com.sellano.app.extension.htmlItalic
import com.sellano.app.extension.isNullOrZero
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.util.TimeDateUtils
import com.sellano.app.ui.view.recyclerview.SwipeableListAdapter
import com.sellano.app.util.getString
import ru.rambler.libs.swipe_layout.SwipeLayout

class LeadAdapter(val listener: OnClickListener) :
    SwipeableListAdapter<Lead, ListItemLeadBinding>() {

    /**
     * Every callback gets the Lead read from the clicked view's tag. onClickItem handles any view
     * that is not one of the three buttons.
     */
    interface OnClickListener {
        fun onClickCall(item: Lead)
        fun onClickEmail(item: Lead)
        fun onClickText(item: Lead)
        fun onClickItem(item: Lead)
    }

    override fun createDataBinding(parent: ViewGroup): ListItemLeadBinding {
        return ListItemLeadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    /**
     * Holds the unfiltered list from the last submitLeads call, so changeFilter can filter it
     * again. It starts empty, so changing the filter before any submit shows nothing.
     */
    private var leads = listOf<Lead>()

    /**
     * Listeners and tags are set again on every bind because holders are reused; without this, a
     * recycled row would report the lead it showed before.
     */
    override fun bindView(viewHolder: SwipeableListAdapter.ViewHolder<ListItemLeadBinding>, item: Lead, position: Int) {
        val binding = viewHolder.binding
        binding.swipe.setOnSwipeListener(this)
        binding.setOnClickListener(onClickListener)
        binding.layout.tag = item
        binding.swipe.tag = item
        setupSwipeButtons(item, binding)
        bindData(item, binding)

        // Only the activeSwipeItem row is reopened; every other row is reset, so a recycled holder
        // does not appear swiped open for a different lead.
        if (item == activeSwipeItem) {
            openSwipeLayout(binding.swipe)
        } else {
            binding.swipe.reset()
        }
        // Applies the pending binding changes right away, instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * The cast assumes every view using this listener has a Lead as its tag; bindView and
     * setupButton set that tag.
     */
    val onClickListener = View.OnClickListener { view ->
        val item = view.tag as Lead
        val parent = view.parent
        // If the clicked view sits directly inside a SwipeLayout, that layout is closed before the
        // callback runs.
        if (parent is SwipeLayout) {
            closeSwipeLayout(parent)
        }
        when (view.id) {
            R.id.buttonCall -> listener.onClickCall(item)
            R.id.buttonEmail -> listener.onClickEmail(item)
            R.id.buttonText -> listener.onClickText(item)
            else -> listener.onClickItem(item)
        }
    }

    private fun setupSwipeButtons(item: Lead, binding: ListItemLeadBinding) {
        binding.buttonCall.setupButton(item)
        binding.buttonText.setupButton(item)
        binding.buttonEmail.setupButton(item)

        // GONE removes a hidden button from the layout, so only the channels that ValidationUtils
        // allows for this lead take up space.
        binding.buttonCall.visibility = if (ValidationUtils.isCallable(item)) View.VISIBLE else View.GONE
        binding.buttonText.visibility = if (ValidationUtils.isTextable(item)) View.VISIBLE else View.GONE
        binding.buttonEmail.visibility = if (ValidationUtils.isEmailable(item)) View.VISIBLE else View.GONE
    }

    private fun View.setupButton(item: Lead) {
        setTag(item)
        setOnClickListener(onClickListener)
    }

    private fun bindData(lead: Lead, binding: ListItemLeadBinding) {
        val type = lead.type
        // The type check ignores case, and any value other than web or chat falls through to the
        // phone layout.
        when {
            "web".equalsIgnoreCase(type) -> bindWebLead(lead, binding)
            "chat".equalsIgnoreCase(type) -> bindChatLead(lead, binding)
            else -> bindPhoneLead(lead, binding)
        }
        // isRead is nullable; only an explicit true gives normal text, so null shows bold, the
        // same as unread.
        if (lead.isRead == true) {
            makeTextViewsNormal(binding.textUser, binding.textPracticeArea)
        } else {
            makeTextViewsBold(binding.textUser, binding.textPracticeArea)
        }
        // missed communication
        if (!lead.missedCommunication?.totalMissed.isNullOrZero()) {
            binding.textMissedCommunication.visibility = View.VISIBLE
            // The elvis fallback only satisfies the type; this branch is reached only when the
            // count is non-zero.
            binding.textMissedCommunication.text = "${lead.missedCommunication?.totalMissed ?: 0}"
        } else {
            binding.textMissedCommunication.visibility = View.INVISIBLE
        }

        // crm status
        val statusIndicatorResId = when {
            // Historical leads always get the historical icon, whatever their crmStatus.
            lead.isHistorical -> R.mipmap.ic_historical
            else -> when (lead.crmStatus) {
                CrmStatus.PENDING -> R.drawable.ic_filter_request_pending
                CrmStatus.CREDITED -> R.drawable.ic_filter_request_credited
                CrmStatus.DENIED -> R.drawable.ic_filter_request_denied
                CrmStatus.NEW -> R.drawable.ic_leads_new_not_active
                CrmStatus.IN_PROGRESS -> R.drawable.ic_leads_in_progress_not_active
                CrmStatus.NOT_CONTACTED -> R.drawable.ic_leads_not_contacted_not_active
                CrmStatus.HIRED -> R.drawable.ic_filter_hired
                CrmStatus.NOT_HIRED -> R.drawable.ic_filter_not_hired
                else -> 0
            }
        }
        // Statuses with no mapping, such as ALL or null, give resource 0, which leaves the image
        // with no drawable.
        binding.imageStatusIndicator.setImageResource(statusIndicatorResId)

    }

    /**
     * Web leads show a one-line case description and a visible practice area; each falls back to
     * an italic placeholder string rendered through Html.fromHtml.
     */
    private fun bindWebLead(lead: Lead, binding: ListItemLeadBinding) {
        val request = lead.request
        binding.textUser.text = lead.fullName
        binding.textTime.text = TimeDateUtils.getTime(lead.created)
        binding.textDescription.text = Html.fromHtml(request?.caseDescription.elseIfEmpty {
            htmlItalic(getString(R.string.lead_no_case_description))
        })
        binding.textDescription.maxLines = 1
        binding.textPracticeArea.visibility = View.VISIBLE
        binding.textPracticeArea.text = Html.fromHtml(request?.practiceArea.elseIfEmpty {
            htmlItalic(getString(R.string.lead_no_area_of_practice))
        })
    }

    /**
     * Chat leads allow two description lines for the summary and hide the practice area.
     */
    private fun bindChatLead(lead: Lead, binding: ListItemLeadBinding) {
        val request = lead.request
        binding.textUser.text = lead.fullName
        binding.textTime.text = TimeDateUtils.getTime(lead.created)
        binding.textDescription.text = Html.fromHtml(
            request?.caseDescription.elseIfEmpty {
                htmlItalic(
                    getString(R.string.lead_no_chat_summary)
                )
            }
        )
        binding.textDescription.maxLines = 2
        binding.textPracticeArea.visibility = View.GONE
    }

    /**
     * Phone leads show the caller's phone number as the description and hide the practice area.
     */
    private fun bindPhoneLead(lead: Lead, binding: ListItemLeadBinding) {
        val request = lead.request
        binding.textUser.text = lead.fullName
        binding.textTime.text = TimeDateUtils.getTime(lead.created)
        binding.textDescription.text = Html.fromHtml(request?.userPhone.elseIfEmpty {
            htmlItalic(getString(R.string.lead_call_no_phone))
        })
        binding.textDescription.maxLines = 1
        binding.textPracticeArea.visibility = View.GONE
    }

    private fun makeTextViewsBold(vararg textViews: TextView) {
        textViews.forEach { it.setTypeface(null, Typeface.BOLD) }
    }

    private fun makeTextViewsNormal(vararg textViews: TextView) {
        textViews.forEach { it.setTypeface(null, Typeface.NORMAL) }
    }

    /**
     * The full list is stored before filtering, so a later changeFilter works from all leads and
     * not just the filtered subset.
     */
    fun submitLeads(list: List<Lead>) {
        leads = list
        submitList(filter(list, filter))
    }

    /**
     * ALL passes the list through unchanged; any other value keeps only exact crmStatus matches,
     * so leads with a null status appear only under ALL.
     */
    private fun filter(list: List<Lead>, filter: CrmStatus): List<Lead> {
        return when (filter) {
            CrmStatus.ALL -> list
            else -> list.filter { it.crmStatus == filter }
        }
    }

    private var filter: CrmStatus = CrmStatus.ALL

    /**
     * Example: with 5 stored leads of which 2 are PENDING, changeFilter(PENDING) submits those 2,
     * and changeFilter(ALL) submits all 5 again.
     */
    fun changeFilter(filter: CrmStatus) {
        this.filter = filter
        submitList(filter(leads, filter))
    }
}
