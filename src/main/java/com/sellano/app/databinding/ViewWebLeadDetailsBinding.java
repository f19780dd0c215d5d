/*
 * Declares the data-binding holder for the view_web_lead_details layout, with fields for four
 * LinearLayout containers and two TextViews. The class is abstract, and its static factories
 * create instances through ViewDataBinding. inflateInternal inflates the layout, and bind attaches
 * to an existing view, both tied to R.layout.view_web_lead_details. Overloads without a component
 * fill it from DataBindingUtil.getDefaultComponent(), and the overloads that take a component are
 * deprecated.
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

public abstract class ViewWebLeadDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerCaseDescription;

  @NonNull
  public final LinearLayout containerCaseSummary;

  @NonNull
  public final LinearLayout containerDenialReason;

  @NonNull
  public final LinearLayout containerQuestionsAnswers;

  @NonNull
  public final TextView textCaseDescription;

  @NonNull
  public final TextView textDenialReason;

  /**
   * Subclass constructors pass the binding component, root view and local field count up to
   * ViewDataBinding before the view fields are assigned.
   */
  protected ViewWebLeadDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerCaseDescription, LinearLayout containerCaseSummary,
      LinearLayout containerDenialReason, LinearLayout containerQuestionsAnswers,
      TextView textCaseDescription, TextView textDenialReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCaseDescription = containerCaseDescription;
    this.containerCaseSummary = containerCaseSummary;
    this.containerDenialReason = containerDenialReason;
    this.containerQuestionsAnswers = containerQuestionsAnswers;
    this.textCaseDescription = textCaseDescription;
    this.textDenialReason = textDenialReason;
  }

  @NonNull
  public static ViewWebLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWebLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes beside it, attachToRoot is passed straight through rather
    // than handled with a separate addView call.
    return ViewDataBinding.<ViewWebLeadDetailsBinding>inflateInternal(inflater, R.layout.view_web_lead_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWebLeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWebLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ViewWebLeadDetailsBinding>inflateInternal(inflater, R.layout.view_web_lead_details, null, false, component);
  }

  @NonNull
  public static ViewWebLeadDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWebLeadDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this class, which raises
    // ClassCastException if the binding produced for the view is of another type.
    return (ViewWebLeadDetailsBinding)bind(component, view, R.layout.view_web_lead_details);
  }
}
