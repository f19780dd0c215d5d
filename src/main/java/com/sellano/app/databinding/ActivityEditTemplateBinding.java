/*
 * Declares the template editor binding that the implementation fills in. The constructor stores
 * the four views it is handed, and the view model sits in a bindable field read through
 * getViewModel. The static inflate and bind methods turn the activity_edit_template layout, or a
 * view already inflated from it, into a binding. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones that accept one.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.template.TemplateViewModel;

/**
 * Binding for the template editor: title, subject and body fields, and the body count.
 */
public abstract class ActivityEditTemplateBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSubject;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final TextView textCount;

  @Bindable
  protected TemplateViewModel mViewModel;

  /**
   * The views arrive already cast by the implementation's constructor; _localFieldCount goes to
   * the base class, which sizes its observable slots from it.
   */
  protected ActivityEditTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editSubject, EditText editTitle, EditText inputMessage, TextView textCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSubject = editSubject;
    this.editTitle = editTitle;
    this.inputMessage = inputMessage;
    this.textCount = textCount;
  }

  /**
   * Abstract so that the implementation decides whether setting the view model marks views dirty
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable TemplateViewModel viewModel);

  @Nullable
  public TemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditTemplateBinding>inflateInternal(inflater, R.layout.activity_edit_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached and the caller places
    // it.
    return ViewDataBinding.<ActivityEditTemplateBinding>inflateInternal(inflater, R.layout.activity_edit_template, null, false, component);
  }

  public static ActivityEditTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class builds for the given view.
    return (ActivityEditTemplateBinding)bind(component, view, R.layout.activity_edit_template);
  }
}
