/*
 * Holds direct references to the message overlay's views: an icon, a progress bar, the overlay and
 * subtitle text views, and the LinearLayout they sit in. Static factories either inflate
 * R.layout.view_message_overlay or wrap a view inflated from it. The overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated ones. Unlike the other
 * cards, the root view is itself one of the public fields.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

/**
 * Binding for the message overlay: its layout, icon, message, subtitle and progress.
 */
public abstract class ViewMessageOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textOverlay;

  /**
   * The subclass fills this field from slot 0, the layout's root, so changing its visibility
   * affects the whole overlay.
   */
  @NonNull
  public final LinearLayout textOverlayLayout;

  @NonNull
  public final TextView textSubTitle;

  /**
   * The subclass passes the views in this parameter order, taking imageIcon from slot 1,
   * progressBar from slot 4 and textOverlayLayout from slot 0.
   */
  protected ViewMessageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIcon, ProgressBar progressBar, TextView textOverlay, LinearLayout textOverlayLayout, TextView textSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.progressBar = progressBar;
    this.textOverlay = textOverlay;
    this.textOverlayLayout = textOverlayLayout;
    this.textSubTitle = textSubTitle;
  }

  @NonNull
  public static ViewMessageOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMessageOverlayBinding>inflateInternal(inflater, R.layout.view_message_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view and set its layout
    // parameters.
    return ViewDataBinding.<ViewMessageOverlayBinding>inflateInternal(inflater, R.layout.view_message_overlay, null, false, component);
  }

  public static ViewMessageOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.view_message_overlay, as the
    // layout id is passed along for the lookup.
    return (ViewMessageOverlayBinding)bind(component, view, R.layout.view_message_overlay);
  }
}
