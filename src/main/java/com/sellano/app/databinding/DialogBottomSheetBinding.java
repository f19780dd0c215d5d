/*
 * Holds direct references to the views of the dialog_bottom_sheet layout: a LinearLayout root with
 * a title bar, a content frame and a button bar. inflate creates the layout and hands its root to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class DialogBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView buttonNegative;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final TextView buttonTitleNegative;

  @NonNull
  public final TextView buttonTitlePositive;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View titleBarDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private DialogBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull TextView buttonNegative,
      @NonNull TextView buttonPositive, @NonNull TextView buttonTitleNegative,
      @NonNull TextView buttonTitlePositive, @NonNull FrameLayout contentView,
      @NonNull View divider, @NonNull TextView textSubTitle, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleBar, @NonNull View titleBarDivider) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.buttonTitleNegative = buttonTitleNegative;
    this.buttonTitlePositive = buttonTitlePositive;
    this.contentView = contentView;
    this.divider = divider;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false so the root can be added below; parent is still
    // passed so that it supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    // With attachToParent true and a null parent, the addView call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id holding the view
    // that was not found.
    missingId: {
      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buttonNegative;
      TextView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      TextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.buttonTitleNegative;
      TextView buttonTitleNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitleNegative == null) {
        break missingId;
      }

      id = R.id.buttonTitlePositive;
      TextView buttonTitlePositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitlePositive == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_divider;
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogBottomSheetBinding((LinearLayout) rootView, bottomBar, buttonNegative,
          buttonPositive, buttonTitleNegative, buttonTitlePositive, contentView, divider,
          textSubTitle, textTitle, titleBar, titleBarDivider);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
