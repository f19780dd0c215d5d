/*
 * Declares the five typed child views of the input field layout and no bound variables. These are
 * an end-icon toggle, the edit box, and label, assistive and error texts. The static inflate and
 * bind overloads all end in ViewDataBinding's inflateInternal or bind with the view_input_field
 * layout id. Each defaults the component from DataBindingUtil and casts the result to this type.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public abstract class ViewInputFieldBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView buttonEndIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textAssistive;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textLabel;

  /**
   * Protected, so only a subclass that maps the views from the inflated tree supplies them; each
   * field is final and assigned once here.
   */
  protected ViewInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView buttonEndIcon, EditText editText, TextView textAssistive, TextView textError,
      TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEndIcon = buttonEndIcon;
    this.editText = editText;
    this.textAssistive = textAssistive;
    this.textError = textError;
    this.textLabel = textLabel;
  }

  @NonNull
  public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, and root, when given, also supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewInputFieldBinding>inflateInternal(inflater, R.layout.view_input_field, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewInputFieldBinding>inflateInternal(inflater, R.layout.view_input_field, null, false, component);
  }

  /**
   * Binds an already inflated view_input_field tree instead of inflating a new one.
   */
  public static ViewInputFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewInputFieldBinding)bind(component, view, R.layout.view_input_field);
  }
}
