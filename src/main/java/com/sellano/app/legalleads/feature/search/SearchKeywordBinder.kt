/*
 * Shows each SearchKeyword in a search-history row with its keyword as the title. The binder
 * itself is the click listener for every row and passes the tapped keyword string to the supplied
 * callback.
 */
package com.sellano.app.legalleads.feature.search

import android.content.Context
import android.view.View
import com.sellano.app.R
import com.sellano.app.legalleads.model.data.SearchKeyword
import com.sellano.app.ui.view.recyclerview.BaseViewHolder
import com.sellano.app.ui.view.recyclerview.itembinder.ItemBinder

class SearchKeywordBinder(context: Context, private var onClickListener: (String) -> Unit)
    : ItemBinder<SearchKeyword>(context, R.layout.list_item_search_history), View.OnClickListener {
    override val viewIds = intArrayOf(
        R.id.textTitle
    )

    override fun bindView(viewHolder: BaseViewHolder<SearchKeyword>, item: SearchKeyword, position: Int) {
        viewHolder.setData(item, position)
        viewHolder.setText(R.id.textTitle, item.keyword)
        viewHolder.parentView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Expects the clicked view's tag to be its BaseViewHolder, whose data was set in bindView.
        // Any other tag, or null data, throws here.
        val data = (view.tag as BaseViewHolder<*>).data!! as SearchKeyword
        onClickListener(data.keyword)
    }
}
