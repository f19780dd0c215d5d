/*
 * Exposes the fourteen views of the settings screen layout as final fields and holds the
 * SettingsViewModel that the layout binds against. Callers inflate R.layout.fragment_settings or
 * wrap an existing view through the static inflate and bind methods. Those methods forward
 * DataBindingUtil's default component to ViewDataBinding's inflateInternal or bind with the layout
 * id. The concrete subclass then fills the fields through the protected constructor. The view
 * model is supplied through the abstract setViewModel and read back through getViewModel.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellano.app.R;
import com.sellano.app.legalleads.feature.settings.SettingsViewModel;

/**
 * Binding for the settings screen; subclasses bind the rows to the view model handlers.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwitchMaterial switchSmsAutoResponse;

  @NonNull
  public final TextView textAllLeads;

  @NonNull
  public final TextView textAutoSmsMessage;

  @NonNull
  public final TextView textLeadCommunication;

  @NonNull
  public final TextView textLeadStatus;

  @NonNull
  public final TextView textMyLeads;

  @NonNull
  public final TextView textPrivacyDonotSellInfo;

  @NonNull
  public final TextView textPrivacyManagePreferences;

  @NonNull
  public final TextView textSupportPrivacy;

  @NonNull
  public final TextView textSupportTerms;

  @NonNull
  public final TextView textTemplatesEmail;

  @NonNull
  public final TextView textTemplatesSms;

  @NonNull
  public final TextView textVersion;

  /**
   * Protected so the subclass's setViewModel can store into it. It is null until something assigns
   * it, so getViewModel may return null.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Stores each view in the order the subclass passes them. Thirteen of these parameters share the
   * TextView type, so swapped arguments would still compile and attach the wrong rows to the wrong
   * fields.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinator, SwitchMaterial switchSmsAutoResponse, TextView textAllLeads, TextView textAutoSmsMessage, TextView textLeadCommunication, TextView textLeadStatus, TextView textMyLeads, TextView textPrivacyDonotSellInfo, TextView textPrivacyManagePreferences, TextView textSupportPrivacy, TextView textSupportTerms, TextView textTemplatesEmail, TextView textTemplatesSms, TextView textVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.switchSmsAutoResponse = switchSmsAutoResponse;
    this.textAllLeads = textAllLeads;
    this.textAutoSmsMessage = textAutoSmsMessage;
    this.textLeadCommunication = textLeadCommunication;
    this.textLeadStatus = textLeadStatus;
    this.textMyLeads = textMyLeads;
    this.textPrivacyDonotSellInfo = textPrivacyDonotSellInfo;
    this.textPrivacyManagePreferences = textPrivacyManagePreferences;
    this.textSupportPrivacy = textSupportPrivacy;
    this.textSupportTerms = textSupportTerms;
    this.textTemplatesEmail = textTemplatesEmail;
    this.textTemplatesSms = textTemplatesSms;
    this.textVersion = textVersion;
  }

  /**
   * Abstract, so the concrete subclass decides what a new view model invalidates in the layout.
   * The argument is nullable.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    // Returns whatever was last stored in mViewModel, without triggering any binding work.
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated screen to root. False with a non-null root only borrows
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no container layout
    // parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build, so the view must have been inflated from
    // fragment_settings for the cast to hold.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
