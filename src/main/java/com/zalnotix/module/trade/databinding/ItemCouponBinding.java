/*
 * Wraps the coupon row from item_coupon. inflate builds the tree and passes its root to bind. bind
 * checks seventeen required children in a fixed order and wraps the ConstraintLayout root. The
 * children include a nested ConstraintLayout, a constraintlayout Group, two DividerViews and
 * several project text widgets. Binding succeeds only if every id is present and each view can be
 * assigned to its declared type. Only the root is stored, and the first missing child is reported
 * by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.DividerView;
import com.zalnotix.module.trade.R;

/**
 * Holds only the root view; a caller needing a child looks it up from getRoot.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCouponBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has default layout params until
    // something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params. addView below
    // attaches on request, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the first one that is missing.
    int id;
    // A break here jumps past the block's closing brace to the throw, which is why the return sits
    // inside the block.
    missingId: {
      id = R.id.clBest;
      // clBest is looked up as a nested ConstraintLayout; the same id on another view type throws
      // ClassCastException at this assignment.
      ConstraintLayout clBest = ViewBindings.findChildViewById(rootView, id);
      if (clBest == null) {
        break missingId;
      }

      id = R.id.groupSelect;
      // The Group is a View subclass, so it is found like any other child and must carry this id
      // in the layout.
      Group groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      // Both divider ids must resolve to DividerView instances, or the cast on assignment throws.
      DividerView horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.ivBestBg;
      ImageView ivBestBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBestBg == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivSelectBox;
      ImageView ivSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBox == null) {
        break missingId;
      }

      id = R.id.ivSelectIcon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tvBest;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tvCheckDetail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      // The generic lookup is cast to BoldTextView here, so a plain TextView with this id fails
      // with ClassCastException rather than the missing-view message.
      BoldTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvExpireDay;
      TextView tvExpireDay = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDay == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      ContentTextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      ContentTextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      DividerView verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.viewBottomSemicircle;
      View viewBottomSemicircle = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSemicircle == null) {
        break missingId;
      }

      id = R.id.viewTopSemicircle;
      View viewTopSemicircle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSemicircle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null; the root itself must be a
      // ConstraintLayout.
      return new ItemCouponBinding((ConstraintLayout) rootView);
    }
    // Only the first missing id in check order is named. For example, if both tvGoal and tvTitle
    // are absent, the message reports tvGoal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
