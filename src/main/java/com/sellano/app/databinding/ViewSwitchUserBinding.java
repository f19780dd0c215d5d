/*
 * Binds the view_switch_user layout, exposing its single SwitchCompat under a RelativeLayout root.
 * Inflation goes through bind, which looks up that one child and either returns the holder or
 * throws with the switch's resource name.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class ViewSwitchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat switchForActionBar;

  private ViewSwitchUserBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switchForActionBar) {
    this.rootView = rootView;
    this.switchForActionBar = switchForActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching is left to the addView
    // call, guarded by attachToParent.
    View root = inflater.inflate(R.layout.view_switch_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // With only one lookup, reaching the code after this block always means the switchForActionBar
    // id was not found, so the message names that id.
    missingId: {
      id = R.id.switchForActionBar;
      SwitchCompat switchForActionBar = ViewBindings.findChildViewById(rootView, id);
      if (switchForActionBar == null) {
        break missingId;
      }

      return new ViewSwitchUserBinding((RelativeLayout) rootView, switchForActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
