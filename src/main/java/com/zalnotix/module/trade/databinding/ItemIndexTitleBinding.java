/*
 * Wraps the item_index_title layout as a ViewBinding whose root is a ConstraintLayout. Inflation
 * ends in bind, which requires the nested clDirection layout and four BoldTextViews (the left
 * title and three opinion labels). The exception names the first one missing, and only the root is
 * kept.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class ItemIndexTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemIndexTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent,
    // while leaving the add to the line below.
    View root = inflater.inflate(R.layout.item_index_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTitleBinding bind(@NonNull View rootView) {
    // Fails with the id of the first required child view that is missing.
    int id;
    // Lookups are ordered, and id is updated before each one, so the failing id is the value left
    // at the break.
    missingId: {
      id = R.id.clDirection;
      // findChildViewById searches below the root and not the root itself, so clDirection is a
      // separate view from the root cast below.
      ConstraintLayout clDirection = ViewBindings.findChildViewById(rootView, id);
      if (clDirection == null) {
        break missingId;
      }

      // Casting before the text views are checked means a wrong root type throws
      // ClassCastException even when some BoldTextView is also missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvLeftTitle;
      BoldTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvOpinionDown;
      BoldTextView tvOpinionDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionDown == null) {
        break missingId;
      }

      id = R.id.tvOpinionMiddle;
      BoldTextView tvOpinionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionMiddle == null) {
        break missingId;
      }

      id = R.id.tvOpinionUp;
      BoldTextView tvOpinionUp = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionUp == null) {
        break missingId;
      }

      return new ItemIndexTitleBinding(clRoot);
    }
    // Example: with tvOpinionDown absent, id is R.id.tvOpinionDown, tvOpinionMiddle and
    // tvOpinionUp are never looked up, and the message names tvOpinionDown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
