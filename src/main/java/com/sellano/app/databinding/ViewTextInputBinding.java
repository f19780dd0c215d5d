/*
 * Exposes the parts of the view_text_input layout: an AppCompatEditText, a TextInputLayout and
 * four AppCompatTextViews (textCharCounter, textError, textInsetLabel, textRequired) under a
 * LinearLayout root. The inflate overloads create the tree and defer to bind. bind resolves all
 * six children in declaration order, and the first one missing ends binding with a
 * NullPointerException that names it. Nothing is cached between calls, so each bind yields a new
 * holder for the given tree.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.sellano.app.R;

public final class ViewTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView textCharCounter;

  @NonNull
  public final AppCompatTextView textError;

  @NonNull
  public final AppCompatTextView textInsetLabel;

  @NonNull
  public final AppCompatTextView textRequired;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument was found.
   */
  private ViewTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatTextView textCharCounter, @NonNull AppCompatTextView textError,
      @NonNull AppCompatTextView textInsetLabel, @NonNull AppCompatTextView textRequired) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.textCharCounter = textCharCounter;
    this.textError = textError;
    this.textInsetLabel = textInsetLabel;
    this.textRequired = textRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and the root comes back detached. With true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Example: if editText, inputLayout and textCharCounter resolve but textError does not, the
    // break leaves id at R.id.textError, and textInsetLabel and textRequired are never looked up.
    missingId: {
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textCharCounter;
      AppCompatTextView textCharCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCharCounter == null) {
        break missingId;
      }

      id = R.id.textError;
      AppCompatTextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textInsetLabel;
      AppCompatTextView textInsetLabel = ViewBindings.findChildViewById(rootView, id);
      if (textInsetLabel == null) {
        break missingId;
      }

      id = R.id.textRequired;
      AppCompatTextView textRequired = ViewBindings.findChildViewById(rootView, id);
      if (textRequired == null) {
        break missingId;
      }

      return new ViewTextInputBinding((LinearLayout) rootView, editText, inputLayout,
          textCharCounter, textError, textInsetLabel, textRequired);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
