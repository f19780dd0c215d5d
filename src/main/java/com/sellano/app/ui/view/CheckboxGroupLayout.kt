/*
 * Builds a vertical list of labelled checkboxes from IdName items and keeps the checked items in
 * selections. setItems seeds the selections and inflates one row per item. Each row's checkbox
 * carries its item as a tag. Toggling a box updates selections through the shared listener and
 * then calls updateListener. clearSelection empties the selections and unchecks every box.
 */
package com.sellano.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.sellano.app.R
import com.sellano.app.data.IdName
import com.sellano.app.extension.isNotNull

class CheckboxGroupLayout<T : IdName> : LinearLayout {
    var updateListener: (() -> Unit)? = null

    /**
     * Items are matched by id, not by identity. Any existing entry with this id is removed first,
     * and the item is re-added only when checked, so toggling never leaves two entries for one id.
     */
    private val onCheckedChangeListener = { compoundButton: CompoundButton, isChecked: Boolean, ->
        @Suppress("UNCHECKED_CAST")
        val item = compoundButton.tag as T
        selections.find { it.id == item.id }?.let {
            selections.remove(it)
        }

        if (isChecked) {
            selections.add(item)
        }
        updateListener?.invoke()
    }

    /**
     * Kept so that clearSelection can reach every box without walking the child views.
     */
    val checkboxes = arrayListOf<CheckBox>()
    val selections = mutableListOf<T>()

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CheckboxGroupLayout)

        orientation = VERTICAL

        attributes.recycle()
    }

    /**
     * Runs only while the layout is empty, so any call after the first is ignored entirely,
     * including its new selections. The selections are added before the rows so that addOption can
     * pre-check them.
     */
    fun setItems(list: List<T>, selections: List<T>) {
        if (childCount == 0) {
            this.selections.addAll(selections)
            list.forEach {
                addOption(it)
            }
        }
    }

    private fun addOption(item: IdName) {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_checkbox, this, false)

        val checkbox = view.findViewById<CheckBox>(R.id.checkbox)!!

        val name = view.findViewById<TextView>(R.id.textName)!!
        name.text = item.name
        checkbox.tag = item

        val itemInSelections = selections.find { item.id == it.id }
        // The initial state is set before the listener is attached, so pre-checking neither calls
        // updateListener nor re-adds the item.
        checkbox.isChecked = itemInSelections.isNotNull()
        checkboxes.add(checkbox)

        addView(view)
        checkbox.setOnCheckedChangeListener { button, isChecked -> onCheckedChangeListener(button, isChecked) }
    }

    /**
     * Selections are cleared first. Unchecking then fires the listener only for boxes that were
     * checked. Each of those finds nothing to remove and calls updateListener, so with three
     * checked boxes the callback runs three times.
     */
    fun clearSelection() {
        selections.clear()
        checkboxes.forEach {
            it.isChecked = false
        }
    }
}
