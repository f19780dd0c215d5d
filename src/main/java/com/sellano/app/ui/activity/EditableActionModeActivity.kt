package com.sellano.app.ui.activity

import android.content.DialogInterface
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.sellano.app.R
import com.sellano.app.extension.showMessageDialog

abstract class EditableActionModeActivity : BaseActivity() {
    private var mActionMode: ActionMode? = null
    protected var isEditMode = false

    private val mActionModeCallback = object : ActionMode.Callback {

        // Called when the action mode is created; startActionMode() was called
        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            // Inflate a menu resource providing context menu items
            val inflater: MenuInflater = mode.getMenuInflater()
            // The menu comes from R.menu.menu_edit_mode and the title is fixed to "Edit";
            // returning true lets the action mode start.
            inflater.inflate(R.menu.menu_edit_mode, menu)
            mode.title = "Edit"
            return true
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return true
        }

        // Called when the user exits the action mode
        override fun onDestroyActionMode(mode: ActionMode?) {
            mActionMode = null
        }
    }

    /**
     * isEditMode is set before the switch call, so subclasses see the new mode inside
     * switchToEditMode or switchToViewMode. The menu is refreshed afterwards for that mode.
     */
    protected fun activateEditMode(isEdit: Boolean) {
        isEditMode = isEdit

        if (isEditMode)
            switchToEditMode()
        else
            switchToViewMode()


        updateMenu(menu)

    }

    /**
     * In edit mode, back goes through the unsaved-changes check. In view mode the activity
     * finishes directly without calling super.
     */
    override fun onBackPressed() {
        if (isEditMode)
            checkOnExit()
        else
            finish()
    }


    abstract fun switchToViewMode()
    abstract fun switchToEditMode()
    abstract fun isDirty(): Boolean
    abstract fun isNew(): Boolean


    /**
     * The discard dialog appears only when isDirty() is true. Only the positive button finishes;
     * any other choice dismisses the dialog and keeps the screen open.
     */
    private fun checkOnExit() {
        if (isDirty())
        //Open Exit Dialog
            showMessageDialog(
                title = getString(R.string.title_discrad_changes),
                message = getString(R.string.notes_dialog_back_message),
                positiveId = R.string.button_discard,
                negativeId = R.string.button_cancel,
                buttonPositiveColor = R.color.orange_red
            ) { di, which ->
                di.dismiss()
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> finish()
                }
            }
        else
            finish()
    }


}
