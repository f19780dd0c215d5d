/*
 * Holds the eleven views of one lead list row and the click listener that the row layout binds to.
 * The static inflate and bind methods build a binding for R.layout.list_item_lead, passing
 * DataBindingUtil's default component through to ViewDataBinding. The concrete subclass supplies
 * the views to the protected constructor. ListItemLeadBindingImpl implements setOnClickListener by
 * storing the listener in mOnClickListener and requesting a rebind, and getOnClickListener reads
 * that stored value back.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Binding for a lead row: the swipe layout, the row and its texts, and the call, text and email buttons.
 */
public abstract class ListItemLeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCall;

  @NonNull
  public final TextView buttonEmail;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView imageStatusIndicator;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textMissedCommunication;

  @NonNull
  public final TextView textPracticeArea;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textUser;

  /**
   * Null until a listener is set. ListItemLeadBindingImpl copies it onto the row layout only
   * during executeBindings, so this field can hold a newer value than the view shows until that
   * rebind runs.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * Parameters follow the field order, not the layout order. Eight of them are TextViews, so a
   * wrong order would still compile and mix up the call, text and email buttons.
   */
  protected ListItemLeadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonCall, TextView buttonEmail, TextView buttonText, ImageView imageStatusIndicator, RelativeLayout layout, SwipeLayout swipe, TextView textDescription, TextView textMissedCommunication, TextView textPracticeArea, TextView textTime, TextView textUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCall = buttonCall;
    this.buttonEmail = buttonEmail;
    this.buttonText = buttonText;
    this.imageStatusIndicator = imageStatusIndicator;
    this.layout = layout;
    this.swipe = swipe;
    this.textDescription = textDescription;
    this.textMissedCommunication = textMissedCommunication;
    this.textPracticeArea = textPracticeArea;
    this.textTime = textTime;
    this.textUser = textUser;
  }

  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    // Returns the stored listener, which may not yet be applied to the row if a rebind is still
    // pending.
    return mOnClickListener;
  }

  @NonNull
  public static ListItemLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the deprecated overload that names the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row takes root's layout parameters but is not added to it.
    return ViewDataBinding.<ListItemLeadBinding>inflateInternal(inflater, R.layout.list_item_lead, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is returned detached and without container layout parameters.
    return ViewDataBinding.<ListItemLeadBinding>inflateInternal(inflater, R.layout.list_item_lead, null, false, component);
  }

  public static ListItemLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must come from list_item_lead for the
    // cast to succeed.
    return (ListItemLeadBinding)bind(component, view, R.layout.list_item_lead);
  }
}
