/*
 * Turns one Communication log entry (SMS, phone call or email) into a list row: a bold title
 * naming the lead or the sending user, a body text chosen by log type, an icon chosen by log type,
 * direction and status, and a day label plus clock time taken from createdAt. bindView calls the
 * helpers in order and registers the binder itself as the row's click listener. onClick reads the
 * holder back from the view's tag and passes its position and item to the optional
 * OnClickListener. The two Calendar fields belong to the binder instance and are shared by every
 * row it binds.
 */
package com.sellano.app.legalleads.feature.communication

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.DrawableRes
import com.sellano.app.R
import com.sellano.app.extension.htmlBold
import com.sellano.app.extension.isNullOrZero
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.data.Communication
import com.sellano.app.ui.view.recyclerview.BaseViewHolder
import com.sellano.app.ui.view.recyclerview.itembinder.ItemBinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Suppress("NAME_SHADOWING")
class CommunicationBinder(context: Context, var onClickListener: OnClickListener? = null) : ItemBinder<Communication>(context, R.layout.list_item_communication), View.OnClickListener {

    companion object {
        /**
         * The formatters live in the companion object, so all binders share them: full weekday
         * name for dates in the past week, MM/dd/yy for older dates, and a 12-hour clock with an
         * AM/PM marker for times.
         */
        private val dateFormatNames = SimpleDateFormat("EEEE", Locale.getDefault())
        private val dateFormatDay = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
        private val dateFormatTime = SimpleDateFormat("hh:mm a", Locale.getDefault())
    }

    /**
     * mCalendar is overwritten for each item, while mNowCalendar is set once at construction, so
     * "today" means the moment the binder was created, not the moment of binding.
     */
    private val mCalendar = Calendar.getInstance()
    private val mNowCalendar = Calendar.getInstance()

    override val viewIds: IntArray = intArrayOf(
            R.id.layout,
            R.id.icon,
            R.id.textTitle,
            R.id.textValue,
            R.id.textDate,
            R.id.textTime
    )

    /**
     * Used as the title for inbound items whose own leadName is null or counted empty by
     * ValidationUtils.isEmptyOrNull.
     */
    var leadName = ""

    override fun bindView(viewHolder: BaseViewHolder<Communication>, item: Communication, position: Int) {
        viewHolder.setData(item, position)
        bindUser(viewHolder, item)
        bindType(viewHolder, item)
        // A missing createdAt becomes 0, so it formats as the epoch in the device time zone.
        viewHolder.setText(R.id.textTime, dateFormatTime.format(Date(item.createdAt ?: 0L)))
        viewHolder.setText(R.id.textDate, getFormattedDate(item.createdAt ?: 0L))
        viewHolder.setImageFromResource(R.id.icon, getImageForType(item))
        viewHolder.setOnClickListener(R.id.layout, this)
    }

    private fun bindUser(viewHolder: BaseViewHolder<Communication>, item: Communication) {
        var name: String? = ""

        // Inbound items are titled with the lead. All other types use the user's name, or the
        // auto-response string when uid is null or zero. Names are HTML-encoded before the bold
        // markup is added, so a character such as < shows literally.
        if (item.type == "inbound") {
            name = item.leadName ?: ""
            viewHolder.setHtmlText(R.id.textTitle, TextUtils.htmlEncode(if (ValidationUtils.isEmptyOrNull(name)) this.leadName else name).htmlBold(true))
        } else {

            name = item.userName ?: ""
            viewHolder.setHtmlText(R.id.textTitle, (if (item.uid.isNullOrZero()) getString(R.string.text_auto_response) else TextUtils.htmlEncode(name)).htmlBold(true))
        }

    }

    private fun bindType(viewHolder: BaseViewHolder<Communication>, comm: Communication) {
        if (comm.logType == "sms") {
            val body = comm.body ?: ""
            val encodedBody = TextUtils.htmlEncode(body)
            // The body is encoded first, so only the added <i> tags act as markup, and opt-in or
            // opt-out notices appear in italics.
            viewHolder.setHtmlText(R.id.textValue, if (body.contains("has opted out") || body.contains("had opted in")) "<i>$encodedBody</i>" else encodedBody)
            // Only this branch sets the row clickable.
            viewHolder.setClickable(R.id.layout, true)

        } else if (comm.logType == "phone") {
            // An inbound no-answer call shows the missed-call text. Any other call shows its
            // duration in seconds, with null treated as 0, which gives "00:00".
            if (comm.type == "inbound" && "no-answer".equals(comm.status, ignoreCase = true)) {
                viewHolder.setText(R.id.textValue, getString(R.string.text_missed_call))
            } else {
                viewHolder.setText(R.id.textValue, formatCallDuration(comm.duration ?: 0))
            }

        } else if (comm.logType == "email") {
            viewHolder.setText(R.id.textValue, comm.subject)
        }
    }

    override fun onClick(view: View) {
        // The tag holds the BaseViewHolder, and data!! relies on bindView having called setData on
        // it.
        val viewHolder = view.tag as BaseViewHolder<Communication>
        val communication = viewHolder.data!!
        onClickListener?.onItemClick(viewHolder.itemPosition, communication)
    }

    interface OnClickListener {
        fun onItemClick(position: Int, item: Communication)
    }

    @DrawableRes
    private fun getImageForType(comm: Communication): Int {
        val logType = comm.logType
        val type = comm.type ?: ""
        val status = comm.status ?: ""

        // These checks ignore case, but bindType uses exact ==. An item with logType "SMS"
        // therefore gets the SMS icon but no body text. Unknown or null log types fall through to
        // the incoming-call icon.
        return if (logType.equals("sms", ignoreCase = true)) {
            if (type.equals("outbound", ignoreCase = true)) R.mipmap.outgoing_sms_icon else R.mipmap.incoming_text_icon

        } else if (logType.equals("phone", ignoreCase = true)) {
            if (type.equals("outbound", ignoreCase = true)) {
                R.mipmap.outgoing_call_icon
            } else {
                // Any phone entry that is not outbound is checked by status: no-answer gives the
                // missed icon, voicemail gives the voicemail icon, and anything else gives the
                // incoming icon.
                if (status.equals("no-answer", ignoreCase = true)) {
                    R.mipmap.missed_calls
                } else if (status.equals("voicemail", ignoreCase = true)) {
                    R.mipmap.voicemail_call_icon
                } else R.mipmap.incoming_call_icon
            }

        } else if (logType.equals("email", ignoreCase = true)) {
            if (type.equals("outbound", ignoreCase = true)) R.mipmap.outgoing_email else R.mipmap.incoming_email

        } else {
            R.mipmap.incoming_call_icon
        }
    }

    private fun getFormattedDate(date: Long): String {
        mCalendar.timeInMillis = date

        // Day-of-year values are subtracted within one year only. If now is day 40 and the item is
        // day 38, then daysAgo is 2 and the weekday name is shown. A previous-year date always
        // gets MM/dd/yy, even when it was yesterday. A future date gives a negative daysAgo, which
        // passes the < 7 test and shows a weekday name.
        val daysAgo = mNowCalendar[Calendar.DAY_OF_YEAR] - mCalendar[Calendar.DAY_OF_YEAR]

        return if (daysAgo == 0 && mNowCalendar[Calendar.YEAR] == mCalendar[Calendar.YEAR]) {
            getString(R.string.lead_details_comm_today)
        } else if (daysAgo == 1 && mNowCalendar[Calendar.YEAR] == mCalendar[Calendar.YEAR]) {
            getString(R.string.lead_details_comm_yesterday)
        } else if (daysAgo < 7 && mNowCalendar[Calendar.YEAR] == mCalendar[Calendar.YEAR]) {
            dateFormatNames.format(mCalendar.time)
        } else {
            dateFormatDay.format(mCalendar.time)
        }
    }

    private fun formatCallDuration(duration: Int): String {
        // For example, 3725 seconds is 1 h 2 min 5 s, giving "01:02:05", and 125 seconds gives
        // "02:05". Hours wrap at 24, so 90000 seconds (25 h) shows as "01:00:00".
        val diffHours = TimeUnit.SECONDS.toHours(duration.toLong()) % 24
        val diffMin = TimeUnit.SECONDS.toMinutes(duration.toLong()) % 60
        val diffSec = TimeUnit.SECONDS.toSeconds(duration.toLong()) % 60
        return if (diffHours <= 0) {
            String.format(Locale.getDefault(), "%02d:%02d", diffMin, diffSec)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", diffHours, diffMin, diffSec)
        }
    }
}
