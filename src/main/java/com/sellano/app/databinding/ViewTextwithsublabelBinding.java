/*
 * Binds the view_textwithsublabel layout, which pairs two TextViews, textLabel and textSublabel,
 * under a RelativeLayout root. inflate produces the tree and passes it to bind. bind finds both
 * children, builds the holder, or throws naming the first one that is absent.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class ViewTextwithsublabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textSublabel;

  private ViewTextwithsublabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textLabel, @NonNull TextView textSublabel) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textSublabel = textSublabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextwithsublabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextwithsublabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching through addView keeps one code path for both
    // the attached and the detached result.
    View root = inflater.inflate(R.layout.view_textwithsublabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextwithsublabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups use the underscored ids text_label and text_sublabel, while the fields use camel
      // case; the field names do not change which ids are searched.
      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_sublabel;
      TextView textSublabel = ViewBindings.findChildViewById(rootView, id);
      if (textSublabel == null) {
        break missingId;
      }

      // rootView is cast directly, so a root that is not a RelativeLayout raises
      // ClassCastException even when both children exist.
      return new ViewTextwithsublabelBinding((RelativeLayout) rootView, textLabel, textSublabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
