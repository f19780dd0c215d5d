/*
 * Gives typed access to the communications layout: the RecyclerView listView, the
 * swipeRefreshLayout and the emptyView TextView, plus a bindable CommunicationViewModel. The
 * static inflate and bind methods create or attach an instance for
 * R.layout.fragment_communications. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(). Binding fills no view from the view model, so
 * showing the list or the empty text is left to the code that uses these fields.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.communication.CommunicationViewModel;

/**
 * Binding for a lead's communications tab: list, pull-to-refresh and empty text.
 */
public abstract class FragmentCommunicationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the last value passed to setViewModel and is null until set; the subclass keeps it
   * without scheduling a rebind.
   */
  @Bindable
  protected CommunicationViewModel mViewModel;

  protected FragmentCommunicationsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView, RecyclerView listView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implemented by the subclass, which only stores the reference.
   */
  public abstract void setViewModel(@Nullable CommunicationViewModel viewModel);

  @Nullable
  public CommunicationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommunicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_communications under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentCommunicationsBinding>inflateInternal(inflater, R.layout.fragment_communications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is detached.
    return ViewDataBinding.<FragmentCommunicationsBinding>inflateInternal(inflater, R.layout.fragment_communications, null, false, component);
  }

  public static FragmentCommunicationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunicationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_communications layout.
    return (FragmentCommunicationsBinding)bind(component, view, R.layout.fragment_communications);
  }
}
