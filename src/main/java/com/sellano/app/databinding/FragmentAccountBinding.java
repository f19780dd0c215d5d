/*
 * Gives typed access to the account layout's three TextViews (textUser, textFirmName and
 * textEmail) plus a bindable UserProfile. The static inflate and bind methods create or attach an
 * instance for R.layout.fragment_account. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Callers set the profile through
 * setUserProfile, whose subclass implementation copies its fields into the text views on the next
 * binding pass.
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

import com.sellano.app.R;
import com.sellano.app.legalleads.model.data.UserProfile;

/**
 * Binding for the account details screen: the signed-in user's name, firm and email.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textFirmName;

  @NonNull
  public final TextView textUser;

  /**
   * Holds the last profile passed to setUserProfile; it is null until then, which gives the text
   * views null text.
   */
  @Bindable
  protected UserProfile mUserProfile;

  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textEmail, TextView textFirmName, TextView textUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEmail = textEmail;
    this.textFirmName = textFirmName;
    this.textUser = textUser;
  }

  /**
   * Implemented by the subclass, which stores the profile and schedules a rebind so the text views
   * refresh.
   */
  public abstract void setUserProfile(@Nullable UserProfile userProfile);

  @Nullable
  public UserProfile getUserProfile() {
    return mUserProfile;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_account under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root comes back detached.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_account layout.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
