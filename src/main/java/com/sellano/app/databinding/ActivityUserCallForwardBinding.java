/*
 * Declares the binding for the activity_user_call_forward layout: confirm and skip Buttons, a hide
 * CheckBox, a LinearLayout container, a phone number InputField and title and message TextViews,
 * plus a bindable UserCallForwardViewModel. Instances come from the static inflate and bind
 * factories. The default-component overloads forward to the deprecated ones, which pass this
 * layout's id to ViewDataBinding, and the library picks the subclass that supplies the views and
 * implements setViewModel. Each view field is final and set once in the constructor.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel;
import com.sellano.app.ui.view.InputField;

public abstract class ActivityUserCallForwardBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final CheckBox checkboxHide;

  @NonNull
  public final LinearLayout containerForget;

  @NonNull
  public final InputField inputPhoneNumber;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Read by getViewModel; filled only through the subclass's setViewModel, which decides what the
   * layout does with it.
   */
  @Bindable
  protected UserCallForwardViewModel mViewModel;

  /**
   * The seven views are passed in declaration order by the subclass, which finds them in the
   * inflated layout.
   */
  protected ActivityUserCallForwardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonConfirm, Button buttonSkip, CheckBox checkboxHide,
      LinearLayout containerForget, InputField inputPhoneNumber, TextView textMessage,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.buttonSkip = buttonSkip;
    this.checkboxHide = checkboxHide;
    this.containerForget = containerForget;
    this.inputPhoneNumber = inputPhoneNumber;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable UserCallForwardViewModel viewModel);

  @Nullable
  public UserCallForwardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserCallForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCallForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityUserCallForwardBinding>inflateInternal(inflater, R.layout.activity_user_call_forward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCallForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCallForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<ActivityUserCallForwardBinding>inflateInternal(inflater, R.layout.activity_user_call_forward, null, false, component);
  }

  public static ActivityUserCallForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCallForwardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library find the matching binding class, which the cast relies on.
    return (ActivityUserCallForwardBinding)bind(component, view, R.layout.activity_user_call_forward);
  }
}
