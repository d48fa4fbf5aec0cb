/*
 * Wraps the colour-preference row from item_color_preference. The inflate overloads build the tree
 * and pass its root to bind. bind checks five required children, four ImageViews and one TextView,
 * before wrapping the ConstraintLayout root. Only the root is stored. A missing child fails with a
 * NullPointerException naming its resource.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

/**
 * Instances hold just the root; getRoot is the only way to reach the row's views.
 */
public final class ItemColorPreferenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemColorPreferenceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must attach the returned root
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params. The optional
    // addView below attaches, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_color_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPreferenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the first one that is missing.
    int id;
    // Leaving this block by break skips the return, so only a failed lookup reaches the throw
    // after it.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The assignment casts the found view to ImageView, so a view with this id of another class
      // throws ClassCastException instead of being reported missing.
      id = R.id.ivKChart;
      ImageView ivKChart = ViewBindings.findChildViewById(rootView, id);
      if (ivKChart == null) {
        break missingId;
      }

      id = R.id.ivLeftUp;
      ImageView ivLeftUp = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftUp == null) {
        break missingId;
      }

      id = R.id.ivRightDown;
      ImageView ivRightDown = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDown == null) {
        break missingId;
      }

      id = R.id.tvColorName;
      TextView tvColorName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorName == null) {
        break missingId;
      }

      // All five lookups passed; the root must be a ConstraintLayout for this cast.
      return new ItemColorPreferenceBinding((ConstraintLayout) rootView);
    }
    // For example, a missing tvColorName leaves id at R.id.tvColorName, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
