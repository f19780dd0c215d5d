/*
 * Builds a RadioGroup whose options are IdName items, each inflated as a row holding a RadioButton
 * tagged with its item. Options come from setOptions, or from setupAsToggle when the showAsToggle
 * attribute is true. In toggle mode the group gets a fixed On/Off pair with ids 1 and 2, and
 * textOn and textOff can replace their labels. Checking a button runs onCheckedChangeListener,
 * which stores the item as selection for getSelectedItem and notifies onSelectOptionListener.
 * setChecked, setClickable and setEnabled reach the buttons through the ids kept in
 * radioButtonIds.
 */
package com.sellano.app.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import com.sellano.app.R
import com.sellano.app.data.IdName

class RadioGroupLayout<T : IdName> : RadioGroup {

    private var selection: T? = null

    var onSelectOptionListener: OnSelectOptionListener<T>? = null

    /**
     * Invoked on every checked-state change, whether a button is checked or unchecked.
     * onSelectOptionListener fires only when a button becomes checked.
     */
    var updateListener: (() -> Unit)? = null

    private var showAsToggle = false
    private var textOnIndex = 0
    private val textOnDefault = "On"
    private val textOffIndex = 1
    private val textOffDefault = "Off"
    private val radioButtonIds = ArrayList<Int>()
    /**
     * Shared by setupAsToggle and setChecked. Their names are changed in place from the textOn and
     * textOff attributes, and textOnIndex and textOffIndex pick the On and Off entries.
     */
    private val toggleOptions = listOf(
        IdName(1, textOnDefault),
        IdName(2, textOffDefault)
    )

    /**
     * The tag set by addOption is cast to T without a check. check(buttonView.id) updates the
     * group's checked id, and check(option) stores the item for getSelectedItem.
     */
    @Suppress("UNCHECKED_CAST")
    private val onCheckedChangeListener: (CompoundButton, Boolean) -> Unit = { buttonView, isChecked ->
        val option = buttonView.tag as T
        if (isChecked) {
            check(buttonView.id)
            check(option)
            onSelectOptionListener?.onSelect(option)
        }
        updateListener?.invoke()
    }


    constructor(context: Context?) : super(context) {
        initViews(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs)
    }

    fun isEmpty(): Boolean{
        return radioButtonIds.isEmpty()
    }

    private fun initViews(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.RadioGroupLayout).apply {
            initAttributes(this)
        }.recycle()
    }

    private fun initAttributes(a: TypedArray) {
        // Orientation defaults to VERTICAL and also decides which row layout addOption inflates.
        orientation = a.getInt(R.styleable.RadioGroupLayout_android_orientation, VERTICAL)

        if (a.hasValue(R.styleable.RadioGroupLayout_showAsToggle)) {
            showAsToggle = a.getBoolean(R.styleable.RadioGroupLayout_showAsToggle, false)
            if (showAsToggle) {
                setupAsToggle(a)
            }
        }
    }

    private fun setupAsToggle(a: TypedArray) {
        if (a.hasValue(R.styleable.RadioGroupLayout_textOn)) {
            toggleOptions[textOnIndex].name = a.getString(R.styleable.RadioGroupLayout_textOn) ?: textOnDefault
        }
        if (a.hasValue(R.styleable.RadioGroupLayout_textOff)) {
            toggleOptions[textOffIndex].name = a.getString(R.styleable.RadioGroupLayout_textOff) ?: textOffDefault
        }
        // The chosen id becomes the option checked when the toggle starts.
        var defaultId: Long? = null
        if (a.hasValue(R.styleable.RadioGroupLayout_defaultToggleStatePositive)) {
            val defaultToggleOn = a.getBoolean(R.styleable.RadioGroupLayout_defaultToggleStatePositive, false)
            defaultId = if (defaultToggleOn) {
                toggleOptions[textOnIndex].id
            } else {
                toggleOptions[textOffIndex].id
            }
        }
        setOptions(toggleOptions, defaultId)
    }

    @Suppress("UNCHECKED_CAST")
    fun check(item: IdName) {
        selection = item as T
    }

    fun setOptions(options: List<IdName>, defaultId: Long?) {
        // Runs only while the group has no children, so a later call with new options is ignored,
        // and an empty list changes nothing.
        if (options.isNotEmpty() && childCount == 0) {
            options.forEach { addOption(it) }

            // A default applies only if some option has that id; for example, defaultId 2 in the
            // toggle checks Off. A null or unmatched defaultId instead leaves every button
            // unchecked.
            options.find { (defaultId != null) && (it.id == defaultId) }?.let {
                // The Long id is narrowed with toInt, matching the view id that addOption gave the
                // button.
                check(defaultId!!.toInt())
                check(it)
            } ?: run{
                radioButtonIds.forEachIndexed { _, id ->
                    val radioButton = findViewById<RadioButton>(id)
                    if(radioButton != null)
                        radioButton.isChecked = false
                }
            }
        }
    }
    override fun setClickable(clickable: Boolean) {
        // When not clickable, only the checked option stays enabled
        radioButtonIds.forEachIndexed { _, id ->
            val radioButton = findViewById<RadioButton>(id)
            if(radioButton != null) {
                if (clickable) {
                    radioButton.isEnabled = true
                    radioButton.isClickable = true
                } else {
                    radioButton.isEnabled = radioButton.isChecked
                    radioButton.isClickable = false
                }
            }
        }

    }

    override fun setEnabled(isEnabled: Boolean) {
        radioButtonIds.forEachIndexed { _, id ->
            val radioButton = findViewById<RadioButton>(id)
            if(radioButton != null) {
                radioButton.isEnabled = isEnabled
                radioButton.isClickable = isEnabled
            }
        }

        super.setEnabled(isEnabled)
    }

    private fun addOption(option: IdName) {
        val layoutId = if (orientation == VERTICAL) {
            R.layout.list_item_radio_option
        } else {
            R.layout.list_item_radio_range
        }
        val radioButton = LayoutInflater.from(context).inflate(layoutId, this, false)
        // The row layout must contain a RadioButton with id android.R.id.toggle and a
        // CheckedTextView with id android.R.id.text1, or the !! throws.
        val radioButtonView = radioButton.findViewById<RadioButton>(android.R.id.toggle)!!
        val radioButtonLabel = radioButton.findViewById<CheckedTextView>(android.R.id.text1)!!

        radioButtonLabel.text = option.name
        radioButtonView.tag = option
        // The option id becomes the button's view id, so option ids must fit in an Int and be
        // unique within this group for the lookups by id to find the right button.
        radioButtonView.id = option.id.toInt()

        addView(radioButton)

        radioButtonIds.add(option.id.toInt())

        radioButtonView.setOnCheckedChangeListener { v, isChecked ->
            onCheckedChangeListener(v, isChecked)
        }
    }

    /**
     * Has effect only in toggle mode; null leaves the current state unchanged.
     */
    fun setChecked(on : Boolean?){
        if(showAsToggle){
            if(on == true){
                check(toggleOptions[textOnIndex].id.toInt())
                check(toggleOptions[textOnIndex])
            }else if(on == false){
                check(toggleOptions[textOffIndex].id.toInt())
                check(toggleOptions[textOffIndex])
            }
        }
    }

    fun getSelectedItem(): T? = selection

    interface OnSelectOptionListener<T : IdName> {
        fun onSelect(item: T)
    }
}
