/*
 * Binds User items to list_item_user rows and shows the checkbox only on the selected user. A tap
 * on a row makes that row's position the adapter selection, then reports the position and user to
 * the optional listener. The adapter must be assigned before the first tap.
 */
package com.sellano.app.legalleads.feature.lead

import android.content.Context
import android.view.View
import com.sellano.app.R
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.ui.view.recyclerview.BaseViewHolder
import com.sellano.app.ui.view.recyclerview.itembinder.ItemBinder
import com.sellano.app.ui.view.recyclerview.itembinder.RecyclerItemBinderAdapter
import com.sellano.app.util.getString

class UserBinder(context: Context, var onClickListener: OnClickListener? = null)
    : ItemBinder<User>(context, R.layout.list_item_user),
        View.OnClickListener {

    companion object {
        /**
         * A shared entry with uuid "-1", which is the uuid isChecked falls back to when no user is
         * selected.
         */
        val UNASSIGNED = User(getString(R.string.assign_text_unassigned), "-1")
    }

    interface OnClickListener {
        fun onItemClick(position: Int, item: User)
    }

    /**
     * This is lateinit: a tap before it is assigned throws UninitializedPropertyAccessException in
     * onClick.
     */
    lateinit var adapter: RecyclerItemBinderAdapter<User>

    override val viewIds = intArrayOf(R.id.layout,
                                      R.id.textName,
                                      R.id.checkbox)

    /**
     * Users are compared by uuid against the selected item. When nothing is selected, only uuid
     * "-1" counts as checked, so UNASSIGNED shows as chosen by default.
     */
    fun isChecked(customer: User?): Boolean {
        return if (null != selection.second) {
            (selection.second as User?)?.uuid == customer?.uuid
        } else {
            customer?.uuid == "-1"
        }
    }

    override fun bindView(viewHolder: BaseViewHolder<User>, item: User, position: Int) {
        viewHolder.setData(item, position)
        viewHolder.setText(R.id.textName, item.name)
        viewHolder.setVisible(R.id.checkbox, isChecked(item))

        // onClick recovers the holder from the tapped view's tag, along with its item and
        // position.
        viewHolder.setOnClickListener(R.id.layout, this)
    }

    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        val viewHolder = view.tag as BaseViewHolder<User>
        val user = viewHolder.data as User
        adapter.selection = viewHolder.itemPosition
        onClickListener?.onItemClick(viewHolder.itemPosition, user)
    }
}
