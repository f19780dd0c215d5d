package com.sellano.app.ui.dialog

import com.sellano.app.ui.activity.BaseActivity

/**
 * A Generic DialogManager for showing Dialogs
 */
interface DialogManager {
	/**
	 * Implementations are handed the activity only when the dialog is shown, so they hold no
	 * activity reference of their own.
	 */
	fun showDialog(activity: BaseActivity)
}
