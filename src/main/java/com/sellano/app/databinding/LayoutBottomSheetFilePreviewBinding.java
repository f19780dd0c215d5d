/*
 * Binds the layout_bottom_sheet_file_preview layout, which has a ConstraintLayout root and three
 * children: a delete ImageButton, a TouchImageView for the image, and a ProgressWheel. The inflate
 * overloads create the tree and then call bind, which resolves each child by id in a fixed order.
 * It returns the binding only when all three are present.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellano.app.R;
import com.sellano.app.ui.view.TouchImageView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class LayoutBottomSheetFilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ProgressWheel progressWheel;

  private LayoutBottomSheetFilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull TouchImageView image,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.image = image;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching layout params during inflation. Adding the view
    // to the parent is done by hand just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetFilePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order buttonDelete, image, progressWheel, and the first one that returns
    // null ends the block. If buttonDelete and image exist but progressWheel does not, id is left
    // as R.id.progressWheel. getResourceName then turns it into the full resource name used in the
    // exception text.
    missingId: {
      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.image;
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The children
      // found above are passed to the constructor in the same order as its parameters.
      return new LayoutBottomSheetFilePreviewBinding((ConstraintLayout) rootView, buttonDelete,
          image, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
