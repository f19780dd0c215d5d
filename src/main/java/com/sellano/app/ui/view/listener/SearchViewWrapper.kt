/*
 * Switches between a search menu item and a SearchView: the search action hides the item and opens
 * the view, and closing restores the item unless the view must stay expanded. searchMenu is known
 * only after onOptionsItemSelected has seen the search action.
 */
package com.sellano.app.ui.view.listener

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import com.sellano.app.R
import com.sellano.app.extension.hideKeyboard

class SearchViewWrapper(
    private val searchView: SearchView,
    private val isAlwaysExpanded: Boolean = false
) {
    var searchMenu: MenuItem? = null

    init {
        searchView.setOnCloseListener {
            searchView.visibility = if (isAlwaysExpanded) View.VISIBLE else View.GONE
            searchMenu?.isVisible = !isAlwaysExpanded
            // Returning true makes SearchView skip its default close handling, so the visibility
            // set here is what remains.
            return@setOnCloseListener true
        }
    }

    fun onOptionsItemSelected(item: MenuItem) {
        if (item.itemId == R.id.action_search) {
            searchMenu = item
            showSearchView()
        }
    }

    fun showSearchView() {
        searchMenu?.isVisible = false
        searchView.visibility = View.VISIBLE
        searchView.isIconified = false
    }

    fun setVisible(isVisible: Boolean) {
        // Only hiding is handled; passing true does nothing.
        if (!isVisible) {
            searchMenu?.isVisible = false
            searchView.visibility = View.GONE
            searchView.isIconified = true
            searchView.context.hideKeyboard(searchView)
        }
    }
}
