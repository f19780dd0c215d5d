/*
 * Renders CreditReason objects as list rows showing their description, and marks with a check icon
 * the row at the position given at construction. Each row's text view is cached in a holder stored
 * in the row's tag. The reason's id is exposed in two places: through getItemId and as the text
 * view's tag.
 */
package com.sellano.app.legalleads.feature.requestcredit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.sellano.app.R
import com.sellano.app.legalleads.model.data.CreditReason

class CreditReasonAdapter(context: Context, private val selectedPosition: Int) :
    ArrayAdapter<CreditReason>(context, 0, mutableListOf()) {
    
    private class ViewHolder {
        var textName: TextView? = null
    }

    /**
     * Uses the reason's own id as the row id instead of the position. The result is -1 when the
     * item or its id is null.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.id?.toLong() ?: -1L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            viewHolder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.list_item_credit_reason, parent, false)

            viewHolder.textName = view.findViewById(R.id.textName)

            view.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            view = convertView
        }

        getItem(position)?.let { item ->
            viewHolder.textName!!.text = item.description
            // Keeps the reason id on the text view, so code that has only the row view can recover
            // it.
            viewHolder.textName!!.tag = item.id
            // The else branch clears any check left on a recycled row. With selectedPosition 0,
            // only the first reason gets ic_check.
            viewHolder.textName!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, if(position == selectedPosition) R.drawable.ic_check else 0, 0)
        }

        return view
    }
}
