/*
 * Binds the widget_account_coupon layout into a caller-supplied parent instead of creating its own
 * root. inflate adds the layout's views straight to parent and then binds the parent, so parent
 * becomes rootView and all lookups search its subtree. bind requires ivBonusTip, ivCloseCoupon,
 * tvAction, tvContent and tvViewDetail in turn and throws a NullPointerException naming the first
 * missing ID.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetAccountCouponBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, which after inflate is the
   * parent group.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeCouponIcon;

  @NonNull
  public final BoldTextView actionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView viewDetailText;

  public WidgetAccountCouponBinding(@NonNull View rootView, @NonNull ImageView closeCouponIcon,
      @NonNull BoldTextView actionText, @NonNull TextView contentText,
      @NonNull TextView viewDetailText) {
    this.rootView = rootView;
    this.closeCouponIcon = closeCouponIcon;
    this.actionText = actionText;
    this.contentText = contentText;
    this.viewDetailText = viewDetailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent,
    // before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views are already in the hierarchy when
    // bind runs.
    inflater.inflate(R.layout.widget_account_coupon, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAccountCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivBonusTip;
      ImageView ivBonusTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusTip == null) {
        break missingId;
      }

      id = R.id.ivCloseCoupon;
      ImageView ivCloseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCoupon == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new WidgetAccountCouponBinding(rootView, ivCloseCoupon, tvAction, tvContent,
          tvViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
