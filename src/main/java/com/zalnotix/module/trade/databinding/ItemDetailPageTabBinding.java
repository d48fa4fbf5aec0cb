/*
 * Wraps the item_detail_page_tab layout, whose root is a ConstraintLayout, as a ViewBinding. Both
 * inflate overloads end in bind, which confirms that the divider, ivDot and tvItem children exist
 * before building the binding. Only the root is kept, so callers reach the children through
 * rootView.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class ItemDetailPageTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDetailPageTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Attaching is left to
    // the addView below, so the inflated root itself is returned either way.
    View root = inflater.inflate(R.layout.item_detail_page_tab, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPageTabBinding bind(@NonNull View rootView) {
    // Fails with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      // The root itself is the tab container. A root of another type fails here with a
      // ClassCastException, before tvItem is looked up.
      ConstraintLayout clTab = (ConstraintLayout) rootView;

      id = R.id.tvItem;
      BoldTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemDetailPageTabBinding(clTab);
    }
    // For example, if divider is found but ivDot is not, id still holds R.id.ivDot at the break
    // and tvItem is never checked. The message then ends with that id's package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
