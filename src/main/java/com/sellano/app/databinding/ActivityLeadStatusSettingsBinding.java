/*
 * Declares the data-binding contract for the lead-status notification settings screen. It exposes
 * the coordinator, dispute-status row, divider line and three switches of the
 * activity_lead_status_settings layout as final fields, and holds the bound NotificationViewModel.
 * It also provides static factories that inflate or bind that layout. The concrete subclass
 * implements setViewModel and stores the model in mViewModel, which is what getViewModel returns.
 * The short inflate and bind overloads delegate to their component-taking twins, passing
 * DataBindingUtil's default component.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellano.app.R;
import com.sellano.app.legalleads.feature.notification.NotificationViewModel;

public abstract class ActivityLeadStatusSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout layoutDisputeStatus;

  @NonNull
  public final SwitchMaterial switchDisputeStatus;

  @NonNull
  public final SwitchMaterial switchNewLead;

  @NonNull
  public final SwitchMaterial switchStatusReminder;

  @NonNull
  public final View viewDisputeLine;

  @Bindable
  protected NotificationViewModel mViewModel;

  /**
   * The int is the number of observable fields the subclass tracks; the view arguments arrive from
   * the subclass's mapped view array in this parameter order.
   */
  protected ActivityLeadStatusSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, LinearLayout layoutDisputeStatus, SwitchMaterial switchDisputeStatus,
      SwitchMaterial switchNewLead, SwitchMaterial switchStatusReminder, View viewDisputeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.layoutDisputeStatus = layoutDisputeStatus;
    this.switchDisputeStatus = switchDisputeStatus;
    this.switchNewLead = switchNewLead;
    this.switchStatusReminder = switchStatusReminder;
    this.viewDisputeLine = viewDisputeLine;
  }

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLeadStatusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadStatusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step; with attachToRoot
    // false the caller adds the root view itself.
    return ViewDataBinding.<ActivityLeadStatusSettingsBinding>inflateInternal(inflater, R.layout.activity_lead_status_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeadStatusSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadStatusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned binding's root has no parent until
    // the caller adds it.
    return ViewDataBinding.<ActivityLeadStatusSettingsBinding>inflateInternal(inflater, R.layout.activity_lead_status_settings, null, false, component);
  }

  public static ActivityLeadStatusSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadStatusSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given the expected layout id, and the ViewDataBinding it returns is cast to this
    // type.
    return (ActivityLeadStatusSettingsBinding)bind(component, view, R.layout.activity_lead_status_settings);
  }
}
