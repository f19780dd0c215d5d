/*
 * Declares the view handles and the view-model slot for the lead screen layout, together with
 * static factories that produce the binding. Each inflate overload ends in inflateInternal with
 * the activity_lead layout. Each bind overload wraps a view already inflated from that layout. The
 * overloads without a component argument pass the default component. A subclass supplies the views
 * through the constructor and decides in setViewModel whether a new model triggers a rebind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sellano.app.R;
import com.sellano.app.legalleads.feature.lead.LeadViewModel;
import com.sellano.app.legalleads.view.status.CrmStatusBar;
import com.sellano.app.ui.view.NonSwipeableViewPager;

public abstract class ActivityLeadBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout buttonCall;

  @NonNull
  public final LinearLayout buttonEmail;

  @NonNull
  public final LinearLayout buttonText;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CrmStatusBar crmStatusBar;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textFullName;

  @NonNull
  public final TextView textPracticeArea;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Marked bindable, so it is exposed as an observable property; it stays null until a subclass's
   * setViewModel stores a model.
   */
  @Bindable
  protected LeadViewModel mViewModel;

  /**
   * Every view argument is stored unchanged in its final field. The subclass resolves the views
   * from the inflated tree and passes _localFieldCount, the number of observable fields it tracks,
   * on to the base class.
   */
  protected ActivityLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout bottomBar, LinearLayout buttonCall,
      LinearLayout buttonEmail, LinearLayout buttonText, CollapsingToolbarLayout collapseToolbar,
      CoordinatorLayout coordinator, CrmStatusBar crmStatusBar, LinearLayout layoutMain,
      RelativeLayout mainContainer, TabLayout tabs, TextView textAddress, TextView textCompany,
      TextView textFullName, TextView textPracticeArea, Toolbar toolbar, View toolbarDivider,
      NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.buttonCall = buttonCall;
    this.buttonEmail = buttonEmail;
    this.buttonText = buttonText;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.crmStatusBar = crmStatusBar;
    this.layoutMain = layoutMain;
    this.mainContainer = mainContainer;
    this.tabs = tabs;
    this.textAddress = textAddress;
    this.textCompany = textCompany;
    this.textFullName = textFullName;
    this.textPracticeArea = textPracticeArea;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete binding, which decides whether storing the model also marks
   * bindings dirty.
   */
  public abstract void setViewModel(@Nullable LeadViewModel viewModel);

  @Nullable
  public LeadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_lead and returns the binding built for it, typed as this
    // class.
    return ViewDataBinding.<ActivityLeadBinding>inflateInternal(inflater, R.layout.activity_lead, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters come from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadBinding>inflateInternal(inflater, R.layout.activity_lead, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_lead instead of inflating a new one.
   */
  public static ActivityLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast of the base bind result holds only when the view was inflated from activity_lead.
    return (ActivityLeadBinding)bind(component, view, R.layout.activity_lead);
  }
}
