/*
 * Binds the CRM status layout, a LinearLayout with three ImageView dividers and six TextView
 * labels, to typed fields. inflate builds the tree from the layout resource and hands it to bind.
 * bind resolves all nine children by id in a fixed order and builds the binding only when every
 * one is found. The instance keeps references only and updates nothing itself.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class ViewCrmStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView div1;

  @NonNull
  public final ImageView div2;

  @NonNull
  public final ImageView div3;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvInProgress;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNotContacted;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so instances come only from bind, which has already checked each of these views for
   * null.
   */
  private ViewCrmStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView div1,
      @NonNull ImageView div2, @NonNull ImageView div3, @NonNull TextView tvClosed,
      @NonNull TextView tvEnd, @NonNull TextView tvInProgress, @NonNull TextView tvNew,
      @NonNull TextView tvNotContacted, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.tvClosed = tvClosed;
    this.tvEnd = tvEnd;
    this.tvInProgress = tvInProgress;
    this.tvNew = tvNew;
    this.tvNotContacted = tvNotContacted;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand afterward, so
    // true with a null parent fails on parent.addView.
    View root = inflater.inflate(R.layout.view_crm_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss. If div1 and div2 are found but
    // div3 is not, id still holds R.id.div3, the message names that resource, and the six text
    // views after it are never searched.
    missingId: {
      id = R.id.div1;
      ImageView div1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      ImageView div2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      ImageView div3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.tvClosed;
      TextView tvClosed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvInProgress;
      TextView tvInProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInProgress == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvNotContacted;
      TextView tvNotContacted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotContacted == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ViewCrmStatusBinding((LinearLayout) rootView, div1, div2, div3, tvClosed, tvEnd,
          tvInProgress, tvNew, tvNotContacted, tvStart);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
