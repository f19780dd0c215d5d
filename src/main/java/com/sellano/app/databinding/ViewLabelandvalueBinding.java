/*
 * Declares the eight typed child views of the label-and-value layout and no variables. These are a
 * label, a checkable value text, an edit box, an icon, an error text, and a FrameLayout, a
 * CheckBox and a Switch. Every static factory ends in ViewDataBinding's inflateInternal or bind
 * with the view_labelandvalue id, supplying DataBindingUtil's default component when none is
 * given.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public abstract class ViewLabelandvalueBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout compoundsLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final CheckedTextView textValue;

  /**
   * Parameters come in alphabetical order of field name, matching the declarations. Swapping two
   * of the same type, such as textError and textLabel, would still compile and cross the fields.
   */
  protected ViewLabelandvalueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, FrameLayout compoundsLayout, EditText editText, ImageView icon,
      Switch switchButton, TextView textError, TextView textLabel, CheckedTextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.compoundsLayout = compoundsLayout;
    this.editText = editText;
    this.icon = icon;
    this.switchButton = switchButton;
    this.textError = textError;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @NonNull
  public static ViewLabelandvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelandvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what is inflated and which binding is created for it; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ViewLabelandvalueBinding>inflateInternal(inflater, R.layout.view_labelandvalue, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLabelandvalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelandvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params until a caller adds it to a
    // container.
    return ViewDataBinding.<ViewLabelandvalueBinding>inflateInternal(inflater, R.layout.view_labelandvalue, null, false, component);
  }

  public static ViewLabelandvalueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLabelandvalueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLabelandvalueBinding)bind(component, view, R.layout.view_labelandvalue);
  }
}
