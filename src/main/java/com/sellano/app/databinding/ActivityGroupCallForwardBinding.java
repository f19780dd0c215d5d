/*
 * Declares the binding for the call forwarding form, holding the confirm button and the phone
 * number InputField that the implementation's constructor supplies. The view model lives in a
 * bindable field with a getter here, and the implementation supplies the setter. Static inflate
 * and bind methods create the binding from the activity_group_call_forward layout, or from a view
 * already inflated from it. The component-free overloads hand DataBindingUtil's default component
 * to the deprecated ones.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.callforward.GroupCallForwardViewModel;
import com.sellano.app.ui.view.InputField;

/**
 * Binding for the all-leads call forwarding form: phone number and confirm.
 */
public abstract class ActivityGroupCallForwardBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final InputField inputPhoneNumber;

  @Bindable
  protected GroupCallForwardViewModel mViewModel;

  /**
   * Stores the two views as given; _localFieldCount goes to the base class to size its observable
   * slots.
   */
  protected ActivityGroupCallForwardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonConfirm, InputField inputPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.inputPhoneNumber = inputPhoneNumber;
  }

  /**
   * The implementation also marks the binding dirty and requests a rebind here, so the click
   * listeners and the number follow the new view model.
   */
  public abstract void setViewModel(@Nullable GroupCallForwardViewModel viewModel);

  @Nullable
  public GroupCallForwardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGroupCallForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCallForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupCallForwardBinding>inflateInternal(inflater, R.layout.activity_group_call_forward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupCallForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCallForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached; the caller places the root view.
    return ViewDataBinding.<ActivityGroupCallForwardBinding>inflateInternal(inflater, R.layout.activity_group_call_forward, null, false, component);
  }

  public static ActivityGroupCallForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupCallForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view.
    return (ActivityGroupCallForwardBinding)bind(component, view, R.layout.activity_group_call_forward);
  }
}
