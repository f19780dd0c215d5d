/*
 * Gives the sign-in layout a typed handle that exposes the two input fields, the login and
 * forgot-password controls, the consent text and the coordinator as final fields. It also holds
 * the AuthViewModel, which concrete subclasses store through setViewModel. The inflate overloads
 * build the tree from R.layout.activity_login, and the bind overloads wrap one that is already
 * inflated. ViewDataBinding resolves the concrete class from the layout id in both cases.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.ui.view.InputField;
import com.sellano.app.viewmodel.AuthViewModel;

/**
 * Binding for the sign-in screen; subclasses bind user name and password two-way to the view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonForgotPassword;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final InputField inputPassword;

  @NonNull
  public final InputField inputUsername;

  @NonNull
  public final TextView textConsent;

  @Bindable
  protected AuthViewModel mViewModel;

  /**
   * Parameters follow field name order. inputPassword and inputUsername share a type, so swapping
   * them would still compile and would bind each field to the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonForgotPassword, Button buttonLogin, CoordinatorLayout coordinator, InputField inputPassword, InputField inputUsername, TextView textConsent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonLogin = buttonLogin;
    this.coordinator = coordinator;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.textConsent = textConsent;
  }

  /**
   * Implementations store the model and schedule a rebind. The inputs show its values only after
   * that pass.
   */
  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent. The four-argument form, which takes an explicit
    // component, is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false. The caller places getRoot()
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_login, or the base bind cannot
    // resolve this class.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
