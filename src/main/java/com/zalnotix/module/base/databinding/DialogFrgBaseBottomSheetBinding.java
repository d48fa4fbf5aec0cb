/*
 * Binds the dialog_frg_base_bottom_sheet layout, exposing its ConstraintLayout root and two
 * FrameLayouts, flContainer and flContent. bind checks three ids in order, flContainer, flContent
 * and then ivHeaderBar, and builds the binding only when all are present. ivHeaderBar is checked
 * for presence alone; the fields hold just the root and the two FrameLayouts.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;

public final class DialogFrgBaseBottomSheetBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContent;

  public DialogFrgBaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrgBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrgBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes the layout parameters; attachment is left to the next step so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_frg_base_bottom_sheet, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrgBaseBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Presence of ivHeaderBar is a condition for success here, so removing it from the layout
      // makes every bind call throw.
      id = R.id.ivHeaderBar;
      ImageView ivHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout, otherwise
      // ClassCastException follows the successful lookups.
      return new DialogFrgBaseBottomSheetBinding((ConstraintLayout) rootView, flContainer,
          flContent);
    }
    // Example: flContainer found, flContent missing: id holds R.id.flContent and the message names
    // it, whether or not ivHeaderBar exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
