/*
 * Wraps the item_index_content layout, rooted in a ConstraintLayout, as a ViewBinding. Inflation
 * goes through the three-argument inflate into bind, which requires eight children: a constraint
 * Group, a Guideline and six TextViews. A missing child stops binding with an exception; otherwise
 * the binding keeps only the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class ItemIndexContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemIndexContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_content, parent, false);
    // A true value here requires a non-null parent. The root is added after inflation, so the
    // returned view is always the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexContentBinding bind(@NonNull View rootView) {
    // Fails with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Group and Guideline are ConstraintLayout helpers, but they are views with ids, so they are
      // looked up and required like the visible children.
      id = R.id.descGroup;
      Group descGroup = ViewBindings.findChildViewById(rootView, id);
      if (descGroup == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvDirectionDesc;
      TextView tvDirectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionDesc == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvIndexDesc;
      TextView tvIndexDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexDesc == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueDesc;
      TextView tvValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass.
      return new ItemIndexContentBinding((ConstraintLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException for an id it does not know. For ids from
    // R it yields a package:type/entry string, for example one ending in id/tvValueDesc when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
