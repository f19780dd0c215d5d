/*
 * Binds layout_dialog_radio_group, whose LinearLayout root holds a RadioGroupLayout and a title
 * TextView. Both inflate overloads finish in bind, which finds the two children by id and builds
 * the binding. If either child is missing, it throws an exception carrying the missing id's
 * resource name.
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
import com.sellano.app.ui.view.RadioGroupLayout;

public final class LayoutDialogRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroupLayout radioGroup;

  @NonNull
  public final TextView textTitle;

  private LayoutDialogRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroupLayout radioGroup, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent for layout params. The
    // explicit addView below attaches the view only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_dialog_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRadioGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // radioGroup is searched before textTitle. Each assignment to id comes before its lookup, so
    // at a break id names exactly the view that was not found. For example, if radioGroup is found
    // but textTitle is not, id holds R.id.textTitle.
    missingId: {
      id = R.id.radioGroup;
      RadioGroupLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This line is reached only with both children found. The root must be a LinearLayout for
      // the cast to succeed.
      return new LayoutDialogRadioGroupBinding((LinearLayout) rootView, radioGroup, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
