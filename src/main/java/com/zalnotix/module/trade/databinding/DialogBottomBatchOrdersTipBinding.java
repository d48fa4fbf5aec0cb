/*
 * Binds the dialog_bottom_batch_orders_tip layout and keeps the positive button, the close icon,
 * the orders RecyclerView and the title text as fields. Inflation always ends in bind. bind checks
 * five ids in order and casts the root partway through. If a view is absent, it throws a
 * NullPointerException that names that id.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogBottomBatchOrdersTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView positiveButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final BoldTextView titleText;

  /**
   * positiveButton and titleText are both BoldTextView. Only the parameter order keeps the button
   * and the title apart, so this order must stay in step with the call in bind.
   */
  public DialogBottomBatchOrdersTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView positiveButton, @NonNull ImageView closeIcon,
      @NonNull RecyclerView ordersRecyclerView, @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.closeIcon = closeIcon;
    this.ordersRecyclerView = ordersRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBatchOrdersTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBatchOrdersTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true, the root is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_batch_orders_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBatchOrdersTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnPositive is searched before the root is cast. If it is missing, the
      // NullPointerException wins even when the root is also the wrong type.
      id = R.id.btnPositive;
      BoldTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // This cast runs after the first lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // ivIcon must exist for binding to succeed.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogBottomBatchOrdersTipBinding(parent, positiveButton,
          closeIcon, ordersRecyclerView, titleText);
    }
    // id still holds the last value assigned, which is the lookup that failed, so the message
    // points to that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
