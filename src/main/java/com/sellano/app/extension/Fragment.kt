/*
 * Fragment shortcuts that act through the fragment's view or its host activity. The toolbar and
 * snackbar helpers cast the host, so they need an attached fragment inside an AppCompatActivity or
 * a BaseActivity.
 */
package com.sellano.app.extension

import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.sellano.app.ui.activity.BaseActivity

/**
 * Null before the view exists, after it is destroyed, or when no child has that id.
 */
fun <T : View> Fragment.findViewById(@IdRes id: Int): T? = view?.findViewById(id)

fun Fragment.hideKeyboard(view: View) {
    requireContext().hideKeyboard(view)
}

/** Makes toolbar the action bar with a navigation icon that opens the drawer. */
fun Fragment.setupToolbarAsNavMenu(
    toolbar: Toolbar,
    drawerLayout: DrawerLayout,
    resNavMenu: Int,
    titleToolbar: String
) {
    (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
    toolbar.title = titleToolbar
    toolbar.setNavigationIcon(resNavMenu)
    toolbar.setNavigationOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
}

/**
 * A host that is not a BaseActivity throws ClassCastException.
 */
fun Fragment.setupToolbar(title: String, hasUpNavigation: Boolean) {
    (requireActivity() as BaseActivity).setupToolbar(title, hasUpNavigation)
}

fun Fragment.showSnackbarMessage(message: String, callback: (() -> Unit)? = null) {
    (requireActivity() as BaseActivity).showSnackbarMessage(message, callback = callback)
}
