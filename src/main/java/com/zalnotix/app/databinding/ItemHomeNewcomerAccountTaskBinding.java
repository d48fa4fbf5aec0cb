/*
 * Binds the newcomer account task item layout: it inflates the layout, checks that eleven required
 * child views are present, and wraps the ConstraintLayout root. The single-argument inflate
 * delegates to the three-argument one, which inflates, optionally attaches, and hands the root to
 * bind. bind works through the ids in a set order and throws for the first one not found, so a
 * layout change that drops or renames any of these ids fails at binding time rather than later.
 * The children are only checked, not kept.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class ItemHomeNewcomerAccountTaskBinding implements ViewBinding {
  /**
   * Set once in the constructor and never replaced; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeNewcomerAccountTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewcomerAccountTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewcomerAccountTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the actual attach happens below and only
    // when asked, and asking with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_home_newcomer_account_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewcomerAccountTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step writes id before its lookup, so whichever check breaks out leaves id set to the
    // view that was not found; later checks are then skipped entirely.
    missingId: {
      id = R.id.bottomLine;
      // Declared as plain View, so any widget type carrying this id passes the check; the same
      // holds for dividerLine and topLine.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cslStep;
      ConstraintLayout cslStep = ViewBindings.findChildViewById(rootView, id);
      if (cslStep == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivAccountTask;
      // The lookup result is cast to the declared type, so a view with this id that is not an
      // ImageView throws ClassCastException instead of reaching the missing-view path.
      ImageView ivAccountTask = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountTask == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivTaskComplete;
      ImageView ivTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskComplete == null) {
        break missingId;
      }

      id = R.id.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      BoldTextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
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

      // Reached only when all eleven lookups succeed; a root that is not a ConstraintLayout fails
      // on this cast.
      return new ItemHomeNewcomerAccountTaskBinding((ConstraintLayout) rootView);
    }
    // Builds the message from the resource name of the first missing id, for example the name for
    // llReward if the first six views exist but llReward does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
