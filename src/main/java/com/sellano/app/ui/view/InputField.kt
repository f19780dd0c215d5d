/*
 * Inflates a layout holding a label, an edit text, an end-icon button and an error line, then
 * configures them from the android:inputType and label XML attributes. Callers read and set the
 * text, attach listeners, and call validate, which writes into the error line. Phone fields may be
 * empty, but any text they hold must parse as a valid number. Every other field must contain
 * non-blank text.
 */
package com.sellano.app.ui.view

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.sellano.app.R
import com.sellano.app.databinding.ViewInputFieldBinding

/**
 * A text input with a label, an optional end icon and an error line below it.
 */
class InputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With true, the inflated layout is attached as a child of this FrameLayout.
     */
    private val binding: ViewInputFieldBinding = ViewInputFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /** The field's android:inputType (plain text unless set); "phone" makes it an optional phone number. */
    private val inputType = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.inputType)).run {
        // Reads the raw inputType flags. Plain text is used when the attribute is missing.
        getInt(0, InputType.TYPE_CLASS_TEXT).also { recycle() }
    }
    /**
     * Only an exact match counts, so phone combined with extra flags is treated as an ordinary
     * field.
     */
    private val isPhoneNumber = inputType == InputType.TYPE_CLASS_PHONE

    init {
        binding.editText.inputType = inputType
        // getString returns null when no label attribute is set, which leaves the label empty.
        binding.textLabel.text = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.label)).run { getString(0).also { recycle() } }
    }

    val text: String
        get() = binding.editText.text.toString()

    var error: String?
        get() = binding.textError.text?.toString()?.takeIf { binding.textError.visibility == View.VISIBLE }
        set(value) {
            binding.textError.text = value
            // Null and empty both hide the line, so error = "" clears it just as null does.
            binding.textError.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    @DrawableRes
    var endIcon: Int = 0
        set(value) {
            field = value
            binding.buttonEndIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, value, 0)
            // Zero removes the drawable and hides the button.
            binding.buttonEndIcon.visibility = if (value == 0) View.GONE else View.VISIBLE
        }

    fun setText(text: String?) {
        binding.editText.setText(text)
    }

    fun setOnSubmitListener(listener: () -> Unit) {
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                listener()
                true
            } else false
        }
    }

    fun setEndIconOnClickListener(listener: () -> Unit) {
        binding.buttonEndIcon.setOnClickListener { listener() }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        binding.editText.addTextChangedListener(watcher)
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        binding.editText.removeTextChangedListener(watcher)
    }

    /**
     * A field is valid when it holds text; with showError an empty field shows "Required". A phone
     * field may be empty, else it must hold a valid (US by default) phone number.
     */
    fun validate(showError: Boolean): Boolean {
        // For a phone field, "   " is valid and "12" is not. For a text field, "   " is invalid
        // and "a" is valid.
        val isValid = if (isPhoneNumber) text.isBlank() || isValidPhoneNumber() else text.isNotBlank()
        if (showError) {
            error = when {
                isValid -> null
                // A phone field can only fail on its number format, so it never shows the required
                // message.
                isPhoneNumber -> context.getString(R.string.error_invalid_phone_number)
                else -> context.getString(R.string.error_required)
            }
        }
        return isValid
    }

    /**
     * Numbers without a country code are read as US numbers. Text that cannot be parsed throws,
     * and that is reported as invalid.
     */
    private fun isValidPhoneNumber(): Boolean = try {
        PhoneNumberUtil.getInstance().let { it.isValidNumber(it.parse(text, "US")) }
    } catch (e: Exception) {
        false
    }
}
