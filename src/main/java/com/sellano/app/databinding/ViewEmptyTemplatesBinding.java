/*
 * Declares the typed view fields and the GroupCallForwardViewModel variable for the empty
 * templates layout, leaving the binding logic to a concrete subclass that implements setViewModel.
 * Every static factory ends in ViewDataBinding's inflateInternal or bind with the
 * view_empty_templates layout id. Each uses DataBindingUtil's default component when the caller
 * passes none, and casts the result to this type.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.callforward.GroupCallForwardViewModel;

public abstract class ViewEmptyTemplatesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected GroupCallForwardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it goes straight to
   * ViewDataBinding.
   */
  protected ViewEmptyTemplatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, ImageView imageView, TextView textMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable GroupCallForwardViewModel viewModel);

  @Nullable
  public GroupCallForwardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewEmptyTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyTemplatesBinding>inflateInternal(inflater, R.layout.view_empty_templates, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyTemplatesBinding>inflateInternal(inflater, R.layout.view_empty_templates, null, false, component);
  }

  public static ViewEmptyTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyTemplatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree rather than inflating a new one; the layout id tells
    // ViewDataBinding which binding to create for the view.
    return (ViewEmptyTemplatesBinding)bind(component, view, R.layout.view_empty_templates);
  }
}
