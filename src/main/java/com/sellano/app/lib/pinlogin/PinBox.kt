/*
 * Custom view of six text fields that concatenates their contents into a PIN. Focus moves forward
 * as a field is filled and back on delete from an empty field. Each field has its own Watcher and
 * DelKeyListener, which find neighbours by identity in the digits array and report the current PIN
 * to an optional TextListener. Filling the last field asks the listener to focus its positive
 * button, and Enter with six characters in total triggers onSubmit.
 */
package com.sellano.app.lib.pinlogin

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.sellano.app.databinding.ViewPinBoxBinding

class PinBox : LinearLayout {
    interface TextListener {
        fun onTextChanged(text: CharSequence);
        fun onSubmit()
        fun focusPositiveButton()
    }

    /**
     * Must match the six fields bound in initViews; a larger value leaves null slots that the !!
     * accesses would throw on.
     */
    private val DIGITS = 6

    private val digits = arrayOfNulls<EditText>(DIGITS)
    private lateinit var binding: ViewPinBoxBinding

    private var textListener : TextListener? = null

    fun setTextListener(textListener: TextListener?) {
        this.textListener = textListener;
    }

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        binding = ViewPinBoxBinding.inflate(inflater, this, true)
        digits[0] = binding.text1
        digits[1] = binding.text2
        digits[2] = binding.text3
        digits[3] = binding.text4
        digits[4] = binding.text5
        digits[5] = binding.text6

        for (i in digits.indices) {
            val editText = digits[i]
            editText!!.addTextChangedListener(Watcher(editText))
            editText.setOnKeyListener(DelKeyListener(editText))
        }
    }

    private fun getNextDigit(text: EditText?): EditText? {
        // Stops before the last index, so the sixth field has no next and gets null, which the
        // watcher treats as the cue to focus the positive button.
        for (i in 0 until digits.size - 1) {
            if (digits[i] === text) {
                return digits[i + 1]
            }
        }

        return null
    }

    private fun getPreviousDigit(text: EditText?): EditText? {
        for (i in 1 until digits.size) {
            if (digits[i] === text) {
                return digits[i - 1]
            }
        }

        return null
    }

    /**
     * Empty fields add nothing, so gaps shorten the result: fields "1", "", "3" and three empty
     * ones give "13".
     */
    fun getPin(): String {
        val pinStringBuilder = StringBuilder()
        for (editText in digits) {
            pinStringBuilder.append(editText!!.text.toString())
        }
        return pinStringBuilder.toString()
    }

    fun focus() {
        digits[0]!!.requestFocus()
    }

    fun getDigits(): Int {
        return DIGITS
    }

    private inner class Watcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Runs on every change, clearing included; only a non-empty field advances focus, but the
         * listener always receives the whole PIN.
         */
        override fun afterTextChanged(editable: Editable) {
            if (!TextUtils.isEmpty(editable.toString())) {
                val next = getNextDigit(editText)
                next?.requestFocus() ?: textListener?.focusPositiveButton()
            }
            textListener?.onTextChanged(getPin())
        }
    }

    private inner class DelKeyListener(private val editText: EditText) : OnKeyListener {
        /**
         * Runs for both key-down and key-up events, testing the field's text as it is at that
         * moment.
         */
        override fun onKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
            if (keyEvent.keyCode == KeyEvent.KEYCODE_DEL) {
                val previous = getPreviousDigit(editText)
                if (previous != null) {
                    if (editText.text.isEmpty()) {
                        previous.requestFocus()
                    }
                }
            }

            // Every key event reports the current PIN; submission needs Enter on key down and a
            // PIN whose length equals DIGITS.
            textListener?.let {
                textListener?.onTextChanged(getPin())
                if ((keyEvent.action == KeyEvent.ACTION_DOWN) && (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) && (getPin().length == getDigits())) {
                    textListener!!.onSubmit()
                }
            }

            // Returning false lets the field handle the key itself, so deletes and typed
            // characters still reach its text.
            return false
        }
    }
}
