/*
 * Caches child views of a RecyclerView row by id and offers setters that act on a cached view only
 * when it exists and has the needed type, with most returning the looked-up view or null.
 * extractViewsByIds must run before the setters, because setters on ids that were not extracted do
 * nothing. The holder also keeps the bound item and position from setData, and tags the row, and
 * on request child views, with itself.
 */
package com.sellano.app.ui.view.recyclerview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

// Simple implementation of View Holder
open class BaseViewHolder<K>(val parentView: View) : RecyclerView.ViewHolder(parentView), Serializable {

    /**
     * Filled only by extractViewsByIds; an id whose view is not found maps to null, which every
     * setter treats as nothing to do.
     */
    private val viewsMap = HashMap<Int, View?>()
    /**
     * Null until setData is called; itemPosition likewise starts at 0.
     */
    var data: K? = null
        private set
    var itemPosition: Int = 0
        private set

    init {
        // The row's tag points back to this holder, so code that has only the item view can
        // recover the holder.
        parentView.tag = this
    }

    /* Extracts views from the parent view by ids and stores them
      * to viewsMap for future UI-related operations on the view.
      */
    fun extractViewsByIds(parentView: View, vararg viewds: Int) {
        // Extracting an id that is already present replaces its cached view.
        for (i in viewds) {
            val view = parentView.findViewById<View>(i)
            viewsMap[i] = view
        }
    }

    /*
     * Bunch of wrapper methods to reduce boilerplate code.
     */
    fun findViewById(viewId: Int): View? {
        // Reads only the cache, so an id that was never passed to extractViewsByIds returns null
        // even when the layout contains that view.
        return viewsMap[viewId]
    }

    fun setText(viewId: Int, string: String?): View? {
        val view = viewsMap[viewId]
        // Sets the text only on a TextView, and a missing id or another view type leaves
        // everything unchanged. A null string clears the text.
        if (view == null || view is TextView) {
            (view as? TextView)?.apply {
                text = string ?: ""
            }
        }
        return view
    }

    fun setAlpha(viewId: Int, alpha: Float): View? {
        val view = viewsMap[viewId]
        if (view != null) {
            view.alpha = alpha
        }
        return view
    }

    /**
     * With isMakeBold the string is wrapped in a bold tag and parsed with imageGetter; otherwise
     * it is parsed without imageGetter.
     */
    fun setText(viewId: Int, string: String, isMakeBold: Boolean, imageGetter: Html.ImageGetter): View? {
        val view = viewsMap[viewId]
        if (view is TextView) {
            if (isMakeBold) {
                view.text = Html.fromHtml("<b>" + string + "</b>", imageGetter, null)
            } else {
                view.text = Html.fromHtml(string)
            }
        }
        return view
    }

    fun setHtmlText(viewId: Int, string: String, imageGetter: Html.ImageGetter): View? {
        val view = viewsMap[viewId]
        if (view is TextView) {
            view.text = Html.fromHtml(string, imageGetter, null)
        }
        return view
    }

    fun setWebHtmlText(viewId: Int, html: String): View? {
        val view = viewsMap[viewId]
        if (view is WebView) {
            // With no base URL, relative links or images are not resolved; setWebHtmlTextWithBaseUrl
            // supplies a base URL for that.
            view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            // Schedules a new layout pass so the row is measured again for the loaded content.
            view.requestLayout()
        }
        return view
    }

    fun setImageFromResource(viewId: Int, resId: Int): View? {
        val view = viewsMap[viewId]
        if (view is ImageView) {
            view.setImageResource(resId)
        }
        return view
    }

    fun setVisibility(viewId: Int, visibility: Int): View? {
        val view = viewsMap[viewId]
        if (view != null) {
            view.visibility = visibility
        }
        return view
    }

    fun setVisible(viewId: Int, b: Boolean): View? {
        val view = viewsMap[viewId]
        if (view != null) {
            // False uses GONE, so the view also stops taking space; setVisibility is needed for
            // INVISIBLE.
            view.visibility = if (b) View.VISIBLE else View.GONE
        }
        return view
    }

    fun setOnClickListener(viewId: Int,
                           onClickListener: View.OnClickListener?): View? {
        val view = viewsMap[viewId]
        if (view != null) {
            // Tagging the clicked view with this holder lets the listener reach the holder, and
            // through it data and itemPosition, from the view it receives.
            setSelfAsViewTag(viewId)
            view.setOnClickListener(onClickListener)
        }
        return view
    }

    /* Sets the listener only when the view is a CompoundButton;
     * other views are silently ignored.
     */
    fun setOnCheckedChangeListener(viewId: Int,
                                   listener: CompoundButton.OnCheckedChangeListener?): View? {
        val view = viewsMap[viewId]
        if (view is CompoundButton) {
            view.setOnCheckedChangeListener(listener)
        }
        return view
    }

    fun setBackgroundImageResource(viewId: Int, resId: Int): View? {
        val view = viewsMap[viewId]
        if (view != null) {
            view.setBackgroundResource(resId)
        }
        return view
    }

    fun setBackgroundColor(viewId: Int, colorId: Int): View? {
        val view = viewsMap[viewId]
        if (view != null) {
            // colorId is applied as a color value, not resolved as a resource id.
            view.setBackgroundColor(colorId)
        }
        return view
    }

    fun setButtonImageResource(viewId: Int, resId: Int): View? {
        val view = viewsMap[viewId]
        if (view is CompoundButton) {
            view.setButtonDrawable(resId)
        }
        return view
    }

    fun setChecked(viewId: Int, booleanValue: Boolean): View? {
        val view = viewsMap[viewId]
        if (view is Checkable) {
            view.isChecked = booleanValue
        }
        return view
    }

    fun setSelected(viewId: Int, booleanValue: Boolean): View? {
        val view = viewsMap[viewId]
        if (view != null) {
            view.isSelected = booleanValue
        }
        return view
    }

    /**
     * Call this in the adapter's bind step before reading data or itemPosition.
     */
    fun setData(data: K, position: Int) {
        this.data = data
        itemPosition = position
    }

    fun setSelfAsViewTag(viewId: Int) {
        val view = viewsMap[viewId]
        if (view != null) {
            view.tag = this
        }
    }

    /**
     * Each argument is a drawable resource id, and 0 leaves that side without a drawable.
     */
    fun setCompoundDrawablesWithIntrinsicBounds(viewId: Int, left: Int, top: Int,
                                                right: Int, bottom: Int) {
        val view = viewsMap[viewId]
        if (view is TextView) {
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }
    }

    fun setDrawableLeft(viewId: Int, drawable: Int) {
        val view = viewsMap[viewId]
        if (view is TextView) {
            // Zeros for the other sides clear drawables already set there, so calling
            // setDrawableRight after setDrawableLeft removes the left one.
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        }
    }

    fun setDrawableRight(viewId: Int, drawable: Int) {
        val view = viewsMap[viewId]
        if (view is TextView) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        }
    }

    fun setDrawableLeft(viewId: Int, drawable: Drawable?) {
        val view = viewsMap[viewId]
        if (view is TextView) {
            // Nulls clear the other sides, as in the int overload.
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    fun setDrawableRight(viewId: Int, drawable: Drawable?) {
        val view = viewsMap[viewId]
        if (view is TextView) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    fun setImageBitmap(viewId: Int, bitmap: Bitmap) {
        val view = viewsMap[viewId]
        if (view is ImageView) {
            view.setImageBitmap(bitmap)
        }
    }

    fun setImageDrawable(viewId: Int, drawable: Drawable): View? {
        val view = viewsMap[viewId]
        if (view is ImageView) {
            view.setImageDrawable(drawable)
        }
        return view
    }

    fun setHtmlText(viewId: Int, string: String): View? {
        val view = viewsMap[viewId]
        if (view is TextView) {
            view.text = Html.fromHtml(string)
        }
        return view
    }

    fun setWebHtmlTextWithBaseUrl(baseUrl: String, viewId: Int, html: String): View? {
        val view = viewsMap[viewId]
        if (view is WebView) {
            // baseUrl resolves relative links and images in html, unlike setWebHtmlText.
            view.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
        }
        return view
    }

    fun setTextColor(viewId: Int, color: Int): View? {
        val view = viewsMap[viewId]
        if (view is TextView) {
            // color is a color value, not a resource id.
            view.setTextColor(color)
        }
        return view
    }

    fun setEnabled(viewId: Int, enabled: Boolean): View? {
        val view = viewsMap[viewId]
        if (view != null) {
            view.isEnabled = enabled
        }
        return view
    }

    fun setClickable(viewId: Int, isClickable: Boolean): View? {
        val view = viewsMap[viewId]
        if (view != null) {
            view.isEnabled = isClickable
        }
        return view
    }

    fun isChecked(viewId: Int): Boolean {
        val view = viewsMap[viewId]
        // Returns false for an id that was not extracted, for a null view, and for a view that is
        // not Checkable.
        if (view is Checkable || view == null) {
            val checkable = view as Checkable?
            if (checkable != null) {
                return checkable.isChecked
            }
        }
        return false
    }

}
