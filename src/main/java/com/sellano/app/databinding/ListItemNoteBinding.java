/*
 * Holds the six views of one note list row together with the click listener bound in that layout.
 * It builds bindings for R.layout.list_item_note through the static inflate and bind methods,
 * which forward DataBindingUtil's default component to ViewDataBinding with the layout id. The
 * concrete subclass finds the views and passes them to the protected constructor. The listener is
 * stored through the abstract setOnClickListener and read back through getOnClickListener.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Binding for a note row: the swipe layout, the row with its texts, and the delete button.
 */
public abstract class ListItemNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textUser;

  /**
   * ListItemNoteBindingImpl applies this single listener to both the row and the delete button. A
   * handler must therefore check which View it received to tell a row tap from a delete tap.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * Views arrive in field order. Three of them are TextViews, so a swapped argument would compile
   * and mislabel the date, description and user texts.
   */
  protected ListItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonDelete, LinearLayout itemView, SwipeLayout swipe, TextView textDate, TextView textDescription, TextView textUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.itemView = itemView;
    this.swipe = swipe;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textUser = textUser;
  }

  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    // Returns the last stored listener, which reaches the views only after the pending rebind
    // runs.
    return mOnClickListener;
  }

  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters; the row is not added to it.
    return ViewDataBinding.<ListItemNoteBinding>inflateInternal(inflater, R.layout.list_item_note, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is returned detached and has no container layout parameters.
    return ViewDataBinding.<ListItemNoteBinding>inflateInternal(inflater, R.layout.list_item_note, null, false, component);
  }

  public static ListItemNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must come from list_item_note for the
    // cast to succeed.
    return (ListItemNoteBinding)bind(component, view, R.layout.list_item_note);
  }
}
