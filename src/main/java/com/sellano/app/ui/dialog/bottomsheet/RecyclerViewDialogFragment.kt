/*
 * Shows a bottom sheet whose content is a RecyclerView driven by an adapter the caller supplies.
 * newInstance keeps the adapter on the fragment and stores the title and the button string
 * resource ids in the arguments. An optional layout manager and item decoration set on the
 * fragment are applied when the content view is built.
 */
package com.sellano.app.ui.dialog.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.ui.view.recyclerview.AbstractRecyclerAdapter

class RecyclerViewDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            title: String?,
            adapter: AbstractRecyclerAdapter<*>,
            @StringRes positiveButtonRes: Int,
            @StringRes negativeButtonRes: Int,
        ): RecyclerViewDialogFragment {
            return RecyclerViewDialogFragment().also {
                it.adapter = adapter
                it.arguments = Bundle().apply {
                    putString("title", title)
                    putInt("positive_button", positiveButtonRes)
                    putInt("negative_button", negativeButtonRes)
                }
                it.showTitleBarDivider(true)
            }
        }
    }

    /**
     * Reading this before it is assigned throws, so instances should be created through
     * newInstance, which sets it.
     */
    lateinit var adapter: AbstractRecyclerAdapter<*>
    /**
     * Must be assigned before createContentView runs to take effect; when null, the RecyclerView
     * is given no layout manager.
     */
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * At most one decoration is added, and only if it is set before the content view is created.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun createContentView(): View {
        val recyclerView = RecyclerView(requireContext())

        layoutManager?.let {
            recyclerView.layoutManager = it
        }
        itemDecoration?.let {
            recyclerView.addItemDecoration(it)
        }
        recyclerView.adapter = adapter
        return recyclerView
    }
}
