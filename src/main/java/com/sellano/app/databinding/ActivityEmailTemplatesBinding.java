/*
 * Declares the binding for the email templates screen: a swipe-to-refresh container, the template
 * list and an empty-state view. The implementation's constructor hands all three in, and they are
 * kept in public final fields. The view model is stored in a bindable field and read back through
 * getViewModel, while setting it is left to the implementation. The static inflate and bind
 * methods build a binding from the activity_email_templates layout; the overloads without a
 * component pass DataBindingUtil's default one to the deprecated forms.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.template.TemplateViewModel;
import com.sellano.app.ui.view.EmptyTemplatesView;

/**
 * Binding for the email templates screen: list, pull-to-refresh and empty state.
 */
public abstract class ActivityEmailTemplatesBinding extends ViewDataBinding {
  @NonNull
  public final EmptyTemplatesView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected TemplateViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class to size its observable slots; the three views
   * are stored as given.
   */
  protected ActivityEmailTemplatesBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyTemplatesView emptyView, RecyclerView listView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable TemplateViewModel viewModel);

  @Nullable
  public TemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmailTemplatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailTemplatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailTemplatesBinding>inflateInternal(inflater, R.layout.activity_email_templates, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailTemplatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false: the returned root view is not attached to anything.
    return ViewDataBinding.<ActivityEmailTemplatesBinding>inflateInternal(inflater, R.layout.activity_email_templates, null, false, component);
  }

  public static ActivityEmailTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailTemplatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id picks which binding class is
    // created.
    return (ActivityEmailTemplatesBinding)bind(component, view, R.layout.activity_email_templates);
  }
}
