/*
 * Binds list_item_chat_transcript, a LinearLayout root holding a message TextView and a name
 * TextView. Both inflate overloads end in bind, which finds the two views by id in turn. It
 * returns the binding only when both are present.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class ListItemChatTranscriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textName;

  private ListItemChatTranscriptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textMessage, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textMessage = textMessage;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies layout params. The view is
    // then added on the next line when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_chat_transcript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatTranscriptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // textMessage is looked up before textName, so if both are missing the message names
    // textMessage. If only textName is missing, id has moved on to R.id.textName when the break
    // runs.
    missingId: {
      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Both views were found by this point. The cast requires the root to be a LinearLayout.
      return new ListItemChatTranscriptBinding((LinearLayout) rootView, textMessage, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
