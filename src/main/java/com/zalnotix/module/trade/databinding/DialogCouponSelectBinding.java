/*
 * Connects the coupon selection dialog layout to code under a ConstraintLayout root. It exposes
 * the confirm button, close and tip icons, coupon RecyclerView and tip text. Both inflate
 * overloads end in bind, which runs six required lookups in a fixed order; tvTitle is checked but
 * not stored. Through inflate or bind, a binding is built only after every lookup has succeeded,
 * so its fields are then non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogCouponSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the references as given; this public constructor does not repeat bind's null checks.
   */
  public DialogCouponSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnPositive, @NonNull ImageView ivClose, @NonNull ImageView ivTip,
      @NonNull RecyclerView rvCoupon, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivTip = ivTip;
    this.rvCoupon = rvCoupon;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the view handed to bind is the dialog's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponSelectBinding bind(@NonNull View rootView) {
    int id;
    // If rvCoupon is missing, bind stops there with id equal to R.id.rvCoupon, and tvTip and
    // tvTitle are never searched.
    missingId: {
      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCouponSelectBinding((ConstraintLayout) rootView, btnPositive, ivClose, ivTip,
          rvCoupon, tvTip);
    }
    // The message uses the resource entry name, so the missing view can be traced to its id in the
    // layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
