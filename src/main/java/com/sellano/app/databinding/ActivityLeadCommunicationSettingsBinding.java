/*
 * Declares the handles for the communication settings layout, which are the root coordinator and
 * two Material switches, plus a NotificationViewModel slot and static inflate and bind factories.
 * All factories resolve to the activity_lead_communication_settings layout, and the overloads
 * without a component pass the default one. A subclass fills the fields through the constructor
 * and implements setViewModel.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellano.app.R;
import com.sellano.app.legalleads.feature.notification.NotificationViewModel;

public abstract class ActivityLeadCommunicationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwitchMaterial switchMissedCall;

  @NonNull
  public final SwitchMaterial switchSmsReceived;

  /**
   * Bindable, so its changes can be announced by property id; null until setViewModel runs.
   */
  @Bindable
  protected NotificationViewModel mViewModel;

  protected ActivityLeadCommunicationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, SwitchMaterial switchMissedCall,
      SwitchMaterial switchSmsReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.switchMissedCall = switchMissedCall;
    this.switchSmsReceived = switchSmsReceived;
  }

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLeadCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout parameters without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadCommunicationSettingsBinding>inflateInternal(inflater, R.layout.activity_lead_communication_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeadCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadCommunicationSettingsBinding>inflateInternal(inflater, R.layout.activity_lead_communication_settings, null, false, component);
  }

  public static ActivityLeadCommunicationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadCommunicationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityLeadCommunicationSettingsBinding)bind(component, view, R.layout.activity_lead_communication_settings);
  }
}
