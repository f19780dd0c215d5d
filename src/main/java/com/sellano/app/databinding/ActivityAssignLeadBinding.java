/*
 * Typed access to the assign-lead layout, which exposes no views. Each static inflate and bind
 * resolves to ViewDataBinding with the activity_assign_lead layout id, and overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

/**
 * Binding for the assign-lead layout; it has no views the code reaches.
 */
public abstract class ActivityAssignLeadBinding extends ViewDataBinding {
  /**
   * Passes only the root; no view fields are set.
   */
  protected ActivityAssignLeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAssignLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed to the binding as its DataBindingComponent; this app's
    // component declares no getters.
    return ViewDataBinding.<ActivityAssignLeadBinding>inflateInternal(inflater, R.layout.activity_assign_lead, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssignLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ActivityAssignLeadBinding>inflateInternal(inflater, R.layout.activity_assign_lead, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityAssignLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssignLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_assign_lead.
    return (ActivityAssignLeadBinding)bind(component, view, R.layout.activity_assign_lead);
  }
}
