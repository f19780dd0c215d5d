/*
 * Holds direct references to the six EditText fields of the PIN box and offers static factories to
 * inflate R.layout.view_pin_box or to wrap a view inflated from it. The overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated ones, which
 * hand the layout id to ViewDataBinding. Any handling of input or focus across the six fields must
 * be done by callers through these fields.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

/**
 * Binding for the PIN box: six one-digit fields.
 */
public abstract class ViewPinBoxBinding extends ViewDataBinding {
  @NonNull
  public final EditText text1;

  @NonNull
  public final EditText text2;

  @NonNull
  public final EditText text3;

  @NonNull
  public final EditText text4;

  @NonNull
  public final EditText text5;

  @NonNull
  public final EditText text6;

  /**
   * The subclass passes text1 to text6 from slots 1 to 6 in order. Since every parameter is
   * EditText, only this order keeps each field on its matching box.
   */
  protected ViewPinBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText text1, EditText text2, EditText text3, EditText text4, EditText text5, EditText text6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @NonNull
  public static ViewPinBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPinBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to root immediately; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewPinBoxBinding>inflateInternal(inflater, R.layout.view_pin_box, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPinBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPinBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root is detached.
    return ViewDataBinding.<ViewPinBoxBinding>inflateInternal(inflater, R.layout.view_pin_box, null, false, component);
  }

  public static ViewPinBoxBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPinBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPinBoxBinding)bind(component, view, R.layout.view_pin_box);
  }
}
