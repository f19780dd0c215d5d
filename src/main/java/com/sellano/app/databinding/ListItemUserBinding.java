/*
 * Holds the user row's checkbox image, name text and root layout. An instance comes from inflate,
 * which builds list_item_user detached and then binds it, or from bind on an existing row. bind
 * looks up the two child views and throws an exception naming the first missing one.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class ListItemUserBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind casts the row it receives to RelativeLayout for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Same object as rootView: bind takes it from the root itself without a lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView textName;

  private ListItemUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkbox,
      @NonNull RelativeLayout layout, @NonNull TextView textName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layout = layout;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation; parent only lends layout parameters, and addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.list_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup and no failure path here; a root that is not a RelativeLayout throws
      // ClassCastException before textName is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ListItemUserBinding((RelativeLayout) rootView, checkbox, layout, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
