/*
 * Gives typed access to the search filters layout. The static inflate and bind methods create or
 * attach an instance for R.layout.activity_search_filters, and its one bindable value is a
 * SearchViewModel held in mViewModel. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(), so the layout id is named in just
 * three places. The layout exposes no view fields, so the binding holds only the view model and
 * the root view.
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

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.search.SearchViewModel;

/**
 * Binding for the search filters screen, which holds the filters fragment.
 */
public abstract class ActivitySearchFiltersBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  protected ActivitySearchFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only if attachToRoot is true, and returns the
    // binding cast to this type.
    return ViewDataBinding.<ActivitySearchFiltersBinding>inflateInternal(inflater, R.layout.activity_search_filters, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view is not attached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivitySearchFiltersBinding>inflateInternal(inflater, R.layout.activity_search_filters, null, false, component);
  }

  public static ActivitySearchFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // activity_search_filters.
    return (ActivitySearchFiltersBinding)bind(component, view, R.layout.activity_search_filters);
  }
}
