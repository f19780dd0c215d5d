/*
 * Declares the binding for the activity_text_templates layout, with final references to the
 * coordinator, an EmptyTemplatesView, a RecyclerView and the SwipeRefreshLayout, plus a bindable
 * TemplateViewModel slot. The static inflate and bind methods are the ways to obtain an instance.
 * The no-component overloads forward DataBindingUtil's default component to the deprecated
 * variants, which pass this layout's id to ViewDataBinding. The library then builds the concrete
 * subclass, which locates the views and implements setViewModel.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.template.TemplateViewModel;
import com.sellano.app.ui.view.EmptyTemplatesView;

public abstract class ActivityTextTemplatesBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EmptyTemplatesView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Returned by getViewModel. The subclass's setViewModel stores it here, but no expression in
   * this layout reads it.
   */
  @Bindable
  protected TemplateViewModel mViewModel;

  /**
   * The subclass supplies all four views already cast; none of them can change after construction.
   */
  protected ActivityTextTemplatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, EmptyTemplatesView emptyView,
      RecyclerView listView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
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
  public static ActivityTextTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument gives layout parameters and, if attachToRoot is true, becomes the parent
    // of the inflated view.
    return ViewDataBinding.<ActivityTextTemplatesBinding>inflateInternal(inflater, R.layout.activity_text_templates, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to take layout parameters from.
    return ViewDataBinding.<ActivityTextTemplatesBinding>inflateInternal(inflater, R.layout.activity_text_templates, null, false, component);
  }

  public static ActivityTextTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextTemplatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id decides the binding class, so
    // the cast matches.
    return (ActivityTextTemplatesBinding)bind(component, view, R.layout.activity_text_templates);
  }
}
