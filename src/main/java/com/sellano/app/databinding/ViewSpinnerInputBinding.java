/*
 * Holds typed references into the view_spinner_input layout: a Spinner, an EditText, a
 * TextInputLayout and a textRequired TextView, all under a LinearLayout root. Either inflate
 * overload inflates that layout and forwards the root to bind. bind resolves the four children in
 * a fixed order and constructs the holder only once every one is found. The fields are final, so a
 * binding stays tied to the view tree it was built from.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.sellano.app.R;

public final class ViewSpinnerInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textRequired;

  private ViewSpinnerInputBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextInputLayout inputLayout, @NonNull Spinner spinner,
      @NonNull TextView textRequired) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.spinner = spinner;
    this.textRequired = textRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens through addView, and parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_spinner_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups run editText, inputLayout, spinner, then textRequired. If spinner is absent, id
    // equals R.id.spinner at the break, textRequired is never searched, and the message names
    // spinner.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textRequired;
      TextView textRequired = ViewBindings.findChildViewById(rootView, id);
      if (textRequired == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the given root is not a LinearLayout.
      return new ViewSpinnerInputBinding((LinearLayout) rootView, editText, inputLayout, spinner,
          textRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
