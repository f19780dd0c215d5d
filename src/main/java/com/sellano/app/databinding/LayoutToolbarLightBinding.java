/*
 * Binds layout_toolbar_light, whose only view is its Toolbar root. bind casts that root and stores
 * it both as the root and as the toolbar field.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sellano.app.R;

public final class LayoutToolbarLightBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarLightBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarLightBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", because bind never looks up a child
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is one view, so one cast serves both fields. A root that is not a Toolbar throws
    // ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new LayoutToolbarLightBinding((Toolbar) rootView, toolbar);
  }
}
