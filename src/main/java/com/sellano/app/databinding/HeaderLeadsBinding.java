/*
 * Gives typed access to the views of the header_leads layout, whose root is a LinearLayout holding
 * three LeadsHeaderButton children. Both inflate overloads build the view tree and pass it to
 * bind. Callers can also call bind directly on a view they already have. bind looks up the buttons
 * one at a time and fills the final fields through the private constructor. If a button cannot be
 * found, it throws instead of returning a partly filled binding.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;
import com.sellano.app.legalleads.view.LeadsHeaderButton;

public final class HeaderLeadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeadsHeaderButton inProgressLeads;

  @NonNull
  public final LeadsHeaderButton newLeads;

  @NonNull
  public final LeadsHeaderButton notContactedLeads;

  private HeaderLeadsBinding(@NonNull LinearLayout rootView,
      @NonNull LeadsHeaderButton inProgressLeads, @NonNull LeadsHeaderButton newLeads,
      @NonNull LeadsHeaderButton notContactedLeads) {
    this.rootView = rootView;
    this.inProgressLeads = inProgressLeads;
    this.newLeads = newLeads;
    this.notContactedLeads = notContactedLeads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater builds layout params that suit
    // the parent without adding the view. The view is added on the next line only when asked, so
    // it is never added twice.
    View root = inflater.inflate(R.layout.header_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLeadsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still holding the id it searched for. For example, if
    // in_progress_leads is found but new_leads is not, id equals R.id.new_leads when the block
    // exits, and the message names new_leads.
    missingId: {
      id = R.id.in_progress_leads;
      LeadsHeaderButton inProgressLeads = ViewBindings.findChildViewById(rootView, id);
      if (inProgressLeads == null) {
        break missingId;
      }

      id = R.id.new_leads;
      LeadsHeaderButton newLeads = ViewBindings.findChildViewById(rootView, id);
      if (newLeads == null) {
        break missingId;
      }

      id = R.id.not_contacted_leads;
      LeadsHeaderButton notContactedLeads = ViewBindings.findChildViewById(rootView, id);
      if (notContactedLeads == null) {
        break missingId;
      }

      // This line runs only when all three lookups succeeded. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new HeaderLeadsBinding((LinearLayout) rootView, inProgressLeads, newLeads,
          notContactedLeads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
