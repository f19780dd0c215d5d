/*
 * Gives typed access to the SMS template card row: its title and message texts, the card and the
 * text used as a "use" action. Callers get an instance from inflate, which builds
 * list_item_sms_template detached and then hands it to bind, or from bind on an existing row. bind
 * finds each child in a fixed order and throws on the first one it cannot find, so a returned
 * binding always has every field set.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;

public final class ListItemSmsTemplateBinding implements ViewBinding {
  /**
   * Held only for getRoot; bind casts the row it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonUse;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private ListItemSmsTemplateBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonUse,
      @NonNull CardView cardView, @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonUse = buttonUse;
    this.cardView = cardView;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSmsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached row: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSmsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the row is added to parent separately, so bind receives
    // the row itself and not parent.
    View root = inflater.inflate(R.layout.list_item_sms_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSmsTemplateBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure
    int id;
    missingId: {
      id = R.id.buttonUse;
      TextView buttonUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonUse == null) {
        break missingId;
      }

      // The field is cardView but the layout id is card_view; the lookup depends on the id, and a
      // row without it fails here with card_view named in the message.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ListItemSmsTemplateBinding((RelativeLayout) rootView, buttonUse, cardView,
          textMessage, textTitle);
    }
    // getResourceName turns the last id tried into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
