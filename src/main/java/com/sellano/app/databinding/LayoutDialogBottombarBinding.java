/*
 * Binds layout_dialog_bottombar, a LinearLayout row holding a cancel TextView and an OK TextView.
 * inflate builds the tree and hands it to bind, and bind can also be used alone on an existing
 * view. bind returns a binding only when both text views are found.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class LayoutDialogBottombarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textOk;

  private LayoutDialogBottombarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCancel, @NonNull TextView textOk) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than to the inflater. This keeps the parent's
    // layout params while adding the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottombarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The text_cancel lookup runs first, so if both views are absent, the exception names
    // text_cancel. If only text_ok is absent, id has been reassigned to R.id.text_ok before the
    // break, and the message names that id instead.
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root has a different type.
      return new LayoutDialogBottombarBinding((LinearLayout) rootView, textCancel, textOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
