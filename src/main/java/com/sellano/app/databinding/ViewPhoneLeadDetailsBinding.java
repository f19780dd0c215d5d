/*
 * Holds direct references to the phone lead details views: a denial reason row, call start, end,
 * duration, results and source rows, their text views, and a divider. Static factories inflate
 * R.layout.view_phone_lead_details or wrap a view inflated from it. The overloads without a
 * component look up DataBindingUtil's default component and delegate to the deprecated ones, which
 * pass the layout id to ViewDataBinding. Callers fill or hide rows through these fields, because
 * the binding itself writes nothing into the views.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

/**
 * Binding for phone lead details: denial reason and the call start, end, duration, result and source rows.
 */
public abstract class ViewPhoneLeadDetailsBinding extends ViewDataBinding {
  /**
   * This wraps textDenialReason, so hiding it removes both the label row and its text.
   */
  @NonNull
  public final LinearLayout containerDenialReason;

  /**
   * Typed as plain View, not LinearLayout, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View containerDetailsCallDivider;

  @NonNull
  public final LinearLayout containerDetailsCallDuration;

  @NonNull
  public final LinearLayout containerDetailsCallEnd;

  @NonNull
  public final LinearLayout containerDetailsCallResults;

  @NonNull
  public final LinearLayout containerDetailsCallSource;

  @NonNull
  public final LinearLayout containerDetailsCallStart;

  @NonNull
  public final TextView textCallDuration;

  @NonNull
  public final TextView textCallEndTime;

  @NonNull
  public final TextView textCallResults;

  @NonNull
  public final TextView textCallStartTime;

  @NonNull
  public final TextView textDenialReason;

  @NonNull
  public final TextView textSourcePhone;

  /**
   * The subclass passes thirteen views in this exact order. Six parameters are LinearLayout and
   * six are TextView, so swapping two of the same type would compile but attach a field to the
   * wrong row.
   */
  protected ViewPhoneLeadDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerDenialReason, View containerDetailsCallDivider, LinearLayout containerDetailsCallDuration, LinearLayout containerDetailsCallEnd, LinearLayout containerDetailsCallResults, LinearLayout containerDetailsCallSource, LinearLayout containerDetailsCallStart, TextView textCallDuration, TextView textCallEndTime, TextView textCallResults, TextView textCallStartTime, TextView textDenialReason, TextView textSourcePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDenialReason = containerDenialReason;
    this.containerDetailsCallDivider = containerDetailsCallDivider;
    this.containerDetailsCallDuration = containerDetailsCallDuration;
    this.containerDetailsCallEnd = containerDetailsCallEnd;
    this.containerDetailsCallResults = containerDetailsCallResults;
    this.containerDetailsCallSource = containerDetailsCallSource;
    this.containerDetailsCallStart = containerDetailsCallStart;
    this.textCallDuration = textCallDuration;
    this.textCallEndTime = textCallEndTime;
    this.textCallResults = textCallResults;
    this.textCallStartTime = textCallStartTime;
    this.textDenialReason = textDenialReason;
    this.textSourcePhone = textSourcePhone;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters, and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static ViewPhoneLeadDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPhoneLeadDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPhoneLeadDetailsBinding>inflateInternal(inflater, R.layout.view_phone_lead_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPhoneLeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPhoneLeadDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the inflated root has no layout parameters from a container.
    return ViewDataBinding.<ViewPhoneLeadDetailsBinding>inflateInternal(inflater, R.layout.view_phone_lead_details, null, false, component);
  }

  public static ViewPhoneLeadDetailsBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPhoneLeadDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the view is matched against
    // R.layout.view_phone_lead_details before the cast.
    return (ViewPhoneLeadDetailsBinding)bind(component, view, R.layout.view_phone_lead_details);
  }
}
