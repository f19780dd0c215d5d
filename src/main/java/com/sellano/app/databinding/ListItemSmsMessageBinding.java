/*
 * Holds direct references to the four text views of an SMS message row, so callers can fill
 * author, date, message and status without repeated lookups. An instance comes from inflate, which
 * builds the row from list_item_sms_message and passes it to bind, or from bind on a row that
 * already exists. bind resolves every child once and either returns a complete binding or throws,
 * so no field of a returned instance is null.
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

public final class ListItemSmsMessageBinding implements ViewBinding {
  /**
   * Top view of the row; bind casts whatever view it gets to LinearLayout, so a row with another
   * top view type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textStatus;

  private ListItemSmsMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView textAuthor,
      @NonNull TextView textDate, @NonNull TextView textMessage, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.textAuthor = textAuthor;
    this.textDate = textDate;
    this.textMessage = textMessage;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSmsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSmsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters; attaching is left to
    // the addView below, which lets bind work on the row itself instead of on parent.
    View root = inflater.inflate(R.layout.list_item_sms_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSmsMessageBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure
    int id;
    // Lookups run in this order and stop at the first miss: for a row lacking textDate, the block
    // is left right after id becomes R.id.textDate, and the exception names that resource.
    missingId: {
      id = R.id.textAuthor;
      TextView textAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new ListItemSmsMessageBinding((LinearLayout) rootView, textAuthor, textDate,
          textMessage, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
