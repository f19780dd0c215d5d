/*
 * Shows a banner over the content in one of three styles: red error, green success, or
 * accent-colored progress with a spinner. Each show method sets this view's background color,
 * fills the bound text and icon, and sets which children are visible for its style. It then hands
 * textOverlayLayout to a show extension, passing the caller's callback along. The binding is
 * created once by initViews from every constructor, so all show and hide calls depend on
 * construction having finished.
 */
package com.sellano.app.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sellano.app.R
import com.sellano.app.databinding.ViewMessageOverlayBinding
import com.sellano.app.extension.animateHide
import com.sellano.app.extension.animateShow
import com.sellano.app.extension.makeGone
import com.sellano.app.extension.makeVisible
import com.sellano.app.extension.showThenHide
import com.sellano.app.util.AnimationUtil

class MessageOverlayView : ConstraintLayout {

    private lateinit var binding: ViewMessageOverlayBinding

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, intArrayOf()).apply {
            // Inflating with attachToRoot true adds the overlay layout as a child of this view, so
            // every binding view lives inside it.
            binding = ViewMessageOverlayBinding.inflate(LayoutInflater.from(context), this@MessageOverlayView, true)
            initAttributes(this)
        }.recycle()
    }

    private fun initAttributes(a: TypedArray) {
    }

    /**
     * With isSticky false the layout goes through showThenHide with the callback. With isSticky
     * true it only becomes visible, and tapping the cancel icon fades the layout to INVISIBLE and
     * hands the same callback to AnimationUtil.fadeOut.
     */
    fun showErrorMessage(message: String, isSticky: Boolean = false, callback: (() -> Unit)? = null) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.red))
        visibility = View.VISIBLE
        alpha = 1f
        binding.apply {
            textOverlay.text = message

            imageIcon.visibility = View.VISIBLE
            imageIcon.setImageResource(R.drawable.ic_cancel)

            textOverlay.visibility = View.VISIBLE
            // Errors never show the spinner or subtitle, so any left over from an earlier progress
            // or success message is cleared.
            progressBar.visibility = View.GONE
            textSubTitle.visibility = View.GONE
            imageIcon.setOnClickListener {
                AnimationUtil.fadeOut(textOverlayLayout, View.INVISIBLE, callback)
            }

            if (isSticky)
                textOverlayLayout.makeVisible()
            else
                textOverlayLayout.showThenHide(callback)
        }
    }

    /**
     * Hides only the inner layout; this view's own background color and visibility are left as
     * they are.
     */
    fun hideErrorMessage() {
        binding.apply {
            textOverlayLayout.makeGone()
        }
    }

    /**
     * A null icon falls back to the check-circle drawable. The subtitle row shows only for
     * non-empty text: the default "" or null leaves it GONE, while "Saved" shows it.
     */
    fun showSuccessMessage(message: String, icon: Int? = null, subTitle: String? = "", callback: (() -> Unit)? = null) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.success_green))
        visibility = View.VISIBLE
        alpha = 1f

        binding.apply {
            textOverlay.text = message
            textOverlay.visibility = View.VISIBLE

            imageIcon.visibility = View.VISIBLE
            imageIcon.setImageResource(icon ?: R.drawable.ic_check_circle_outline)
            progressBar.visibility = View.GONE
            textSubTitle.text = subTitle
            textSubTitle.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            textOverlayLayout.showThenHide(callback)
        }
    }

    /**
     * The spinner stays visible beside the icon, and the layout goes through animateShow rather
     * than showThenHide; hideProgressWithMessage is the matching call.
     */
    fun showProgressWithMessage(message: String, icon: Int? = null, callback: (() -> Unit)? = null) {
        setBackgroundColor(ContextCompat.getColor(context,R.color.colorAccent))
        visibility = View.VISIBLE
        alpha = 1f
        binding.apply {
            textOverlay.text = message
            textOverlay.visibility = View.VISIBLE
            imageIcon.visibility = View.VISIBLE
            imageIcon.setImageResource(icon ?: R.drawable.ic_check_circle_outline)
            progressBar.visibility = View.VISIBLE
            textSubTitle.visibility = View.GONE
            textOverlayLayout.animateShow(callback)
        }
    }

    /**
     * Text, icon and subtitle are cleared before the fade starts, so only the background and
     * spinner remain. The callback is given to animateHide and is not called directly here.
     */
    fun hideProgressWithMessage(callback: (() -> Unit)? = null) {
        binding.apply {
            textOverlay.visibility = View.GONE
            imageIcon.visibility = View.GONE
            textSubTitle.visibility = View.GONE
            // The hide animation fades this whole view out, while the inner layout is set to GONE
            // at once; each show makes this view visible and opaque again.
            this@MessageOverlayView.animateHide(callback)
            progressBar.visibility = View.GONE
            textOverlayLayout.visibility = View.GONE

        }
    }
}
