/*
 * Gives the onboarding layout a typed handle that exposes the slide pager, the circle page
 * indicator and the skip and next buttons as final fields. It declares no view model, so callers
 * drive these views directly. The inflate overloads build the tree from
 * R.layout.activity_onboarding, and the bind overloads wrap one that is already inflated.
 * ViewDataBinding picks the concrete class from the layout id in both cases.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.ui.view.NonSwipeableViewPager;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for the onboarding layout: slide pager, page indicator, skip and next buttons.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * buttonNext and buttonSkip share a type, so a subclass that passed them in swapped order would
   * still compile. The subclass passes 0 observed fields.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonNext, Button buttonSkip, CircleIndicator indicator, NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent. The overloads that take an explicit component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree. The caller adds getRoot() to a
    // parent.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_onboarding.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
