package com.sellano.app.ui.dialog

import android.content.DialogInterface
import android.view.View
import java.util.Date

/**
 * Callbacks run only when the user completes a pick; a dismissed or cancelled picker never calls
 * them.
 */
interface PickerDialog {

	/**
	 * Pick Time
	 * @param view Anchor view
	 * @param defaultDate Optional selected date
	 * @param callResult Block to be called after time is picked
	 */
	fun showTimePicker(view: View, defaultDate: Date?, callResult: (value: Date) -> Unit)

	/**
	 * Pick date
	 * @param view Anchor view
	 * @param defaultDate Optional selected date
	 * @param minDate Optional min date
	 * @param maxDate Optional max date
	 * @param callResult Block to be called after date is picked
	 */
	fun showStockDatePicker(
		view: View,
		defaultDate: Date?,
		minDate: Date? = null,
		maxDate: Date? = null,
		callResult: (value: Date) -> Unit
	)

	/**
	 * Input int value
	 * @param view Anchor view
	 * @param defaultText Default value
	 * @param callResult Block to be called after value is entered
	 */
	fun showEnterInt(view: View, defaultText: String, callResult: (value: String) -> Unit)

	/**
	 * Pick option from list
	 * @param dialogTitle Title
	 * @param options Array of options
	 * @param selection Current selection
	 * @param icons Icons for each option
	 * @param textColors Text color for each option
	 * @param callResult Block to be called after an option is picked
	 */
	fun showOptionsDialog(
		dialogTitle: String? = null,
		options: Array<String>,
		selection: Int = -1,
		icons: IntArray?,
		textColors: IntArray?,
		subTitle: String? = null,
		callResult: (value: Int) -> Unit
	)

	/**
	 * Pick option from a dialog
	 * @param dialogTitle Title
	 * @param options Array of options
	 * @param selection Current selection
	 * @param icons Icons for each option
	 * @param textColors Text color for each option
	 * @param callResult Block to be called after an option is picked
	 */
	fun showRadioOptionsDialog(
		dialogTitle: String? = null,
		options: Array<String>,
		selection: Int = -1,
		icons: IntArray?,
		textColors: IntArray?,
		subTitle: String? = null,
		callResult: (value: Int) -> Unit
	)

	/**
	 * Show a message dialog with a dismiss listener and a click listener
	 * @param dialogTitle
	 * @param dialogMessage
	 * @param positiveButton
	 * @param negativeButton
	 * @param dismissListener
	 * @param onClickListener
	 */
	fun showMessageDialog(
		dialogTitle: String?,
		dialogMessage: String,
		positiveButton: Int,
		negativeButton: Int,
		cancelable: Boolean,
		buttonPositiveColor: Int?,
		dismissListener: DialogInterface.OnDismissListener,
		onClickListener: DialogInterface.OnClickListener
	)

	/**
	 * This is similar to `showMessageDialog` but uses lambda functions instead of implementing onClickListener
	 */
	fun showMessageDialog(
		dialogTitle: String?,
		dialogMessage: String,
		positiveButton: Int = 0,
		negativeButton: Int = 0,
		cancelable: Boolean = true,
		buttonPositiveColor: Int? = null,
		onClickNegativeButton: (() -> Unit)? = null,
		onClickPositiveButton: (() -> Unit)?
	)

	/**
	 * Show an error dialog with a single OK button
	 * Note: An error dialog does not have a negative button
	 */
	fun showErrorDialog(
		dialogTitle: String?,
		dialogMessage: String,
		cancellable: Boolean = true,
		buttonPositiveColor: Int? = null,
		onDismiss: (() -> Unit)? = null
	)
}
