/*
 * Typed access to the credit-request reasons layout, whose only view field is listView. Each
 * static inflate and bind resolves to ViewDataBinding with the activity_credit_reasons layout id,
 * and overloads lacking a component take DataBindingUtil.getDefaultComponent().
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

/**
 * Binding for the credit request reasons list.
 */
public abstract class ActivityCreditReasonsBinding extends ViewDataBinding {
  /**
   * The subclass fills it from bindings slot 1.
   */
  @NonNull
  public final ListView listView;

  protected ActivityCreditReasonsBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static ActivityCreditReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated tree; with attachToRoot true, that tree is also added
    // to root.
    return ViewDataBinding.<ActivityCreditReasonsBinding>inflateInternal(inflater, R.layout.activity_credit_reasons, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so root-level layout params are not resolved against one.
    return ViewDataBinding.<ActivityCreditReasonsBinding>inflateInternal(inflater, R.layout.activity_credit_reasons, null, false, component);
  }

  public static ActivityCreditReasonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditReasonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_credit_reasons.
    return (ActivityCreditReasonsBinding)bind(component, view, R.layout.activity_credit_reasons);
  }
}
