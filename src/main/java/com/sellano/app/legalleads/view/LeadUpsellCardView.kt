/*
 * Custom card for an upsell message whose title, message and learn-more text color come from
 * layout attributes, all applied once during construction. Every constructor calls initViews,
 * which obtains the styled attributes, inflates the binding into this view, copies the values over
 * and recycles the array. After that, the only runtime hook is the learn-more click callback.
 */
package com.sellano.app.legalleads.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellano.app.R
import com.sellano.app.databinding.ViewLeadUpsellCardBinding

class LeadUpsellCardView : ConstraintLayout {

    private lateinit var binding: ViewLeadUpsellCardBinding

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.LeadUpsellCardView)

        binding = ViewLeadUpsellCardBinding.inflate(LayoutInflater.from(context), this, true)

        initAttributes(arr)

        arr.recycle()
    }

    private fun initAttributes(arr: TypedArray) {
        binding.textTitle.text = arr.getString(R.styleable.LeadUpsellCardView_upsellTitle)
        binding.textMessage.text = arr.getString(R.styleable.LeadUpsellCardView_upsellMessage)
        // When learnMoreColor is not set in the layout, the learn-more text falls back to black.
        binding.textLearnMore.setTextColor(
            arr.getColor(
                R.styleable.LeadUpsellCardView_learnMoreColor,
                Color.BLACK,
            ),
        )
    }

    /**
     * Each call replaces the previous click handler on the learn-more text, and the tapped view is
     * passed straight to the lambda.
     */
    fun setOnClickMoreListener(listener: (View) -> Unit) {
        binding.textLearnMore.setOnClickListener { view -> listener(view) }
    }
}
