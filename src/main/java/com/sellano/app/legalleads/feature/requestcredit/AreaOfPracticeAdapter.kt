/*
 * Renders plain strings as list rows and marks with a check icon the row whose position equals the
 * position passed in at construction. Each row is inflated once, and its text view is cached in a
 * holder kept in the row's tag, so recycled rows skip the view lookup.
 */
package com.sellano.app.legalleads.feature.requestcredit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.sellano.app.R

class AreaOfPracticeAdapter(context: Context, private val selectedPosition: Int) :
    ArrayAdapter<String>(context, 0, mutableListOf()) {
    
    /**
     * Holds the row's text view so getView can reuse it from the tag instead of searching the
     * layout again.
     */
    private class ViewHolder {
        var textName: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            viewHolder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.list_item_area_of_practice, parent, false)

            viewHolder.textName = view.findViewById(R.id.textName)

            view.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            view = convertView
        }

        getItem(position)?.let { item ->
            viewHolder.textName!!.text = item
            // Passing 0 in the else branch clears the icon, because a recycled row may still show
            // an old check. With selectedPosition 2, only row 2 gets ic_check; with -1, no row is
            // checked.
            viewHolder.textName!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, if(position == selectedPosition) R.drawable.ic_check else 0, 0)
        }

        return view
    }
}
