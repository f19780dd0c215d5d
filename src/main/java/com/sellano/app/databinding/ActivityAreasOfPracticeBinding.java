/*
 * Typed access to the areas-of-practice layout. listView holds the list view, and every static
 * inflate and bind method ends in ViewDataBinding with the activity_areas_of_practice layout id,
 * returning the subclass instance built for it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

/**
 * Binding for the areas of practice list.
 */
public abstract class ActivityAreasOfPracticeBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected ActivityAreasOfPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static ActivityAreasOfPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreasOfPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreasOfPracticeBinding>inflateInternal(inflater, R.layout.activity_areas_of_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreasOfPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreasOfPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater applies no parent layout params, so
    // the caller must attach the root itself.
    return ViewDataBinding.<ActivityAreasOfPracticeBinding>inflateInternal(inflater, R.layout.activity_areas_of_practice, null, false, component);
  }

  public static ActivityAreasOfPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreasOfPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (ActivityAreasOfPracticeBinding)bind(component, view, R.layout.activity_areas_of_practice);
  }
}
