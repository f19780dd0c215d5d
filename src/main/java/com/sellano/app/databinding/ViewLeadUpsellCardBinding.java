/*
 * Holds direct references to the title, message and learn-more text views of the upsell card and
 * offers static factories to inflate R.layout.view_lead_upsell_card or to wrap a view inflated
 * from it. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated ones, which hand the layout id to ViewDataBinding. A subclass
 * supplies the three views once through the protected constructor.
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

import com.sellano.app.R;

/**
 * Binding for an upsell card: title, message and learn-more link.
 */
public abstract class ViewLeadUpsellCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView textLearnMore;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * All three parameters are TextView, so only the argument order in the subclass call decides
   * which view each field gets.
   */
  protected ViewLeadUpsellCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textLearnMore, TextView textMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLearnMore = textLearnMore;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ViewLeadUpsellCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLeadUpsellCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root as well as returned through the
    // binding.
    return ViewDataBinding.<ViewLeadUpsellCardBinding>inflateInternal(inflater, R.layout.view_lead_upsell_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLeadUpsellCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLeadUpsellCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<ViewLeadUpsellCardBinding>inflateInternal(inflater, R.layout.view_lead_upsell_card, null, false, component);
  }

  public static ViewLeadUpsellCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeadUpsellCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLeadUpsellCardBinding)bind(component, view, R.layout.view_lead_upsell_card);
  }
}
