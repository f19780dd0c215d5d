/*
 * Declares the binding for a call screen layout that has three ImageView buttons (call, mute,
 * speaker), a Chronometer, a coordinator and name, number and duration TextViews, plus a bindable
 * view model slot. The static inflate and bind factories produce instances. The default-component
 * overloads forward to the deprecated ones, which give this layout's id to ViewDataBinding so the
 * library constructs the concrete subclass. That subclass finds each view, hands them to the
 * constructor, and defines how setViewModel is handled. Callers reach the views through the public
 * final fields.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.twilio.TwilioViewModel;

public abstract class ActivityTwilioClientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonCall;

  @NonNull
  public final ImageView buttonMute;

  @NonNull
  public final ImageView buttonSpeaker;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  /**
   * Exposed by getViewModel; set by the subclass, whose bindings do not read it.
   */
  @Bindable
  protected TwilioViewModel mViewModel;

  /**
   * Eight views arrive in the order declared here, which is not the order of their binding slots;
   * the subclass maps them.
   */
  protected ActivityTwilioClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonCall, ImageView buttonMute, ImageView buttonSpeaker,
      Chronometer chronometer, CoordinatorLayout coordinator, TextView textDuration,
      TextView textName, TextView textNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCall = buttonCall;
    this.buttonMute = buttonMute;
    this.buttonSpeaker = buttonSpeaker;
    this.chronometer = chronometer;
    this.coordinator = coordinator;
    this.textDuration = textDuration;
    this.textName = textName;
    this.textNumber = textNumber;
  }

  public abstract void setViewModel(@Nullable TwilioViewModel viewModel);

  @Nullable
  public TwilioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTwilioClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwilioClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view under root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActivityTwilioClientBinding>inflateInternal(inflater, R.layout.activity_twilio_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTwilioClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwilioClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view is returned unattached.
    return ViewDataBinding.<ActivityTwilioClientBinding>inflateInternal(inflater, R.layout.activity_twilio_client, null, false, component);
  }

  public static ActivityTwilioClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTwilioClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class, so the returned binding can be cast to
    // this type.
    return (ActivityTwilioClientBinding)bind(component, view, R.layout.activity_twilio_client);
  }
}
