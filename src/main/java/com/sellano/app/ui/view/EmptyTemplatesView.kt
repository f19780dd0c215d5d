/*
 * Inflates an empty-state layout with a title, message and image, and fills each from the view's
 * styled XML attributes when present. All constructors share one init path, which binds the layout
 * and then applies the attributes.
 */
package com.sellano.app.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellano.app.R
import com.sellano.app.databinding.ViewEmptyTemplatesBinding

/**
 * An empty view to display instead of a list when no items are to be shown.
 */
class EmptyTemplatesView : ConstraintLayout {

    /**
     * Assigned in initViews, which every constructor calls, so it is set before any other use.
     */
    private lateinit var binding: ViewEmptyTemplatesBinding

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet,defStyleAttr: Int ) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.EmptyTemplatesView)

        // Passing true attaches the inflated layout directly under this view.
        binding = ViewEmptyTemplatesBinding.inflate(LayoutInflater.from(context), this, true)

        // This must run after inflation because initAttributes writes into the binding's views.
        initAttributes(attributes)

        attributes.recycle()
    }

    /**
     * The indices 0 to 2 are positions in the R.styleable.EmptyTemplatesView array and must match
     * its order. Attributes without a value leave the layout's defaults in place.
     */
    private fun initAttributes(attributes: TypedArray) {
        with(attributes) {

            // title
            if (hasValue(2)) {
                binding.textTitle.text = getString(2)
            }

            // message
            if (hasValue(1)) {
                binding.textMessage.text = getString(1)
            }

            // image
            if (hasValue(0)) {
                // The default of 0 is only returned if the attribute is not a resource reference,
                // since hasValue has already confirmed it is set.
                binding.imageView.setImageResource(
                    getResourceId(
                        0,
                        0
                    )
                )
            }
        }
    }
}
