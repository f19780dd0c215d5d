/*
 * Typed access to the note layout. inputMessage and textNote come from views a subclass finds, and
 * a bindable NoteViewModel is kept in mViewModel. All static inflate and bind methods reach
 * ViewDataBinding with the activity_edit_note layout id; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.note.NoteViewModel;

/**
 * Binding for the note screen: the read-only text and its editor.
 */
public abstract class ActivityEditNoteBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final TextView textNote;

  @Bindable
  protected NoteViewModel mViewModel;

  protected ActivityEditNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputMessage, TextView textNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputMessage = inputMessage;
    this.textNote = textNote;
  }

  /**
   * Abstract: a subclass decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable NoteViewModel viewModel);

  /**
   * Null until a model is set.
   */
  @Nullable
  public NoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which in this app declares no getters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNoteBinding>inflateInternal(inflater, R.layout.activity_edit_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller places the root view.
    return ViewDataBinding.<ActivityEditNoteBinding>inflateInternal(inflater, R.layout.activity_edit_note, null, false, component);
  }

  public static ActivityEditNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_edit_note.
    return (ActivityEditNoteBinding)bind(component, view, R.layout.activity_edit_note);
  }
}
