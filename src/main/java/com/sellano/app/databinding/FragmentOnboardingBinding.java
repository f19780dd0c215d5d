/*
 * Gives typed access to the three views of the onboarding slide layout and creates bindings for
 * it, either by inflating R.layout.fragment_onboarding or by wrapping a view already inflated from
 * it. The non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and
 * pass it to their deprecated counterparts. Those call ViewDataBinding's inflateInternal or bind
 * with the layout id. The concrete subclass then locates the views and hands them to the protected
 * constructor, so the final fields are set before any binding work runs.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sellano.app.R;

/**
 * Binding for one onboarding slide: animation, title and message.
 */
public abstract class FragmentOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Because the class is abstract, this runs only inside a subclass constructor. The subclass
   * supplies the views in this parameter order: animation, message, title.
   */
  protected FragmentOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, TextView textMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // slide comes back detached, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no container layout
    // parameters until a caller adds it somewhere.
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, null, false, component);
  }

  public static FragmentOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the view must have been inflated from
    // fragment_onboarding for this cast to hold.
    return (FragmentOnboardingBinding)bind(component, view, R.layout.fragment_onboarding);
  }
}
