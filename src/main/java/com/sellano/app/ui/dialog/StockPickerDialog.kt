/*
 * Implements PickerDialog on top of one BaseActivity. Time and date choices go through the
 * platform TimePickerDialog and DatePickerDialog. Option lists and messages go through dialog
 * fragments shown on the activity's supportFragmentManager. Each method builds its dialog and
 * wraps the caller's callback in a listener that dismisses the dialog, then filters or maps the
 * result before showing it. Callbacks run only from those listeners, after the user acts, never
 * during the call itself.
 */
package com.sellano.app.ui.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.sellano.app.R
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.dialog.alert.MessageDialogFragment
import com.sellano.app.ui.dialog.bottomsheet.OptionsDialogFragment
import com.sellano.app.ui.dialog.bottomsheet.RadioGroupDialogFragment
import com.sellano.app.util.calendarDate
import com.sellano.app.util.toCalendar
import com.sellano.app.util.toDate
import java.util.Calendar
import java.util.Date

open class StockPickerDialog(private val activity: BaseActivity) : PickerDialog {
	// Toggles the activity's popup: dismisses it if showing, otherwise creates a new one, then anchors it
	private fun showPopup(anchorView: View, popupView: View) {
		activity.run {
			if (popupWindow != null && popupWindow?.isShowing!!) {
				popupWindow?.dismiss()
			} else {
				val width = ViewGroup.LayoutParams.MATCH_PARENT
				val height = ViewGroup.LayoutParams.WRAP_CONTENT
				popupWindow = PopupWindow(popupView, width, height, true).also {
					it.setBackgroundDrawable(resources.getDrawable(android.R.color.transparent))
					it.isOutsideTouchable = true
					it.elevation = 5.0f
				}
			}
			popupWindow?.showAsDropDown(anchorView, 0, 0, Gravity.TOP)
		}
	}

	/**
	 * Input int value
	 * @param view Anchor view
	 * @param defaultText Default value
	 * @param callResult Block to be called after value is entered
	 */
	override fun showEnterInt(view: View, defaultText: String, callResult: (value: String) -> Unit) {
		val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
	}

	/**
	 * Pick time
	 * @param view Anchor view
	 * @param defaultDate Optional selected time
	 * @param callResult Block to be called after time is picked
	 */
	override fun showTimePicker(
		view: View,
		defaultDate: Date?,
		callResult: (value: Date) -> Unit
	){
		// When defaultDate is null the picker opens at calendarDate(); only the hour and minute of
		// that value are read.
		val calendar = (defaultDate ?: calendarDate().toDate()).toCalendar()
		val hour = calendar[Calendar.HOUR_OF_DAY]
		val minute = calendar[Calendar.MINUTE]

		// The final false opens the picker in 12-hour AM/PM mode, while hourOfDay still arrives in
		// 0 to 23 form.
		val timePickerDialog = TimePickerDialog(activity, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minutes ->
			calendarDate().run {
				// clear() resets every field, so the Date passed back holds only the picked time
				// on the calendar's epoch day; picking 14:30 gives 1 January 1970 at 14:30 in the
				// calendar's zone.
				clear()
				set(Calendar.HOUR_OF_DAY, hourOfDay)
				set(Calendar.MINUTE, minutes)
				callResult(toDate())
			}
		}, hour, minute, false)
		timePickerDialog.show()
	}

	/**
	 * Pick date
	 * @param view Anchor view
	 * @param defaultDate Optional selected date
	 * @param callResult Block to be called after date is picked
	 */
	override fun showStockDatePicker(
		view: View,
		defaultDate: Date?,
		minDate: Date?,
		maxDate: Date?,
		callResult: (value: Date) -> Unit
	){
		// Year, month and day seed the picker; the month is zero-based, so March is 2.
		val calendar = (defaultDate ?: calendarDate().toDate()).toCalendar()
		val year = calendar[Calendar.YEAR]
		val month = calendar[Calendar.MONTH]
		val day = calendar[Calendar.DAY_OF_MONTH]

		val datePickerDialog = DatePickerDialog(activity, DatePickerDialog.OnDateSetListener { _, yy, mm, dd ->
			calendarDate().run {
				// After clear() the result is midnight of the picked day, and mm is stored as
				// delivered, zero-based, so 5 March arrives as mm = 2.
				clear()
				set(Calendar.YEAR, yy)
				set(Calendar.MONTH, mm)
				set(Calendar.DAY_OF_MONTH, dd)
				callResult(toDate())
			}
		}, year, month, day)
		datePickerDialog.datePicker.apply {
			// Bounds are set as epoch milliseconds on the inner DatePicker before show(); a null
			// bound leaves that side open.
			minDate?.run { setMinDate(time) }
			maxDate?.run { setMaxDate(time) }
		}
		datePickerDialog.show()
	}

	override fun showOptionsDialog(
		dialogTitle: String?,
		options: Array<String>,
		selection: Int,
		icons: IntArray?,
		textColors: IntArray?,
		subTitle: String?,
		callResult: (value: Int) -> Unit
	) {
		activity.run {
			val dialogFragment = OptionsDialogFragment.newInstance(
				dialogTitle,
				options,
				selection,
				icons,
				textColors,
				subTitle
			) { dialog, id ->
				dialog?.dismiss()
				// Only ids that index into options reach callResult; any other id, such as -1,
				// just dismisses the dialog.
				if (id in 0 until options.size) {
					callResult(id)
				}
			}
			dialogFragment.show(supportFragmentManager, "select_from_options")
		}
	}

	override fun showRadioOptionsDialog(
		dialogTitle: String?,
		options: Array<String>,
		selection: Int,
		icons: IntArray?,
		textColors: IntArray?,
		subTitle: String?,
		callResult: (value: Int) -> Unit
	) {
		activity.run {
			val dialogFragment = RadioGroupDialogFragment.newInstance(
				dialogTitle,
				options,
				selection,
				icons,
				textColors,
				subTitle
			) { dialog, id ->
				dialog?.dismiss()
				// Same range check as the list variant, so callResult always receives a valid
				// index into options.
				if (id in 0 until options.size) {
					callResult(id)
				}
			}
			dialogFragment.show(supportFragmentManager, "select_from_radio_options")
		}
	}

	override fun showMessageDialog(
		dialogTitle: String?,
		dialogMessage: String,
		positiveButton: Int,
		negativeButton: Int,
		cancelable: Boolean,
		buttonPositiveColor: Int?,
		dismissListener: DialogInterface.OnDismissListener,
		onClickListener: DialogInterface.OnClickListener
	) {
		activity.run {
			val dialogFragment = MessageDialogFragment.newInstance(
				dialogTitle, dialogMessage, positiveButton, negativeButton, cancelable, buttonPositiveColor, onClickListener
			)
			// The dismiss listener is attached after creation but before show(), so it is in place
			// for any dismissal.
			dialogFragment.onDismissListener = dismissListener
			dialogFragment.show(supportFragmentManager, "message_dialog")
		}
	}

	override fun showMessageDialog(
		dialogTitle: String?,
		dialogMessage: String,
		positiveButton: Int,
		negativeButton: Int,
		cancelable: Boolean,
		buttonPositiveColor: Int?,
		onClickNegativeButton: (() -> Unit)?,
		onClickPositiveButton: (() -> Unit)?
	) {
		val dialogFragment = MessageDialogFragment.newInstance(
			dialogTitle,
			dialogMessage,
			positiveButton,
			negativeButton,
			cancelable,
			buttonPositiveColor
		) { dialog, which ->
			dialog.dismiss()
			// Only the positive and negative buttons are mapped to lambdas; any other which value,
			// or a null lambda, just dismisses the dialog.
			when (which) {
				DialogInterface.BUTTON_POSITIVE -> {
					onClickPositiveButton?.invoke()
				}
				DialogInterface.BUTTON_NEGATIVE -> {
					onClickNegativeButton?.invoke()
				}
			}
		}
		activity.run {
			dialogFragment.show(supportFragmentManager, "message_dialog")
		}
	}

	override fun showErrorDialog(
		dialogTitle: String?,
		dialogMessage: String,
		cancellable: Boolean,
		buttonPositiveColor: Int?,
		onDismiss: (() -> Unit)?
	) {
		// The error dialog gets R.string.button_ok as its positive button, 0 as its negative
		// button and a click handler that does nothing. The caller learns of the dialog closing
		// only through the dismiss listener set below.
		val dialogFragment = MessageDialogFragment.newInstance(
			dialogTitle,
			dialogMessage,
			R.string.button_ok,
			0,
			cancelable = cancellable,
			buttonPositiveColor = buttonPositiveColor
		) { _, _ -> }
		// The OK tap dismisses the dialog, so onDismiss runs once, from this dismiss listener.
		dialogFragment.onDismissListener = DialogInterface.OnDismissListener {
			onDismiss?.invoke()
		}
		activity.run {
			dialogFragment.show(supportFragmentManager, "error_dialog")
		}
	}
}
