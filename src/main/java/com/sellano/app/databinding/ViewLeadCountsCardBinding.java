/*
 * Holds direct references to the five text views of the lead counts card and offers static
 * factories that either inflate R.layout.view_lead_counts_card or wrap a view already inflated
 * from it. Each factory without a component argument looks up DataBindingUtil's default component
 * and forwards to its deprecated twin, which hands the layout id to ViewDataBinding. The concrete
 * subclass then fills the final fields through the protected constructor, so the fields are set
 * once and never change.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

/**
 * Binding for a lead counts card: total, title and the three status counts.
 */
public abstract class ViewLeadCountsCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textCountContact;

  @NonNull
  public final TextView textCountNew;

  @NonNull
  public final TextView textCountProgress;

  @NonNull
  public final TextView textTitle;

  /**
   * The subclass takes each view from the array slot its id was mapped to and passes it here in
   * parameter order. All five parameters share the type TextView, so swapping two arguments would
   * still compile but point the fields at the wrong views.
   */
  protected ViewLeadCountsCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textCount, TextView textCountContact, TextView textCountNew, TextView textCountProgress, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCount = textCount;
    this.textCountContact = textCountContact;
    this.textCountNew = textCountNew;
    this.textCountProgress = textCountProgress;
    this.textTitle = textTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ViewLeadCountsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLeadCountsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLeadCountsCardBinding>inflateInternal(inflater, R.layout.view_lead_counts_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLeadCountsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLeadCountsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ViewLeadCountsCardBinding>inflateInternal(inflater, R.layout.view_lead_counts_card, null, false, component);
  }

  public static ViewLeadCountsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeadCountsCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLeadCountsCardBinding)bind(component, view, R.layout.view_lead_counts_card);
  }
}
