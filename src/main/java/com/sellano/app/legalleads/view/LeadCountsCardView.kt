/*
 * Custom card that shows a total lead count over three per-status counts. Every constructor calls
 * initViews, which reads the styled attributes, inflates the binding into this view, applies the
 * count background and title, and then recycles the attribute array. Callers later push numbers
 * through setCounts, which also wires taps on each status line to the listener.
 */
package com.sellano.app.legalleads.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellano.app.R
import com.sellano.app.databinding.ViewLeadCountsCardBinding
import com.sellano.app.legalleads.extension.setLeadCount

class LeadCountsCardView : ConstraintLayout {

    private lateinit var binding: ViewLeadCountsCardBinding

    /**
     * Read inside each click lambda at tap time, so it can be assigned before or after setCounts;
     * while it is null, taps do nothing.
     */
    var onClickStatusListener: OnClickStatusListener? = null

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
        val arr = context.obtainStyledAttributes(attrs, R.styleable.LeadCountsCardView)

        binding = ViewLeadCountsCardBinding.inflate(LayoutInflater.from(context), this, true)

        initAttributes(arr)

        // Recycled only after initAttributes has read from it, because a recycled TypedArray must
        // not be used again.
        arr.recycle()
    }

    private fun initAttributes(arr: TypedArray) {
        binding.textCount.background = arr.getDrawable(R.styleable.LeadCountsCardView_countBackground)
        binding.textTitle.text = arr.getString(R.styleable.LeadCountsCardView_countTitle)
    }

    /**
     * The headline number is the sum of the three arguments, so counts of 3, 2 and 5 show "10".
     * Each call also re-registers the three click handlers.
     */
    fun setCounts(newCount: Int, notContactedCount: Int, inProgressCount: Int) {
        binding.textCount.text = (newCount + notContactedCount + inProgressCount).toString()
        binding.textCountNew.apply {
            setLeadCount(R.string.label_new_count, newCount)
        }
        binding.textCountContact.apply {
            setLeadCount(R.string.label_not_contacted_count, notContactedCount)
        }
        binding.textCountProgress.apply {
            setLeadCount(R.string.label_in_progress_count, inProgressCount)
        }

        binding.textCountNew.setOnClickListener { onClickStatusListener?.onClickNew() }
        binding.textCountContact.setOnClickListener { onClickStatusListener?.onClickNotContacted() }
        binding.textCountProgress.setOnClickListener { onClickStatusListener?.onClickInProgress() }
    }

    interface OnClickStatusListener {
        fun onClickNew()
        fun onClickNotContacted()
        fun onClickInProgress()
    }
}
