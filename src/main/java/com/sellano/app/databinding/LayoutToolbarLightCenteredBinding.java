/*
 * Binds layout_toolbar_light_centered, a Toolbar root that contains a title TextView. bind finds
 * the title by id and takes the toolbar from the root itself. Because of this, the title is the
 * only view whose absence can raise the missing-view exception.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class LayoutToolbarLightCenteredBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarLightCenteredBinding(@NonNull Toolbar rootView, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLightCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLightCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens on the next line and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_light_centered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarLightCenteredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // textTitle is the single lookup, so at a break id can only be R.id.textTitle.
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The toolbar is not searched for by id. The root itself is cast, so the toolbar field and
      // getRoot refer to the same object.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarLightCenteredBinding((Toolbar) rootView, textTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
