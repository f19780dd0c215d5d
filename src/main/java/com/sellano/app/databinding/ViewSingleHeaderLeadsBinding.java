/*
 * Wraps the view_single_header_leads layout in typed references to its count and text TextViews
 * and its icon ImageView, so callers reach those views without their own lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind finds each child by id, casts the root
 * to RelativeLayout and builds the holder with final fields. A missing child stops binding with an
 * exception that names its id.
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

public final class ViewSingleHeaderLeadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ViewSingleHeaderLeadsBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleHeaderLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleHeaderLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching the view. The
    // addView below attaches only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_single_header_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleHeaderLeadsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewSingleHeaderLeadsBinding((RelativeLayout) rootView, count, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
