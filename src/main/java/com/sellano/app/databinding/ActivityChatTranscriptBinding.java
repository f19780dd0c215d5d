/*
 * Typed access to the chat transcript layout. textName and listView are set from views the
 * subclass finds. Every static inflate and bind method reaches ViewDataBinding with the
 * activity_chat_transcript layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

/**
 * Binding for the chat transcript screen: lead name and transcript lines.
 */
public abstract class ActivityChatTranscriptBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView textName;

  /**
   * The subclass passes slot 2 as listView and slot 1 as textName; keep that pairing if either id
   * moves.
   */
  protected ActivityChatTranscriptBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.textName = textName;
  }

  @NonNull
  public static ActivityChatTranscriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatTranscriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatTranscriptBinding>inflateInternal(inflater, R.layout.activity_chat_transcript, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatTranscriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds the root view to the screen itself.
    return ViewDataBinding.<ActivityChatTranscriptBinding>inflateInternal(inflater, R.layout.activity_chat_transcript, null, false, component);
  }

  /**
   * Binds an existing view tree from this layout with the default component.
   */
  public static ActivityChatTranscriptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatTranscriptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (ActivityChatTranscriptBinding)bind(component, view, R.layout.activity_chat_transcript);
  }
}
