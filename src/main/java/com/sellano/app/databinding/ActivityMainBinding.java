/*
 * Holds view references for the main activity layout. bind looks up each required child by id and
 * wraps them in a holder of final fields, failing fast with the resource name of the first one
 * missing. The root is itself the CoordinatorLayout and is exposed both through getRoot and as the
 * coordinator field. Both inflate overloads end in bind, so the same checks apply however the
 * layout is created.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView mainTv;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textLoading;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView mainTv,
      @NonNull ProgressBar progresBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.mainTv = mainTv;
    this.progresBar = progresBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attaching is asked for, it is done with
    // addView, so bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // For example, a missing textLoading breaks with id set to R.id.textLoading.
    missingId: {
      // The root is cast rather than looked up, so the root view must be a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.main_tv;
      TextView mainTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTv == null) {
        break missingId;
      }

      id = R.id.progresBar;
      ProgressBar progresBar = ViewBindings.findChildViewById(rootView, id);
      if (progresBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textLoading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, coordinator, mainTv, progresBar,
          swipeRefreshLayout, textLoading);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
