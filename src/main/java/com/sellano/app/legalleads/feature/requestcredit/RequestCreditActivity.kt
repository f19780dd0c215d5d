/*
 * Runs the screen for asking credit on a lead, using the lead id and business unit read from the
 * launching intent. The user picks a reason and, for some reasons, an area of practice on separate
 * picker screens whose results arrive in onActivityResult. Each pick or text change re-runs
 * updateState, which enables submit only when the visible fields are complete. Submitting builds a
 * CreditRequest for the view model, and the observed result either finishes with RESULT_OK or
 * routes API error text inline or to a snackbar. setRequestMode owns which containers are visible,
 * and showErrorMessage and updateState both read that visibility.
 */
package com.sellano.app.legalleads.feature.requestcredit

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityRequestCreditBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.extension.showMessageDialog
import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.legalleads.model.data.CreditRequest
import com.sellano.app.model.AppException
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.view.listener.TextWatcherAdapter
import com.sellano.app.util.IntentExtras
import com.sellano.app.util.errorhandler.ApiErrorHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestCreditActivity : BaseActivity() {

    private val viewModel: RequestCreditViewModel by viewModel()

    /**
     * Handles only AppException.ApiException, passing its message to showErrorMessage and
     * returning true to mark it handled; any other error returns false, so it is not handled here.
     */
    private val errorHandler by lazy {
        object : ApiErrorHandler {
            override fun handleError(
                    error: Throwable,
                    ignoreAuthException: Boolean,
                    data: Any?): Boolean {
                if(error is AppException.ApiException){
                    showErrorMessage(error.message)
                    return true
                }
                return false
            }
        }
    }

    /**
     * Listens on the duplicate id, description and other-area fields, so every keystroke
     * recomputes whether submit is enabled.
     */
    private val textWatcher: TextWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            updateState()
        }
    }

    /**
     * List positions last returned by the pickers, passed back to them when they are reopened.
     */
    private var reasonPosition = 0;
    private var aopPosition = 0;
    /**
     * Id of the chosen reason; setRequestMode and the submitted CreditRequest both use it, and it
     * stays 0 until a reason is picked.
     */
    private var reasonId = 0;
    private lateinit var binding: ActivityRequestCreditBinding
    /**
     * True only in the no-reason state set by mode -1, where the side icon opens the reason picker
     * instead of clearing the choice.
     */
    private var isSelectedActive = true;
    /**
     * Only the value "nolo" lets setRequestMode show the duplicate id and area of practice
     * sections.
     */
    private var businessUnit = "";

    override fun setContentView() {
        binding = DataBindingUtil
            .setContentView(this, R.layout.activity_request_credit)
        // A missing extra becomes an empty string rather than null.
        viewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID") ?: ""
        businessUnit = intent.getStringExtra("EXTRA_BUSINESS_UNIT") ?: ""
        viewModel.setup(this);
    }

    override fun initViews() {
        val title = getString(R.string.request_title)
        setupToolbar(title, true)
        binding.buttonInfo.setOnClickListener {
            showInfoDialog()
        }
        binding.buttonAopInfo.setOnClickListener {
            showAopInfoDialog()
        }
        binding.imageRemoveReason.setOnClickListener {
            onClickRemoveReason()
        }
        binding.textSelectAop.setOnClickListener {
            selectAreaOfPracticeReason()
        }
        binding.textSelectReason.setOnClickListener {
            selectRequestReason()
        }
        binding.inputLayoutDuplicate.error = null;
        binding.inputEditDuplicate
            .setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.textDuplicateError.visibility = View.GONE
        binding.inputEditDuplicate.addTextChangedListener(textWatcher)
        binding.editTextReason.addTextChangedListener(textWatcher)
        binding.editTextOtherAop.addTextChangedListener(textWatcher)
        binding.buttonSubmit.setOnClickListener {
            onSubmitRequest()
        }
        // Submit stays disabled until updateState validates, and RESULT_CANCELED is the result
        // unless a submit succeeds.
        binding.buttonSubmit.isEnabled = false;
        setResult(Activity.RESULT_CANCELED)
        setRequestMode(-1)
    }

    override fun initObservables() {
        observeLiveData(viewModel.submitRequestResult, errorHandler = errorHandler){
            onSubmitSuccessful()
        }
    }

    private fun onSubmitSuccessful() {
        val message = getString(R.string.request_status_successful)
        // RESULT_OK is set and the activity finished only inside the snackbar callback, so the
        // caller sees success once that callback runs.
        showSnackbarMessage(message) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun selectRequestReason() {
        screenNavigator
                .showSelectRequestReasonActivity(
                        businessUnit,
                        reasonPosition
                );
    }

    private fun selectAreaOfPracticeReason() {
        screenNavigator
                .showSelectAreaOfPracticeActivity(
                        businessUnit,
                        aopPosition
                );
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    private fun onClickRemoveReason() {
        // In the no-reason state the icon acts like the reason label and opens the picker;
        // otherwise it drops the chosen reason via mode -1.
        if(isSelectedActive){
            binding.textSelectReason.performClick()
        }else{
            setRequestMode(-1)
        }
    }

    private fun showInfoDialog() {
        val info = getString(R.string.message_credit_reques_info);
        showMessageDialog(
                null,
                info,
                R.string.button_ok,
                cancelable = true
        )
    }

    private fun showAopInfoDialog() {
        val info = getString(R.string.message_aop_info);
        showMessageDialog(
                null,
                info,
                R.string.button_ok,
                cancelable = true
        )
    }

    /**
     * Clears any earlier inline error first, then copies the current field text into the request
     * whether or not its container is shown.
     */
    private fun onSubmitRequest(){
        binding.inputEditDuplicate
            .setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        showErrorMessage(null);
        val request = CreditRequest(viewModel.leadId, reasonId)
        var aopName = binding.textSelectAop.text.toString();
        // "Other" is replaced by the typed area: selecting "Other" and typing "Tax law" sends
        // correctAop "Tax law".
        if(aopName.equals("Other", true)){
            aopName = binding.editTextOtherAop.text.toString();
        }
        request.correctAop = aopName;
        request.duplicateLeadIdTag = binding.inputEditDuplicate.text.toString();
        request.description = binding.editTextReason.text.toString()
        viewModel.doSubmitRequest(request)
    }

    /**
     * A non-empty error shows the text with a red underline; null or empty hides it and restores
     * the grey line.
     */
    private fun setDuplicatedLeadIdError(error: String?) {
        if(!TextUtils.isEmpty(error)){
            binding.textDuplicateError.text = error
            binding.textDuplicateError.visibility = View.VISIBLE
            binding.lineDuplicate.setBackgroundColor(
                    ContextCompat.getColor(applicationContext, R.color.red_error)
            )
        }else{
            binding.textDuplicateError.text = ""
            binding.textDuplicateError.visibility = View.GONE
            binding.lineDuplicate.setBackgroundColor(
                    ContextCompat.getColor(applicationContext, R.color.grey_line)
            )
        }
    }

    /**
     * Errors go inline under the duplicate id field while that section is visible, otherwise to a
     * snackbar; null or empty text shows nothing in the snackbar case.
     */
    fun showErrorMessage(message: String?) {
        if(binding.duplicateIdContainer
                .visibility == View.VISIBLE){
            setDuplicatedLeadIdError(message)
        } else {
            if(!TextUtils.isEmpty(message)){
                showSnackbarMessage(message!!) { }
            }
        }
    }

    /**
     * Only RESULT_OK results are applied, and these branches expect the returned intent to be
     * present; missing int extras fall back to -1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            REQUEST_CODE_CREDIT_REASONS -> {
                if(resultCode == Activity.RESULT_OK){
                    // reasonId is stored before setRequestReason so the mode it applies uses the
                    // new reason.
                    reasonId = data!!.getIntExtra(IntentExtras.EXTRA_REASON_ID, -1);
                    val name = data!!.getStringExtra(IntentExtras.EXTRA_DESCRIPTION);
                    val position = data!!.getIntExtra(IntentExtras.EXTRA_POSITION, -1);
                    setRequestReason(position, name);
                }
            }
            REQUEST_CODE_AREAS_0F_PRACTICE -> {
                if(resultCode == Activity.RESULT_OK){
                    val name = data!!.getStringExtra(IntentExtras.EXTRA_DESCRIPTION);
                    val position = data!!.getIntExtra(IntentExtras.EXTRA_POSITION, -1);
                    setAreaOfPractice(position, name);
                }
            }
        }
    }

    /**
     * The position is stored even without a name, but the UI changes only when a name is returned;
     * the duplicate id is cleared so it never carries over to a new reason.
     */
    private fun setRequestReason(position: Int, name: String?) {
        reasonPosition = position
        if(name != null){
            binding.textSelectReason.text = name;
            binding.inputEditDuplicate.setText("");
            setRequestMode(reasonId);
            updateState()
        }
    }

    /**
     * Re-applying the mode shows or hides the free-text area field, depending on whether "Other"
     * is now the selected area.
     */
    private fun setAreaOfPractice(position: Int, name: String?) {
        aopPosition = position
        if(name != null){
            binding.textSelectAop.text = name;
            binding.editTextOtherAop.setText("");
            setRequestMode(reasonId);
            updateState();
        }
    }

    /**
     * Enables submit only if every rule holds: a reason is chosen, reason "Other" has a
     * description, the out-of-area reason has an area, and a visible duplicate section has an id.
     */
    private fun updateState(){
        val reason = binding.textSelectReason.text.toString();
        var isEnabled = !("Other".equals(reason, true)
                && binding.editTextReason.text.toString().isEmpty());
        val aop = binding.textSelectAop.text.toString();
        var correctAop = aop;
        if(correctAop.equals("Other", true)){
            correctAop = binding.editTextOtherAop.text.toString();
        }
        // Example: reason "Lead is out of subscribed practice area" with area "Other" and empty
        // text gives correctAop "", so submit stays off until text is typed.
        isEnabled = isEnabled && (!"Lead is out of subscribed practice area".equals(reason, true)
                || correctAop.length > 0);
        isEnabled = isEnabled && (reason.isNotEmpty());
        isEnabled = isEnabled && (binding.duplicateIdContainer.visibility != View.VISIBLE
                || (binding.inputEditDuplicate.text.toString().length > 0));
        binding.buttonSubmit.isEnabled = isEnabled;
    }

    // mode -1 means no reason is selected
    private fun setRequestMode(mode: Int) {
        // Every call first resets to defaults: remove icon, black label, isSelectedActive false
        // and both sections hidden, so a later branch only turns on what its mode needs.
        binding.imageRemoveReason.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_remove_element)
        )
        binding.textSelectReason.setTextColor(
            ContextCompat.getColor(this, R.color.black)
        );
        isSelectedActive = false;
        binding.duplicateIdContainer.visibility = View.GONE
        binding.correctAopContainer.visibility = View.GONE
        // The duplicate section appears only for reason 1 under business unit "nolo"; for any
        // other unit the reason keeps both sections hidden.
        if(mode == REASON_DUPLICATE
            && "nolo" == businessUnit
        ){
            binding.duplicateIdContainer.visibility = View.VISIBLE
            binding.correctAopContainer.visibility = View.GONE
            binding.inputEditDuplicate.requestFocus();
        } else if (mode == REASON_LEAD_OUTSIDE_PRACTICE_AREA
            && "nolo" == businessUnit){
            // Example: reason 13 under "nolo" shows the area section, plus the free-text field
            // only when the selected area reads "Other" in any case.
            binding.duplicateIdContainer.visibility = View.GONE
            binding.correctAopContainer.visibility = View.VISIBLE
            if(binding.textSelectAop.text.toString().equals("Other", true)){
                binding.otherAopContainer.visibility = View.VISIBLE
            }else{
                binding.otherAopContainer.visibility = View.GONE
            }
        } else if (mode == -1){
            // Mode -1 is the empty state: greyed label, arrow icon, and the reason, description
            // and duplicate id text cleared.
            isSelectedActive = true;
            binding.textSelectReason.setTextColor(
                    ContextCompat.getColor(this, R.color.black_30)
            );
            binding.imageRemoveReason.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_red)
            )
            binding.duplicateIdContainer.visibility = View.GONE
            binding.textSelectReason.setText("")
            binding.editTextReason.setText("");
            binding.inputEditDuplicate.setText("");
            binding.correctAopContainer.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Matched in onActivityResult to tell the reason picker's result from the area of practice
         * picker's.
         */
        const val REQUEST_CODE_CREDIT_REASONS = 10;
        const val REQUEST_CODE_AREAS_0F_PRACTICE = 11;

        /**
         * Reason ids compared with reasonId in setRequestMode to pick which extra section to show.
         */
        const val REASON_LEAD_OUTSIDE_PRACTICE_AREA = 13;
        const val REASON_DUPLICATE = 1;
    }
}
