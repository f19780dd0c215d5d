/*
 * Gives typed access to the home layout's views plus a bindable HomeViewModel. The views are the
 * toolbar, appBar, textTitle, leadsHeaderView, listView, emptyView, swipeRefreshLayout and
 * coordinator. The constructor assigns each of the eight views once from its parameters, in
 * alphabetical order. The static inflate and bind methods create or attach an instance for
 * R.layout.fragment_home. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.sellano.app.R;
import com.sellano.app.legalleads.feature.home.HomeViewModel;
import com.sellano.app.legalleads.view.LeadsHeaderView;

/**
 * Binding for the leads inbox: toolbar, status header, list and empty text.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView emptyView;

  /**
   * Typed with the app's own header class, so its methods can be called without a cast.
   */
  @NonNull
  public final LeadsHeaderView leadsHeaderView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textTitle;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, so an AppCompatActivity's
   * setSupportActionBar accepts it directly.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value passed to setViewModel; null until then.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Parameters follow the alphabetical field order that the assignments below use.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, TextView emptyView, LeadsHeaderView leadsHeaderView, RecyclerView listView, SwipeRefreshLayout swipeRefreshLayout, TextView textTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.leadsHeaderView = leadsHeaderView;
    this.listView = listView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by a subclass; getViewModel returns whatever it stored.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
