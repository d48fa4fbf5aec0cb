/*
 * Wraps the item_op_account_task layout, a ConstraintLayout, as a ViewBinding. inflate creates the
 * tree and passes the root to bind, which requires eight children: two line views, an image, a
 * LottieAnimationView and four BoldTextViews. They are checked in a fixed order, and the first
 * missing one is named in a NullPointerException. On success the binding holds only the root.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class ItemOpAccountTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemOpAccountTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpAccountTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpAccountTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a real parent gives the root the parent's layout
    // params; the explicit addView then follows attachToParent, and with a null parent that flag
    // must stay false or addView throws.
    View root = inflater.inflate(R.layout.item_op_account_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpAccountTaskBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one that was missing.
    int id;
    missingId: {
      id = R.id.bottomLine;
      // This child is typed as a plain View, so any kind of view carrying this id satisfies the
      // check.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivAccountTask;
      ImageView ivAccountTask = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountTask == null) {
        break missingId;
      }

      id = R.id.lavFingerGuide;
      LottieAnimationView lavFingerGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavFingerGuide == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvActionCompleted;
      BoldTextView tvActionCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCompleted == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      BoldTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskValue;
      // tvTaskValue is the last check, so reaching the return below means all eight children were
      // found.
      BoldTextView tvTaskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskValue == null) {
        break missingId;
      }

      return new ItemOpAccountTaskBinding((ConstraintLayout) rootView);
    }
    // The label name is reused for this String; the label only scopes the break and does not clash
    // with the variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
