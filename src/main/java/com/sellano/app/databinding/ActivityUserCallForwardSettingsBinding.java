/*
 * Declares the view fields and the view-model slot of the call-forward settings screen's binding,
 * and offers static inflate and bind entry points built on the activity_user_call_forward_settings
 * layout. A subclass supplies setViewModel and does the actual view updates.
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

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel;
import com.sellano.app.ui.view.InputField;

public abstract class ActivityUserCallForwardSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final InputField inputPhoneNumber;

  @NonNull
  public final TextView textDescription;

  /**
   * Kept here so that getViewModel can return it; the subclass's setViewModel assigns it and
   * schedules a rebind.
   */
  @Bindable
  protected UserCallForwardViewModel mViewModel;

  protected ActivityUserCallForwardSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, InputField inputPhoneNumber,
      TextView textDescription) {
    // _localFieldCount tells the base class how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.inputPhoneNumber = inputPhoneNumber;
    this.textDescription = textDescription;
  }

  public abstract void setViewModel(@Nullable UserCallForwardViewModel viewModel);

  @Nullable
  public UserCallForwardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserCallForwardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCallForwardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCallForwardSettingsBinding>inflateInternal(inflater, R.layout.activity_user_call_forward_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCallForwardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCallForwardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityUserCallForwardSettingsBinding>inflateInternal(inflater, R.layout.activity_user_call_forward_settings, null, false, component);
  }

  public static ActivityUserCallForwardSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCallForwardSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base lookup for this layout id to the settings binding type.
    return (ActivityUserCallForwardSettingsBinding)bind(component, view, R.layout.activity_user_call_forward_settings);
  }
}
