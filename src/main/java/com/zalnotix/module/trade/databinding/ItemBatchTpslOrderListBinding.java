/*
 * Wraps the batch take-profit/stop-loss order row from item_batch_tpsl_order_list. The flow is the
 * same as the other bindings: inflate creates the tree, and bind checks fifteen required children
 * in a fixed order before wrapping the ConstraintLayout root. Several children are project widgets
 * such as BoldTextView, MonospacedTextView and ColorPlTextView. Binding succeeds only if each id
 * is present and its view can be assigned to the declared type. Only the root is kept on the
 * instance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;

/**
 * Callers must go through getRoot to reach child views, since no child is stored on the instance.
 */
public final class ItemBatchTpslOrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBatchTpslOrderListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchTpslOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchTpslOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Adding is left
    // to addView below, so the row is never added twice.
    View root = inflater.inflate(R.layout.item_batch_tpsl_order_list, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchTpslOrderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the first one that is missing.
    int id;
    // The checks run top to bottom and stop at the first null, so when several views are absent,
    // only the earliest one in this order is reported.
    missingId: {
      id = R.id.guideVertical;
      Guideline guideVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDirection;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.tvCancelled;
      // The generic lookup result is cast to the declared local type. A view with this id that is
      // not a BoldTextView throws ClassCastException rather than the missing-view exception.
      BoldTextView tvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelled == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      BoldTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvOpeningPrice;
      MonospacedTextView tvOpeningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPrice == null) {
        break missingId;
      }

      id = R.id.tvPl;
      // tvPl must be a ColorPlTextView, and, as with every typed lookup here, a wrong class fails
      // at this assignment.
      ColorPlTextView tvPl = ViewBindings.findChildViewById(rootView, id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      MonospacedTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSl;
      MonospacedTextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tvSlLabel;
      TextView tvSlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlLabel == null) {
        break missingId;
      }

      id = R.id.tvTp;
      MonospacedTextView tvTp = ViewBindings.findChildViewById(rootView, id);
      if (tvTp == null) {
        break missingId;
      }

      id = R.id.tvTpLabel;
      TextView tvTpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTpLabel == null) {
        break missingId;
      }

      id = R.id.tvTrailingSl;
      MonospacedTextView tvTrailingSl = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingSl == null) {
        break missingId;
      }

      id = R.id.tvTrailingSlLabel;
      TextView tvTrailingSlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingSlLabel == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null. The root itself must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemBatchTpslOrderListBinding((ConstraintLayout) rootView);
    }
    // Turns the numeric id left in id into its package:type/name form so the message identifies
    // the missing view. For example, a missing tvSlLabel is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
