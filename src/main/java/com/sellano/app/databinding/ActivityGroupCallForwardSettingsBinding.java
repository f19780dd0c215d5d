/*
 * Gives the call-forward settings layout a typed handle that exposes the phone input and the
 * description text as final view fields and holds the GroupCallForwardViewModel that the concrete
 * subclass binds. The static inflate overloads build the view tree from
 * R.layout.activity_group_call_forward_settings. The bind overloads wrap a tree that is already
 * inflated. Both paths go through ViewDataBinding, which picks the concrete class from the layout
 * id. Set the view model after creation, because getViewModel returns null until setViewModel
 * runs.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.callforward.GroupCallForwardViewModel;
import com.sellano.app.ui.view.InputField;

/**
 * Binding for the all-leads call forwarding settings: description and phone number.
 */
public abstract class ActivityGroupCallForwardSettingsBinding extends ViewDataBinding {
  @NonNull
  public final InputField inputPhoneNumber;

  @NonNull
  public final TextView textDescription;

  @Bindable
  protected GroupCallForwardViewModel mViewModel;

  protected ActivityGroupCallForwardSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, InputField inputPhoneNumber, TextView textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputPhoneNumber = inputPhoneNumber;
    this.textDescription = textDescription;
  }

  /**
   * Implementations store the model and request a rebind. Views change when the binding pass runs,
   * not inside this call.
   */
  public abstract void setViewModel(@Nullable GroupCallForwardViewModel viewModel);

  @Nullable
  public GroupCallForwardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGroupCallForwardSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload passes the default DataBindingComponent. The deprecated overloads are needed
    // only to supply a different component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCallForwardSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupCallForwardSettingsBinding>inflateInternal(inflater, R.layout.activity_group_call_forward_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupCallForwardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCallForwardSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree. The caller must place getRoot()
    // into a parent or set it as content.
    return ViewDataBinding.<ActivityGroupCallForwardSettingsBinding>inflateInternal(inflater, R.layout.activity_group_call_forward_settings, null, false, component);
  }

  public static ActivityGroupCallForwardSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupCallForwardSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_group_call_forward_settings. The
    // base bind chooses the class by that layout id before the cast.
    return (ActivityGroupCallForwardSettingsBinding)bind(component, view, R.layout.activity_group_call_forward_settings);
  }
}
