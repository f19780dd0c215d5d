/*
 * Gives the credit request layout a typed handle that exposes fifteen views as final fields: the
 * reason and area-of-practice selectors, their info and remove icons, the duplicate-id input with
 * its layout, line and error text, the other-area input, the reason text and the submit button. It
 * declares no view model, so the screen reads and writes these views directly. The inflate
 * overloads build the tree from R.layout.activity_request_credit, and the bind overloads wrap one
 * that is already inflated. ViewDataBinding picks the concrete class from that layout id.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sellano.app.R;

/**
 * Binding for the credit request form: reason, description, duplicate lead id, correct area of practice, submit.
 */
public abstract class ActivityRequestCreditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonAopInfo;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final Button buttonSubmit;

  /**
   * correctAopContainer, duplicateIdContainer and otherAopContainer are LinearLayout groups that
   * wrap the matching inputs.
   */
  @NonNull
  public final LinearLayout correctAopContainer;

  @NonNull
  public final LinearLayout duplicateIdContainer;

  @NonNull
  public final EditText editTextOtherAop;

  @NonNull
  public final EditText editTextReason;

  @NonNull
  public final ImageView imageRemoveReason;

  @NonNull
  public final TextInputEditText inputEditDuplicate;

  @NonNull
  public final TextInputLayout inputLayoutDuplicate;

  /**
   * lineDuplicate is a plain View. It can only be styled or shown and hidden, not given text.
   */
  @NonNull
  public final View lineDuplicate;

  @NonNull
  public final LinearLayout otherAopContainer;

  @NonNull
  public final TextView textDuplicateError;

  @NonNull
  public final TextView textSelectAop;

  @NonNull
  public final TextView textSelectReason;

  /**
   * Parameters follow field name order. Three ImageViews, three LinearLayouts, three TextViews and
   * two EditTexts share types, so a swapped pair still compiles and would attach a field to the
   * wrong view.
   */
  protected ActivityRequestCreditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonAopInfo, ImageView buttonInfo, Button buttonSubmit, LinearLayout correctAopContainer, LinearLayout duplicateIdContainer, EditText editTextOtherAop, EditText editTextReason, ImageView imageRemoveReason, TextInputEditText inputEditDuplicate, TextInputLayout inputLayoutDuplicate, View lineDuplicate, LinearLayout otherAopContainer, TextView textDuplicateError, TextView textSelectAop, TextView textSelectReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAopInfo = buttonAopInfo;
    this.buttonInfo = buttonInfo;
    this.buttonSubmit = buttonSubmit;
    this.correctAopContainer = correctAopContainer;
    this.duplicateIdContainer = duplicateIdContainer;
    this.editTextOtherAop = editTextOtherAop;
    this.editTextReason = editTextReason;
    this.imageRemoveReason = imageRemoveReason;
    this.inputEditDuplicate = inputEditDuplicate;
    this.inputLayoutDuplicate = inputLayoutDuplicate;
    this.lineDuplicate = lineDuplicate;
    this.otherAopContainer = otherAopContainer;
    this.textDuplicateError = textDuplicateError;
    this.textSelectAop = textSelectAop;
    this.textSelectReason = textSelectReason;
  }

  @NonNull
  public static ActivityRequestCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent. The overload with an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestCreditBinding>inflateInternal(inflater, R.layout.activity_request_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must place
    // itself.
    return ViewDataBinding.<ActivityRequestCreditBinding>inflateInternal(inflater, R.layout.activity_request_credit, null, false, component);
  }

  public static ActivityRequestCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_request_credit, or the base bind
    // cannot resolve this class.
    return (ActivityRequestCreditBinding)bind(component, view, R.layout.activity_request_credit);
  }
}
