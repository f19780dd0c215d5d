/*
 * Shows a label next to a value and, for text-like types, lets the user edit that value in place.
 * The value can appear as formatted text, a row with an end drawable, an On/Off toggle, or a
 * switch or checkbox. Tapping the display view hides it and shows an edit field. Losing focus, or
 * tapping the field while it has focus, passes the typed text back through setValue and reports
 * false to this view's own focus listener. The type property decides the widget setup and how
 * setValue formats and stores the value, so type must be set before any value. The stored value in
 * _value is what getValue returns, while the visible text may be formatted or shortened.
 */
package com.sellano.app.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellano.app.R
import com.sellano.app.databinding.ViewLabelandvalueBinding
import com.sellano.app.extension.cleanPhoneNumber
import com.sellano.app.extension.parseBoolean
import com.sellano.app.ui.view.listener.TextWatcherAdapter
import com.sellano.app.util.formatter.StringFormatter
import com.sellano.app.util.getString
import java.util.Locale
import kotlin.math.min

class LabelAndValue : ConstraintLayout, Checkable {
    private lateinit var binding: ViewLabelandvalueBinding
    private var label: String? = ""
    private var value: String? = ""
    /**
     * Length at which the displayed value is cut with an ellipsis; 0 or less turns cutting off.
     * Here it only shortens the displayed text and never limits what can be typed.
     */
    internal var maxLength: Int = 0
    /**
     * Stored value returned by getValue; for the checkable types it holds "true" or "false".
     */
    private var _value = ""
    private var currencySign = "$"
    /**
     * Holds the type read from XML until initViews assigns it to type, and that assignment runs
     * the display setup.
     */
    private lateinit var _type: Type
    private val defaultEndDrawable = R.drawable.ic_templates_arrow

    var type: Type = Type.text
        set(value) {
            field = value
            // The text and dropdown branches only change the end drawable of textValue; they leave
            // compoundsLayout and the visibility of textValue as they are.
            when (value) {
                Type.text,
                Type.textMultiLine,
                -> displayAsText()
                Type.textNumber,
                Type.textEmail,
                Type.textPhone,
                Type.currency,
                -> displayAsText()
                Type.time,
                Type.date,
                -> displayAsText()
                Type.dropdown,
                -> displayAsDropdown()
                // Passing 0 shows no end drawable instead of the default arrow.
                Type.toggleText,
                -> displayAsDropdown(0)
                Type.iosCheckbox,
                -> displayAsIosCheckbox()
                Type.switchButton,
                -> displayAsSwitch()
                Type.checkbox,
                -> displayAsCheckbox()
            }
        }

    var isEditable: Boolean = true
        set(value) {
            field = value
            // When false, textValue is disabled, so a tap on it no longer opens edit mode.
            isClickable = value
            binding.textValue.isClickable = value
            binding.textValue.isEnabled = value
            binding.switchButton?.isEnabled = value
            binding.checkbox.isEnabled = value
        }

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs)
    }

    fun setOnEditListener(listener: OnClickListener?) {
        // Replaces the tap handler on textValue, including the tap-to-edit handler that
        // initTextValue sets for text types.
        binding.textValue.setOnClickListener(listener)
    }

    private fun displayAsText() {
        binding.textValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun displayAsDropdown(endDrawable: Int? = null) {
        binding.textValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, endDrawable ?: defaultEndDrawable, 0)
    }

    private fun displayAsIosCheckbox() {
        binding.textValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_checkable, 0)
        binding.textValue.text = ""
    }

    private fun displayAsSwitch() {
        binding.compoundsLayout.visibility = View.VISIBLE
        binding.switchButton.visibility = View.VISIBLE
        binding.checkbox.visibility = View.GONE
        binding.textValue.text = ""
        binding.textValue.visibility = View.INVISIBLE
    }

    private fun displayAsCheckbox() {
        binding.compoundsLayout.visibility = View.VISIBLE
        binding.switchButton.visibility = View.GONE
        binding.checkbox.visibility = View.VISIBLE
        binding.textValue.text = ""
        binding.textValue.visibility = View.INVISIBLE
    }

    private fun initViews(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LabelAndValue
        )
        label = typedArray.getString(R.styleable.LabelAndValue_label)
        value = typedArray.getString(R.styleable.LabelAndValue_value)
        // The type attribute is an index into Type.values(), so the XML enum values must follow
        // the order in which Type declares its entries. Reordering Type changes the type that
        // existing layouts get, and an index past the end throws. The default 0 maps to text.
        _type = Type.values()[typedArray.getInt(R.styleable.LabelAndValue_type, 0)]
        maxLength = typedArray.getInt(R.styleable.LabelAndValue_android_maxLength, 0)

        // Inflation happens in this call, so the icon setup below must come after it.
        initViews()

        if (typedArray.hasValue(R.styleable.LabelAndValue_icon)) {
            binding.icon.setImageResource(typedArray.getResourceId(R.styleable.LabelAndValue_icon, 0))
        } else {
            binding.icon.visibility = View.GONE
        }

        typedArray.recycle()
    }

    private fun initViews() {
        // Every other method uses binding, so inflation must come first; attachToRoot true adds
        // the layout as children of this view.
        binding = ViewLabelandvalueBinding.inflate(LayoutInflater.from(context), this, true)

        setText(label)
        type = _type
        // Set after type is assigned, so the initial value gets the type-specific formatting.
        setValue(value ?: "")
        // initTextValue reads type, so it must run after type has been assigned above.
        initEditText()
        initTextValue()
    }

    private fun initTextValue() {
        // Only text-like types get tap-to-edit; the other types keep whatever listener callers
        // set.
        when (type) {
            Type.text,
            Type.textMultiLine,
            Type.textNumber,
            Type.textEmail,
            Type.textPhone,
            Type.currency,
            -> {
                setOnEditListener { toEditTextMode() }
            }
            else -> {}
        }

        when (type) {
            Type.textMultiLine -> {
                binding.textValue.maxLines = 4
                binding.editText.setElegantTextHeight(true)
                binding.editText.isSingleLine = false
                binding.editText.maxLines = 4
                // Sets the text class together with the multi-line flag in the input type.
                binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            Type.textNumber,
            Type.currency,
            -> binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
            Type.textEmail -> binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            Type.textPhone -> binding.editText.inputType = InputType.TYPE_CLASS_PHONE
            else -> {}
        }
    }

    private fun initEditText() {
        // Losing focus commits the edit and returns to view mode.
        binding.editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                toViewMode()
            }
        }
        // A tap on the field while it already has focus also commits the edit.
        binding.editText.setOnClickListener {
            if (binding.editText.hasFocus()) {
                toViewMode()
            }
        }

        // Any text change hides a shown error, including the setText that setValue performs.
        binding.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                showError(null)
            }
        })
    }

    private fun toViewMode() {
        binding.textValue.visibility = View.VISIBLE
        binding.editText.visibility = View.INVISIBLE

        // Commits through setValue so the typed text gets the type's formatting; for example, a
        // phone number is cleaned and then formatted again.
        setValue(binding.editText.text.toString())
        // Notifies the listener set on this view, not one on editText.
        onFocusChangeListener?.onFocusChange(this, false)
    }

    private fun toEditTextMode() {
        binding.textValue.visibility = View.INVISIBLE
        binding.editText.visibility = View.VISIBLE
        binding.editText.setSelection(binding.editText.text.length)
        binding.editText.requestFocus()
    }

    fun setText(label: String?) {
        binding.textLabel.text = label ?: ""
    }

    fun setValue(value: String) {
        when (type) {
            Type.textNumber -> {
                _value = value
                if (_value.isEmpty()) {
                    // An empty number is stored and shown as "0", and the edit field gets "0" too.
                    _value = "0"
                }

                binding.textValue.text = _value
                binding.editText.setText(_value)
            }
            Type.textEmail -> {
                _value = value
                if (_value.isEmpty()) {
                    _value = ""
                }

                binding.textValue.text = _value
                binding.editText.setText(_value)
            }
            Type.textPhone -> {
                if (value.isEmpty()) {
                    _value = ""
                    binding.textValue.text = _value
                } else {
                    // The cleaned number is stored and seeded into the edit field, while only the
                    // display shows the formatted form.
                    _value = value.cleanPhoneNumber()
                    binding.textValue.text = StringFormatter.formatPhoneNumber(_value)
                }
                binding.editText.setText(_value)
            }
            Type.currency -> {
                // Example: "12.5" stays "12.5" in _value and is shown as "$12.50". An empty value
                // becomes "0" and is shown as "$0.00".
                _value = value
                if (_value.isEmpty()) {
                    _value = "0"
                }

                // If parsing fails below, this raw text stays on screen and _value keeps the
                // unparsed input.
                binding.textValue.text = value
                try {
                    // The decimal separator follows the device's default locale, so the output can
                    // read "$12,50".
                    binding.textValue.text = currencySign + String.format(Locale.getDefault(), "%.2f", _value.toFloat())
                } catch (exception: NumberFormatException) {
                }

                binding.editText.setText(_value)
            }
            Type.iosCheckbox -> {
                binding.textValue.text = ""
                // parseBoolean turns the input into a checked state, and _value is then stored as
                // exactly "true" or "false".
                binding.textValue.isChecked = value.parseBoolean()
                _value = binding.textValue.isChecked.toString()
            }
            Type.switchButton -> {
                binding.textValue.isChecked = value.parseBoolean()
                binding.textValue.text = ""
                // textValue and the switch get the same state. _value changes only in setValue, so
                // a user tap on the switch changes isChecked but not getValue.
                binding.switchButton.isChecked = value.parseBoolean()
                _value = binding.textValue.isChecked.toString()
            }
            Type.checkbox -> {
                binding.textValue.isChecked = value.parseBoolean()
                binding.textValue.text = ""
                binding.checkbox.isChecked = value.parseBoolean()
                _value = binding.textValue.isChecked.toString()
            }
            Type.toggleText -> {
                binding.textValue.isChecked = value.parseBoolean()
                // Shows "On" or "Off" for the state instead of the raw value.
                binding.textValue.text = if (binding.textValue.isChecked) "On" else "Off"
                _value = binding.textValue.isChecked.toString()
            }
            else -> {
                _value = value
                // Covers text, textMultiLine, time, date and dropdown.
                if (_value.isEmpty() && binding.textValue.isEnabled
                    && (type == Type.text || type == Type.textMultiLine)
                ) {
                    binding.textValue.text = ""
                } else {
                    binding.textValue.text = value
                    if (maxLength > 0 && value.length > maxLength) {
                        // Example: with maxLength 10 and a 15-character value, substring(0, 9)
                        // plus the ellipsis shows 10 characters.
                        binding.textValue.text = value.substring(0, min(maxLength, value.length) - 1) + "\u2026"
                    }
                }
                // The edit field is seeded from the full value held in _value, not the possibly
                // truncated displayed text.
                binding.editText.setText(_value)
            }
        }
    }

    fun showError(@StringRes errorRes: Int) {
        showError(getString(errorRes))
    }

    /**
     * A null or empty message hides the error line instead of showing blank text.
     */
    fun showError(error: String? = null) {
        binding.textError.apply {
            if (error.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = error
                visibility = View.VISIBLE
            }
        }
    }

    fun showRequiredValueError() = showError(getString(R.string.error_required))

    enum class Type {
        text,
        textNumber,
        textEmail,
        textPhone,
        textMultiLine,
        time,
        date,
        checkbox,
        dropdown,
        currency,
        toggleText,
        switchButton,
        iosCheckbox,
    }

    fun getValue() = _value

    /**
     * For switch and checkbox the widget itself is read, so user taps count. The other types work
     * the state out from _value.
     */
    override fun isChecked(): Boolean = when (type) {
        Type.switchButton -> binding.switchButton.isChecked
        Type.checkbox -> binding.checkbox.isChecked
        else -> _value.parseBoolean()
    }

    /**
     * Goes through setValue, so each type's own handling applies; on a text type this stores
     * "true" or "false" as the value.
     */
    override fun setChecked(isChecked: Boolean) {
        setValue(isChecked.toString())
    }

    override fun toggle() {
        // Reads and writes through the isChecked getter and setChecked.
        isChecked = !isChecked
    }

    /**
     * Only the switch and checkbox widgets receive the listener; for every other type it is
     * dropped.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        when (type) {
            Type.switchButton -> binding.switchButton.setOnCheckedChangeListener(listener)
            Type.checkbox -> binding.checkbox.setOnCheckedChangeListener(listener)
            else -> return
        }
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        // Watchers added here also fire when setValue fills the edit field from code, not only
        // when the user types.
        binding.editText.addTextChangedListener(textWatcher)
    }

}
