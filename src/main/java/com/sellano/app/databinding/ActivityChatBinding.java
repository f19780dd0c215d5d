/*
 * Typed access to the SMS conversation layout: eight public view fields plus a bindable
 * ChatViewModel. The constructor receives the views the subclass has already found. Every static
 * inflate and bind method reaches ViewDataBinding with the activity_chat layout id, and overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.chat.ChatViewModel;

/**
 * Binding for the SMS conversation: messages, editor, keyboard/templates switch, send and the template pager.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup buttonsGroup;

  @NonNull
  public final TextView buttonsSend;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout layoutEditor;

  @NonNull
  public final RecyclerView listTemplates;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout templatesContainer;

  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * Views arrive in name order, not in bindings-array order; the subclass casts each slot to its
   * declared type before passing it.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup buttonsGroup, TextView buttonsSend, EditText editText, LinearLayout layoutEditor, RecyclerView listTemplates, ListView listView, SwipeRefreshLayout swipeRefreshLayout, FrameLayout templatesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsGroup = buttonsGroup;
    this.buttonsSend = buttonsSend;
    this.editText = editText;
    this.layoutEditor = layoutEditor;
    this.listTemplates = listTemplates;
    this.listView = listView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.templatesContainer = templatesContainer;
  }

  /**
   * Implemented by the subclass; setVariable with id 4 also ends here.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  /**
   * Null until a model is set.
   */
  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated hierarchy to root; false uses root, when not null, only
    // for layout params.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_chat layout.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
