/*
 * Gives typed access to the lead details layout through 23 view references and a bindable
 * LeadViewModel. The views include three lead-type views (ChatLeadDetailsView,
 * PhoneLeadDetailsView, WebLeadDetailsView), containers for phone, email, amount and footer info,
 * twelve TextViews, and the scroll, refresh and coordinator layouts. The constructor takes every
 * view as a parameter and assigns it once, so the fields never change for the life of the binding.
 * The static inflate and bind methods create or attach an instance for R.layout.fragment_details.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.lead.ChatLeadDetailsView;
import com.sellano.app.legalleads.feature.lead.LeadViewModel;
import com.sellano.app.legalleads.feature.lead.PhoneLeadDetailsView;
import com.sellano.app.legalleads.feature.lead.WebLeadDetailsView;

/**
 * Binding for the lead details tab: lead-type details views, contact info, price and footer.
 */
public abstract class FragmentDetailsBinding extends ViewDataBinding {
  /**
   * The three lead-type views are typed with the app's own classes, so their methods can be called
   * without a cast.
   */
  @NonNull
  public final ChatLeadDetailsView chatLeadDetailsView;

  /**
   * This is the only container typed as RelativeLayout. Code that builds layout params for its
   * children needs RelativeLayout.LayoutParams, unlike for the LinearLayout containers.
   */
  @NonNull
  public final RelativeLayout containerAmountInfo;

  @NonNull
  public final LinearLayout containerEmailInfo;

  @NonNull
  public final LinearLayout containerFooter;

  @NonNull
  public final LinearLayout containerPhoneInfo;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply to it without a cast.
   */
  @NonNull
  public final View groupDivider;

  @NonNull
  public final TextView labelLeadPrice;

  @NonNull
  public final PhoneLeadDetailsView phoneLeadDetailsView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textAssignedTo;

  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadOrigin;

  @NonNull
  public final TextView textLeadPrice;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPhoneType;

  @NonNull
  public final TextView textSmsOptOut;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final WebLeadDetailsView webLeadDetailsView;

  /**
   * Holds the last value passed to setViewModel; null until set.
   */
  @Bindable
  protected LeadViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical field order, the same order the assignments below follow, so
   * adding a view changes this signature.
   */
  protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatLeadDetailsView chatLeadDetailsView, RelativeLayout containerAmountInfo, LinearLayout containerEmailInfo, LinearLayout containerFooter, LinearLayout containerPhoneInfo, CoordinatorLayout coordinator, View groupDivider, TextView labelLeadPrice, PhoneLeadDetailsView phoneLeadDetailsView, NestedScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout, TextView textAssignedTo, TextView textDisclaimer, TextView textEmail, TextView textLeadId, TextView textLeadOrigin, TextView textLeadPrice, TextView textName, TextView textPhone, TextView textPhoneType, TextView textSmsOptOut, TextView textTime, WebLeadDetailsView webLeadDetailsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLeadDetailsView = chatLeadDetailsView;
    this.containerAmountInfo = containerAmountInfo;
    this.containerEmailInfo = containerEmailInfo;
    this.containerFooter = containerFooter;
    this.containerPhoneInfo = containerPhoneInfo;
    this.coordinator = coordinator;
    this.groupDivider = groupDivider;
    this.labelLeadPrice = labelLeadPrice;
    this.phoneLeadDetailsView = phoneLeadDetailsView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textAssignedTo = textAssignedTo;
    this.textDisclaimer = textDisclaimer;
    this.textEmail = textEmail;
    this.textLeadId = textLeadId;
    this.textLeadOrigin = textLeadOrigin;
    this.textLeadPrice = textLeadPrice;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textPhoneType = textPhoneType;
    this.textSmsOptOut = textSmsOptOut;
    this.textTime = textTime;
    this.webLeadDetailsView = webLeadDetailsView;
  }

  /**
   * Implemented by a subclass; getViewModel returns whatever it stored.
   */
  public abstract void setViewModel(@Nullable LeadViewModel viewModel);

  @Nullable
  public LeadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_details under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, null, false, component);
  }

  public static FragmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_details layout.
    return (FragmentDetailsBinding)bind(component, view, R.layout.fragment_details);
  }
}
