package com.sellano.app.ui.view

import android.text.Editable
import androidx.databinding.InverseBindingListener
import com.sellano.app.ui.view.listener.TextWatcherAdapter

/**
 * Binding adapters the data-binding classes call for InputField text (two-way) and
 * LabelAndValue checked state.
 */
object ViewDataBinders {

    @JvmStatic
    fun getText(view: InputField): String = view.text

    @JvmStatic
    fun setText(view: InputField, text: String?) {
        // Setting equal text would move the cursor and fire the listener in a loop.
        if (view.text != (text ?: "")) {
            view.setText(text)
        }
    }

    @JvmStatic
    fun setListener(view: InputField, listener: InverseBindingListener?) {
        // A null listener adds nothing; each call adds another watcher and none is removed here.
        if (listener != null) {
            view.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    listener.onChange()
                }
            })
        }
    }

    @JvmStatic
    fun setChecked(view: LabelAndValue, checked: Boolean) {
        // Only an actual change is written to the view.
        if (view.isChecked != checked) {
            view.isChecked = checked
        }
    }
}
