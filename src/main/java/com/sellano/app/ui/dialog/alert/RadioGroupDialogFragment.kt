/*
 * Shows string options as a radio group inside a custom layout, with OK and Cancel buttons. One
 * DialogInterface.OnClickListener reports both a radio selection and each button press. Items are
 * wrapped as IdName with their index as the id, and a selection calls the listener at once with
 * that id as which. Button colors are applied in the show listener, and show skips adding a copy
 * when one already exists under the tag.
 */
package com.sellano.app.ui.dialog.alert

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sellano.app.R
import com.sellano.app.R.id as ViewIds
import com.sellano.app.data.IdName
import com.sellano.app.extension.setTextColorRes
import com.sellano.app.ui.view.RadioGroupLayout

class RadioGroupDialogFragment : DialogFragment() {

  interface OnClickListener {
    fun onClick(dialog: DialogInterface, which: Int, text: CharSequence)
  }

  companion object {
    /**
     * The title, selection and items go into the bundle, and the listener and positive color go
     * into fields that the retained instance keeps.
     */
    fun newInstance(
      title: String? = null,
      items: Array<String>,
      selection: Int = -1,
      icons: IntArray? = null,
      textColors: IntArray? = null,
      @ColorRes buttonPositiveColor: Int? = null,
      onClickListener: DialogInterface.OnClickListener
    ) = RadioGroupDialogFragment().apply {
      // The listener is stored only in a field, so the instance is retained to keep it across
      // configuration changes.
      retainInstance = true
      this.onClickListener = onClickListener
      this.buttonPositiveColor = buttonPositiveColor
      this.onClickListener = onClickListener
      val b = Bundle()
      b.putString("title", title)
      b.putInt("selectedItemPos", selection)
      b.putCharSequenceArray("items", items)
      arguments = b
    }
  }

  private var onClickListener: DialogInterface.OnClickListener? = null
  @ColorRes
  private var buttonPositiveColor: Int? = null

  /**
   * arguments must have been set by newInstance, or this throws.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = setupView(arguments!!)

  private fun setupView(bundle: Bundle): Dialog {
    val title: String? = bundle.getString("title")
    val selection: Int = bundle.getInt("selectedItemPos")
    val items = bundle.getCharSequenceArray("items")
    // The view is inflated with no parent because the AlertDialog hosts it through setView.
    val view = View.inflate(context, R.layout.layout_dialog_radio_group, null).apply {
      // A null title leaves the title view empty rather than hiding it.
      findViewById<TextView>(ViewIds.textTitle)!!.text = title
      // For items ["S", "M", "L"] this gives IdName(0, "S"), IdName(1, "M") and IdName(2, "L"), so
      // choosing L reports which 2.
      val options = items!!.mapIndexed { index, entry -> IdName(index, entry.toString()) }
      findViewById<RadioGroupLayout<IdName>>(ViewIds.radioGroup)!!.apply {
        setOptions(options, selection.toLong())
        // Property initializers run at construction, so this listener is already set when
        // onCreateDialog calls setupView, even though it is declared further down.
        onSelectOptionListener = this@RadioGroupDialogFragment.onSelectOptionListener
      }
    }
    val dialog =
      AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        .setCancelable(true)
        .setView(view)
        .setPositiveButton(android.R.string.ok, onClickListener)
        .setNegativeButton(android.R.string.cancel, onClickListener)
        .create()
    dialog.setOnShowListener { customizeDialogStyle() }
    return dialog
  }

  // reports the selected option's id as the clicked position
  private val onSelectOptionListener = object : RadioGroupLayout.OnSelectOptionListener<IdName> {
    override fun onSelect(item: IdName) {
      // The selection is reported as soon as it happens, without waiting for OK, and the id is
      // converted back to an Int position.
      onClickListener?.onClick(dialog, item.id.toInt())
    }
  }

  private fun customizeDialogStyle() {
    val okBtn: Button? = dialog?.findViewById(android.R.id.button1)
    val cancelBtn: Button? = dialog?.findViewById(android.R.id.button2)
    // The positive button defaults to blueAccent when no color was given, and the negative button
    // always uses gray_56.
    okBtn?.setTextColorRes(buttonPositiveColor ?: R.color.blueAccent)
    cancelBtn?.setTextColorRes(R.color.gray_56)
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // The same-tag check stops a second identical dialog from stacking on a repeated call.
    if (manager.findFragmentByTag(tag) == null) {
      super.show(manager, tag)
    }
  }
}
