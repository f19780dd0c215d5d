/*
 * Declares the views of the swipeable template row and its two data variables: the Template shown
 * and a click listener. The setters are abstract; ListItemTemplateBindingImpl implements them by
 * storing the value in the protected fields below, marking it dirty and scheduling a rebind, and
 * the getters here just return those fields. inflate and bind hand list_item_template to the data
 * binding library and cast the result. Each overload without a component argument supplies the
 * default component.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.legalleads.model.data.Template;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public abstract class ListItemTemplateBinding extends ViewDataBinding {
  /**
   * Delete control inside the swipe layout; in the Impl it shares one click listener with
   * itemView.
   */
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textSubject;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Source of the title, subject and message texts; null is accepted, and the Impl then writes
   * null texts.
   */
  @Bindable
  protected Template mItem;

  protected ListItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDelete, View divider, ImageView imageArrow, RelativeLayout itemView,
      SwipeLayout swipe, TextView textMessage, TextView textSubject, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.divider = divider;
    this.imageArrow = imageArrow;
    this.itemView = itemView;
    this.swipe = swipe;
    this.textMessage = textMessage;
    this.textSubject = textSubject;
    this.textTitle = textTitle;
  }

  /**
   * In ListItemTemplateBindingImpl this stores the listener and marks it dirty; the views get it
   * only on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Setting a new Template is the only way the row texts change, because the Impl observes no
   * fields inside the object.
   */
  public abstract void setItem(@Nullable Template item);

  @Nullable
  public Template getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so data binding adapters resolve without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here; the library inflates the layout and returns the binding for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ListItemTemplateBinding>inflateInternal(inflater, R.layout.list_item_template, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTemplateBinding>inflateInternal(inflater, R.layout.list_item_template, null, false, component);
  }

  public static ListItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the untyped result of the protected ViewDataBinding.bind for this layout.
    return (ListItemTemplateBinding)bind(component, view, R.layout.list_item_template);
  }
}
