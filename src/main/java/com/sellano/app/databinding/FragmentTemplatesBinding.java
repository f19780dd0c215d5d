/*
 * Holds typed references to the templates layout: the root coordinator, a nested binding for the
 * empty-state container, and the list view. inflate builds the view tree and passes its root to
 * bind, which looks up each child by id and throws if either one is missing.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class FragmentTemplatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewEmptyTemplatesBinding emptyContainer;

  @NonNull
  public final ListView listView;

  private FragmentTemplatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ViewEmptyTemplatesBinding emptyContainer,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.emptyContainer = emptyContainer;
    this.listView = listView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed,
    // skipping the return and falling through to the error.
    missingId: {
      // The root itself is the coordinator, so the cast fails unless the layout's root is a
      // CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.empty_container;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      ViewEmptyTemplatesBinding binding_emptyContainer = ViewEmptyTemplatesBinding.bind(emptyContainer);

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentTemplatesBinding((CoordinatorLayout) rootView, coordinator,
          binding_emptyContainer, listView);
    }
    // For example, if list_view is absent, id holds R.id.list_view, and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
