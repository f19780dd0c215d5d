/*
 * Wraps the CRM status bar layout. inflate builds the view tree, and bind looks up the credit
 * status text and the CrmStatusView by id, throwing at once if either is absent. The binding holds
 * only references; callers reach the views through the public fields or getRoot.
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
import com.sellano.app.legalleads.view.status.CrmStatusView;

public final class ViewCrmStatusBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView creditStatus;

  @NonNull
  public final CrmStatusView crmStatusView;

  private ViewCrmStatusBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView creditStatus, @NonNull CrmStatusView crmStatusView) {
    this.rootView = rootView;
    this.creditStatus = creditStatus;
    this.crmStatusView = crmStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // separately below. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_crm_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmStatusBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view for the
    // message below. The cast of rootView assumes the layout's root is a RelativeLayout.
    missingId: {
      id = R.id.credit_status;
      TextView creditStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditStatus == null) {
        break missingId;
      }

      id = R.id.crm_status_view;
      CrmStatusView crmStatusView = (CrmStatusView) ViewBindings.findChildViewById(rootView, id);
      if (crmStatusView == null) {
        break missingId;
      }

      return new ViewCrmStatusBarBinding((RelativeLayout) rootView, creditStatus, crmStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
