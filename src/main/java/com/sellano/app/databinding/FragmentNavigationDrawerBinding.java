/*
 * Declares the typed handle to the navigation drawer layout. It has final fields for the
 * coordinator root and the drawer's text rows, each set once by the constructor, and two bindable
 * variables, a NavigationViewModel and a UserProfile, whose setters a subclass supplies. The
 * static inflate and bind helpers name the drawer layout resource, go through the library's
 * inflateInternal or bind, and cast the result to this type. The overloads without a binding
 * component use DataBindingUtil's default component.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNavigationDrawerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    /**
     * The account, hub, inbox and settings rows are CheckedTextViews, so they can show a checked
     * state. Help, logout and the profile texts are plain TextViews.
     */
    @NonNull
    public final android.widget.CheckedTextView textAccount;
    @NonNull
    public final android.widget.TextView textEmail;
    @NonNull
    public final android.widget.TextView textFirmName;
    @NonNull
    public final android.widget.TextView textHelp;
    @NonNull
    public final android.widget.CheckedTextView textHub;
    @NonNull
    public final android.widget.CheckedTextView textInbox;
    @NonNull
    public final android.widget.TextView textLogout;
    @NonNull
    public final android.widget.CheckedTextView textSettings;
    @NonNull
    public final android.widget.TextView textUser;
    /**
     * Two bindable variables, each with its own variable ID that a subclass's setVariable can
     * accept.
     */
    @Bindable
    protected com.sellano.app.legalleads.feature.home.NavigationViewModel mViewModel;
    @Bindable
    protected com.sellano.app.legalleads.model.data.UserProfile mUserProfile;

    /**
     * Views come in alphabetical order of field name, and a subclass must pass them in exactly
     * this order. Several share a type, so a swap would still compile and fill the wrong field.
     */
    protected FragmentNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.CheckedTextView textAccount
        , android.widget.TextView textEmail
        , android.widget.TextView textFirmName
        , android.widget.TextView textHelp
        , android.widget.CheckedTextView textHub
        , android.widget.CheckedTextView textInbox
        , android.widget.TextView textLogout
        , android.widget.CheckedTextView textSettings
        , android.widget.TextView textUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.textAccount = textAccount;
        this.textEmail = textEmail;
        this.textFirmName = textFirmName;
        this.textHelp = textHelp;
        this.textHub = textHub;
        this.textInbox = textInbox;
        this.textLogout = textLogout;
        this.textSettings = textSettings;
        this.textUser = textUser;
    }
    /**
     * Abstract, like setUserProfile, so the subclass decides whether setting the value triggers a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.sellano.app.legalleads.feature.home.NavigationViewModel viewModel);
    @Nullable
    public com.sellano.app.legalleads.feature.home.NavigationViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setUserProfile(@Nullable com.sellano.app.legalleads.model.data.UserProfile userProfile);
    /**
     * Returns null until setUserProfile has run.
     */
    @Nullable
    public com.sellano.app.legalleads.model.data.UserProfile getUserProfile() {
        return mUserProfile;
    }
    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the drawer layout, attaching it to root only when attachToRoot is true, and
        // casts the binding the library returns.
        return (FragmentNavigationDrawerBinding)inflateInternal(inflater, com.sellano.app.R.layout.fragment_navigation_drawer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return (FragmentNavigationDrawerBinding)inflateInternal(inflater, com.sellano.app.R.layout.fragment_navigation_drawer, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentNavigationDrawerBinding bind(@NonNull View view) {
        // Use this overload for a view already inflated from the drawer layout. It uses the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNavigationDrawerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The drawer layout ID lets the library match the view to its binding before the cast.
        return (FragmentNavigationDrawerBinding)bind(bindingComponent, view, com.sellano.app.R.layout.fragment_navigation_drawer);
    }
}
