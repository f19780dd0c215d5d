/*
 * Binds layout_bottom_sheet_message, a layout made of a single TextView with no children. The root
 * view and text1 therefore both refer to that same TextView, and bind needs no id lookups.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellano.app.R;

public final class LayoutBottomSheetMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private LayoutBottomSheetMessageBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetMessageBinding bind(@NonNull View rootView) {
    // There is no child lookup here that could fail on a null root, so null is rejected by this
    // explicit check instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so one reference fills both fields. A root that is not a TextView
    // throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new LayoutBottomSheetMessageBinding((TextView) rootView, text1);
  }
}
