/*
 * Binds layout_progress_indicator, whose whole content is one RelativeLayout. layoutProgress and
 * the root are the same object, and bind performs no id lookups.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellano.app.R;

public final class LayoutProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProgress;

  private LayoutProgressIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgress) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressIndicatorBinding bind(@NonNull View rootView) {
    // Without child lookups, a null root would otherwise only surface at the cast, so it is
    // rejected up front here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same RelativeLayout fills both fields. The cast throws ClassCastException if the
    // inflated root is some other view type.
    RelativeLayout layoutProgress = (RelativeLayout) rootView;

    return new LayoutProgressIndicatorBinding((RelativeLayout) rootView, layoutProgress);
  }
}
