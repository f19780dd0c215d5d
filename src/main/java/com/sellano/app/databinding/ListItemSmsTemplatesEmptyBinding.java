/*
 * Exposes the views of the empty state shown in the SMS template list: a button, a card, a bottom
 * layout and a title and message text. Unlike the plain row bindings, it extends ViewDataBinding:
 * inflate and bind pass list_item_sms_templates_empty to the data binding library, which builds
 * the instance and resolves the views, and the result is cast back to this type. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated counterpart, so all paths end in inflateInternal or the protected bind.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public abstract class ListItemSmsTemplatesEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonEmptyTemplate;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout layoutEmptyBottom;

  @NonNull
  public final TextView textEmptyMessage;

  @NonNull
  public final TextView textEmptyTitle;

  /**
   * Receives the views already resolved and passes the binding component, the root and the count
   * of observed fields up to ViewDataBinding before storing the views.
   */
  protected ListItemSmsTemplatesEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonEmptyTemplate, CardView cardView,
      RelativeLayout layoutEmptyBottom, TextView textEmptyMessage, TextView textEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEmptyTemplate = buttonEmptyTemplate;
    this.cardView = cardView;
    this.layoutEmptyBottom = layoutEmptyBottom;
    this.textEmptyMessage = textEmptyMessage;
    this.textEmptyTitle = textEmptyTitle;
  }

  @NonNull
  public static ListItemSmsTemplatesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload above, which supplies the default component itself.
   */
  @Deprecated
  @NonNull
  public static ListItemSmsTemplatesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to the library, so here the inflater decides on attaching
    // rather than a separate addView.
    return ViewDataBinding.<ListItemSmsTemplatesEmptyBinding>inflateInternal(inflater, R.layout.list_item_sms_templates_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSmsTemplatesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSmsTemplatesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row gets no layout parameters from one and is not attached.
    return ViewDataBinding.<ListItemSmsTemplatesEmptyBinding>inflateInternal(inflater, R.layout.list_item_sms_templates_empty, null, false, component);
  }

  public static ListItemSmsTemplatesEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSmsTemplatesEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first to match the argument order of the protected ViewDataBinding.bind,
    // whose untyped result is cast here.
    return (ListItemSmsTemplatesEmptyBinding)bind(component, view, R.layout.list_item_sms_templates_empty);
  }
}
