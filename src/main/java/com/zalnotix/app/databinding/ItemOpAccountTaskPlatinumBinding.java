/*
 * Wraps the item_op_account_task_platinum layout, a ConstraintLayout, as a ViewBinding. The
 * inflate overloads build the tree, attach it only when asked, and hand the root to bind. bind
 * checks ten children in a fixed order: two line views, a cslStep ConstraintLayout, two images, a
 * LottieAnimationView and four BoldTextViews. The first absent id stops the checks and is
 * reported; otherwise the binding keeps only the root.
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

public final class ItemOpAccountTaskPlatinumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemOpAccountTaskPlatinumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpAccountTaskPlatinumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpAccountTaskPlatinumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation and is done by the explicit addView below, so the flag
    // is honoured once; parent still supplies layout params, and a null parent with the flag set
    // throws.
    View root = inflater.inflate(R.layout.item_op_account_task_platinum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpAccountTaskPlatinumBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one that was missing.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cslStep;
      // A nested ConstraintLayout is found the same way as leaf views, because the search covers
      // the whole subtree below rootView.
      ConstraintLayout cslStep = ViewBindings.findChildViewById(rootView, id);
      if (cslStep == null) {
        break missingId;
      }

      id = R.id.ivAccountTask;
      ImageView ivAccountTask = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountTask == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      // This is checked after ivAccountTask, so when both images are missing the error names
      // ivAccountTask.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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
      BoldTextView tvTaskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskValue == null) {
        break missingId;
      }

      return new ItemOpAccountTaskPlatinumBinding((ConstraintLayout) rootView);
    }
    // For example, with every view present except tvAction, the first six checks pass, id ends at
    // R.id.tvAction, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
