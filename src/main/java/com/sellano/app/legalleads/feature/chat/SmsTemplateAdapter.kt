/*
 * Lists message templates in a RecyclerView, with two row layouts: a template card with a Use
 * button, and a create card. The layout is chosen per row by whether the template's type is null
 * or empty. setItems copies the given templates, rewrites each body through replacePlaceHolders
 * with the settings and the first name, then appends a create entry if the list is non-empty.
 * Clicks go to the listener registered through setTemplateListener.
 */
package com.sellano.app.legalleads.feature.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sellano.app.R
import com.sellano.app.legalleads.extension.replacePlaceHolders
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.model.Settings

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SmsTemplateAdapter(
    private val context: Context,
    private val firstName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    private val settings: Settings by inject()
    private var items = mutableListOf<Template>()
    /**
     * setTemplateListener must have been given a non-null listener before any button is tapped,
     * since both click handlers assert it non-null.
     */
    private var onTemplateClickListener: OnTemplateClickListener? = null

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_CREATE = 1
    }

    interface OnTemplateClickListener {

        fun onClick(template: Template)

        fun onClickCreate()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            getTemplateViewHolder(parent)
        } else {
            getCreateViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the view type reported by getItemViewType, so each cast matches the holder
        // built in onCreateViewHolder.
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> (holder as TemplateViewHolder).bindData(
                items[position], onTemplateClickListener
            )
            VIEW_TYPE_CREATE -> (holder as CreateViewHolder).bindData(
                items[position], onTemplateClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = items[position].type
        return if (type.isNullOrEmpty()) VIEW_TYPE_CREATE else VIEW_TYPE_ITEM
    }

    override fun getItemId(position: Int): Long {
        // Asserts every template has an id.
        return items[position].id!!
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The appended entry is added after placeholder replacement, so its localized text is never
     * rewritten. For example, three templates give four rows, while an empty list gives zero rows
     * and no create entry.
     */
    fun setItems(items: List<Template>) {
        this.items.clear()
        this.items.addAll(items)

        replacePlaceHolders()

        val item = Template(
            title = context.getString(R.string.chat_template_new_title),
            body = context.getString(R.string.chat_template_new_message)
        )
        // This items is the parameter, which shadows the field here, though both hold the same
        // templates at this point.
        if (items.isNotEmpty()) {
            this.items.add(item)
        }

        notifyDataSetChanged()
    }

    private fun replacePlaceHolders() {
        for (template in items) {
            // Reassigns body on the same Template objects the caller passed in, so the caller's
            // objects see the replaced text too.
            template.body = template.replacePlaceHolders(settings, firstName)
        }
    }

    fun setTemplateListener(listener: OnTemplateClickListener?) {
        onTemplateClickListener = listener
    }

    private fun getTemplateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_sms_template, parent, false
        )
        return TemplateViewHolder(view)
    }

    private fun getCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_sms_templates_empty, parent, false
        )
        return CreateViewHolder(view)
    }

    private inner class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textTitle: TextView = itemView.findViewById(R.id.textTitle)
        private val textContent: TextView = itemView.findViewById(R.id.textMessage)
        private val buttonUse: TextView = itemView.findViewById(R.id.buttonUse)

        fun bindData(template: Template?, listener: OnTemplateClickListener?) {
            // A null template binds nothing and leaves the recycled view's previous text and click
            // handler in place.
            template?.let {
                textTitle.text = it.title
                textContent.text = it.body
                buttonUse.setOnClickListener { listener!!.onClick(template) }
            }
        }
    }

    private inner class CreateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textTitle: TextView = itemView.findViewById(R.id.text_empty_title)
        private val textMessage: TextView = itemView.findViewById(R.id.text_empty_message)
        private val buttonCreate: Button = itemView.findViewById(R.id.button_empty_template)

        fun bindData(template: Template?, listener: OnTemplateClickListener?) {
            template?.let {
                textTitle.text = it.title
                textMessage.text = it.body
                // The template's own data is not passed on; the listener only learns that create
                // was tapped.
                buttonCreate.setOnClickListener { listener!!.onClickCreate() }
            }
        }
    }
}
