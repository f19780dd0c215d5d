/*
 * Shows the SMS conversation with one lead and lets the user type and send a text, optionally
 * starting from a saved SMS template. setContentView copies the lead id, names and phone number
 * from the intent into three view models. initViews wires the toolbar, pull-to-refresh, the editor
 * and a horizontal paged template list. initObservables subscribes to templates, messages, send
 * results and lead data, then calls onInitializedObservables on the chat and template view models.
 * A send goes through ContactLeadHelper, and a successful send moves the lead to in progress and
 * reloads the conversation.
 */
package com.sellano.app.legalleads.feature.chat

import android.content.DialogInterface
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AbsListView
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.R
import com.sellano.app.databinding.ActivityChatBinding
import com.sellano.app.extension.getToolbar
import com.sellano.app.extension.hideKeyboard
import com.sellano.app.extension.setupToolbar
import com.sellano.app.extension.showKeyboard as showContextKeyboard
import com.sellano.app.extension.showMessageDialog
import com.sellano.app.legalleads.feature.lead.ContactLeadHelper
import com.sellano.app.legalleads.feature.lead.LeadViewModel
import com.sellano.app.legalleads.feature.template.TemplateViewModel
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.PushData
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.view.CountIndicatorDecoration
import com.sellano.app.model.AppException
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.loadingindicator.SilentLoadingIndicator
import com.sellano.app.util.DeviceUtil
import com.sellano.app.util.errorhandler.ApiErrorHandler
import com.sellano.app.util.errorhandler.silentErrorHandler
import com.sellano.app.util.formatter.StringFormatter
import java.net.UnknownHostException
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE_SMS_CHAT = 21
    }

    private val viewModel: ChatViewModel by viewModel()
    private val leadViewModel: LeadViewModel by viewModel()
    private val templateViewModel: TemplateViewModel by viewModel()
    /**
     * Built on first use around the same leadViewModel this screen observes, so contact actions
     * and lead updates share one lead state.
     */
    private val contactLeadHelper: ContactLeadHelper by lazy { ContactLeadHelper(leadViewModel) }

    private lateinit var binding: ActivityChatBinding
    private lateinit var adapter: SmsMessageAdapter
    private lateinit var pagerIndicator: CountIndicatorDecoration
    private lateinit var templateAdapter: SmsTemplateAdapter

    /**
     * Used as the first toolbar title and handed to every SmsMessageAdapter built in
     * updateMessages.
     */
    private var fullName: String = ""
    /**
     * Passed to SmsTemplateAdapter, which receives it alongside the templates.
     */
    private var firstName: String = ""

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        viewModel.setup(this)
        leadViewModel.setup(this)
        templateViewModel.setup(this)
        // The chat and lead view models get the same lead id, or an empty string when the extra is
        // absent.
        viewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID") ?: ""
        leadViewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID") ?: ""
        templateViewModel.templateType = "sms"
        firstName = intent.getStringExtra("EXTRA_FIRSTNAME") ?: ""
        // The last name extra may be null and is passed to the formatter as it is.
        fullName = StringFormatter.fullNameFormat(firstName, intent.getStringExtra("EXTRA_LASTNAME"))
        viewModel.phoneNumber = intent.getStringExtra("EXTRA_PHONE_NUMBER") ?: ""

        // Lets the layout's binding expressions read the chat view model.
        binding.viewModel = viewModel
    }

    override fun initViews() {
        // Starts with the name from the intent; updateViews replaces it with the lead's own
        // fullName once lead data arrives.
        setupToolbar(fullName, true)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        initListView()
        initEditorView()
        initTemplatesView()
    }

    override fun onResume() {
        // The lead view model is told about the resume before the base class handles onResume.
        leadViewModel.onResumeActivity()
        super.onResume()
    }

    /**
     * Pull-to-refresh reloads both the lead and the message list, so the toolbar, the editor state
     * and the conversation all update together.
     */
    private fun onRefresh() {
        leadViewModel.doRefresh()
        viewModel.doGetMessages()
    }

    private fun initListView() {

    }

    private fun initEditorView() {
        // A touch checks the keyboard button, which hides the template panel through the
        // checked-change listener. Returning false lets the EditText still handle the touch, so
        // focus and cursor placement keep working.
        binding.editText.setOnTouchListener { _, _ ->
            binding.buttonsGroup.check(R.id.show_keyboard)
            return@setOnTouchListener false
        }
        // While the editor holds text, the keyboard/template buttons give way to the send button,
        // and clearing the text brings them back. With more than three lines, the send button sits
        // at the bottom instead of the centre.
        binding.editText.addTextChangedListener(afterTextChanged = {
            val textBody = it.toString()
            val hasBody = textBody.isNotEmpty()
            binding.buttonsGroup.visibility = if (hasBody) View.GONE else View.VISIBLE
            binding.buttonsSend.visibility = if (hasBody) View.VISIBLE else View.GONE
            binding.buttonsSend.gravity = if (binding.editText.lineCount > 3) Gravity.BOTTOM or Gravity.CENTER else Gravity.CENTER
        })
        binding.buttonsGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.show_keyboard) {
                showKeyboard()
            } else if (i == R.id.show_templates) {
                showTemplates()
            }
        }

        binding.buttonsSend.setOnClickListener { onClickSend() }

        // Safe call because this view is looked up by id instead of through the binding and may be
        // null.
        findViewById<View>(R.id.button_empty_template)?.setOnClickListener { onCreateTemplate() }
    }

    private fun showTemplates() {
        binding.buttonsGroup.check(R.id.show_templates)
        // The keyboard is hidden before the templates panel is shown, so the two never cover the
        // screen at the same time.
        hideKeyboard(binding.editText)
        binding.templatesContainer.visibility = View.VISIBLE
    }

    private fun showKeyboard() {
        binding.buttonsGroup.check(R.id.show_keyboard)
        binding.templatesContainer.visibility = View.GONE
        showContextKeyboard(binding.editText)
        binding.editText.requestFocus()
    }

    private fun initTemplatesView() {
        // Horizontal list in which PagerSnapHelper settles on one template at a time.
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.listTemplates.layoutManager = layoutManager
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.listTemplates)
        pagerIndicator = CountIndicatorDecoration()
        binding.listTemplates.addItemDecoration(pagerIndicator)
        binding.listTemplates.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The snapped view is read only after scrolling stops, so the indicator does not
                // flicker during a fling.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    val centerView = helper.findSnapView(layoutManager)
                    if (centerView != null) {
                        // The indicator counts from 1: snapping to adapter position 0 sets the
                        // indicator to 1.
                        val position = layoutManager.getPosition(centerView) + 1
                        pagerIndicator.position = position
                    }
                }
            }
        })
        // With clipToPadding off, the 40dp right padding leaves room for the next template to show
        // at the edge.
        binding.listTemplates.clipToPadding = false
        binding.listTemplates.setPadding(0, 0, DeviceUtil.dpToPx(this, 40f).toInt(), 0)
        templateAdapter = SmsTemplateAdapter(this, firstName)
        templateAdapter.setTemplateListener(object : SmsTemplateAdapter.OnTemplateClickListener {
            override fun onClick(template: Template) {
                // Picking a template replaces the editor text with its body and switches back to
                // the keyboard.
                binding.editText.setText(template.body)
                showKeyboard()
            }

            override fun onClickCreate() {
                onCreateTemplate()
            }

        })
        binding.listTemplates.adapter = templateAdapter
    }

    private fun onClickSend() {
        // The send block is handed to ContactLeadHelper with the TEXT action. Inside it, the
        // editor text is read, sent and then cleared right away.
        contactLeadHelper.contact(viewModel.leadId, ContactLeadHelper.Action.TEXT) {
            val editText = binding.editText
            val message = editText.text.toString()
            viewModel.doSendMessage(message)
            editText.setText("")
        }
    }

    private fun onCreateTemplate() {
        screenNavigator.showCreateTemplateActivity("sms")
    }

    override fun initObservables() {
        // Template and lead loads use a silent loading indicator and a silent error handler, so
        // failures there raise no dialog.
        observeLiveData(templateViewModel.templatesLiveData, SilentLoadingIndicator(), true, silentErrorHandler)  { updateTemplates(it) }
        // Message loading errors go to sendMessageErrorHandler with authorization errors not
        // ignored.
        observeLiveData(viewModel.smsMessagesLiveData, ignoreAuthException = false, errorHandler = sendMessageErrorHandler) { updateMessages(it) }
        observeLiveData(viewModel.sendMessageResult) { onMessageSent() }
        observeLiveData(leadViewModel.leadLiveData, SilentLoadingIndicator(), true, silentErrorHandler) { updateViews(it) }

        // All four observers are attached before the view models are told the observables are
        // ready.
        viewModel.onInitializedObservables()
        templateViewModel.onInitializedObservables()

        // The status update result is observed only so its loading and errors are handled
        // silently; the value itself is unused.
        observeLiveData(leadViewModel.updateLeadStatusResult, SilentLoadingIndicator(), true, silentErrorHandler) { }

        leadViewModel.autoUpdateLeadToNotContacted()
    }

    private fun onMessageSent() {
        // After a successful send, the lead is moved to in progress, messages are reloaded and the
        // editor is cleared again.
        leadViewModel.autoUpdateLeadToInProgress()
        viewModel.doRefresh()
        binding.editText.setText("")
    }

    private fun updateMessages(list: List<SmsMessage>) {
        // A new adapter is built for every emitted list rather than updating the existing one.
        adapter = SmsMessageAdapter(this, list, fullName)
        binding.listView.adapter = adapter
    }

    private fun updateViews(any: Lead?) {
        if (any != null) {
            getToolbar().title = any.fullName
            val isTextable = ValidationUtils.isTextable(any)
            // The editor is shown only for a textable lead that is not historical.
            binding.layoutEditor.visibility = if (isTextable && !any.isHistorical) View.VISIBLE else View.GONE
            if (isTextable) {
                binding.buttonsGroup.check(R.id.show_keyboard)
                binding.editText.requestFocus()
            }

            if (any.isHistorical) {
                // For a historical lead, the soft keyboard is kept hidden when the window gets
                // focus.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        }
    }

    private fun updateTemplates(templates: List<Template>) {
        // An empty list hides the template pager and shows the emptySmsTemplates view instead.
        templateAdapter.setItems(templates)
        binding.listTemplates.visibility = if (templates.isEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.emptySmsTemplates).visibility = if (templates.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onNewSmsReceived(data: PushData) {
        // A push for the lead on screen just reloads this conversation; pushes for other leads go
        // to the base activity.
        if (viewModel.leadId == data.id) {
            viewModel.doGetMessages()
        } else {
            super.onNewSmsReceived(data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // arrow back
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back while editing only hides the keyboard and moves focus to the message list. A second
        // back then leaves the screen.
        if (binding.editText.hasFocus()) {
            hideKeyboard(binding.editText)

            binding.listView.requestFocus()
        } else {
            super.onBackPressed()
        }
    }

    private val sendMessageErrorHandler = object : ApiErrorHandler {
        override fun handleError(error: Throwable, ignoreAuthException: Boolean, data: Any?): Boolean {
            // Authorization, unknown-host and network-connection errors return false and are not
            // handled here. Any other error shows the send-error dialog and returns true.
            val handled = when (error) {
                is AppException.AuthorizationException, is UnknownHostException, is AppException.NetworkConnectionException -> {
                    false
                }
                else -> {
                    // normal error show as error dialog
                    showErrorSendingMessageDialog()
                    true
                }
            }
            return handled
        }
    }

    private fun showErrorSendingMessageDialog() {
        val title = getString(R.string.chat_error_dialog_title)
        val body = getString(R.string.chat_error_dialog_msg)
        // Pressing OK dismisses the dialog and then finishes the activity.
        showMessageDialog(title, body, R.string.button_ok, buttonPositiveColor = R.color.orange_red, onClickListener = DialogInterface.OnClickListener {
            dialog, which ->
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finish()
            }
        })
    }
}
