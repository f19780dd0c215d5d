/*
 * Declares the binding for the activity_sms_auto_response_template layout, holding final
 * references to its coordinator, template InputField and count TextView, plus a bindable
 * SettingsViewModel slot. The static inflate and bind factories create or attach a binding. Each
 * short overload passes DataBindingUtil's default component to its deprecated twin, and that twin
 * hands the layout id to ViewDataBinding. The library then chooses the concrete subclass, which
 * locates the views, passes them to the constructor and implements setViewModel.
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
import com.sellano.app.legalleads.feature.settings.SettingsViewModel;
import com.sellano.app.ui.view.InputField;

public abstract class ActivitySmsAutoResponseTemplateBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final InputField inputTemplate;

  @NonNull
  public final TextView textCount;

  /**
   * Read through getViewModel and written by the subclass's setViewModel, which also marks the
   * binding dirty so the template text is rebound from this model.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The views arrive already found by the subclass and are fixed for the binding's life.
   * _localFieldCount is how many observable slots the subclass can register.
   */
  protected ActivitySmsAutoResponseTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, InputField inputTemplate,
      TextView textCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.inputTemplate = inputTemplate;
    this.textCount = textCount;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmsAutoResponseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsAutoResponseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view, as
    // with LayoutInflater.
    return ViewDataBinding.<ActivitySmsAutoResponseTemplateBinding>inflateInternal(inflater, R.layout.activity_sms_auto_response_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsAutoResponseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsAutoResponseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivitySmsAutoResponseTemplateBinding>inflateInternal(inflater, R.layout.activity_sms_auto_response_template, null, false, component);
  }

  public static ActivitySmsAutoResponseTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsAutoResponseTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view; the layout id picks this layout's binding class, which
    // makes the cast hold.
    return (ActivitySmsAutoResponseTemplateBinding)bind(component, view, R.layout.activity_sms_auto_response_template);
  }
}
