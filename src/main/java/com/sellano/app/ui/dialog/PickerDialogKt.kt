@file:JvmName("PickerDialogKt")

package com.sellano.app.ui.dialog

import com.sellano.app.ui.activity.BaseActivity

// Abstraction to invoke Dialogs easily via an interface
fun providePickerDialog(activity: BaseActivity): PickerDialog = StockPickerDialog(activity)
