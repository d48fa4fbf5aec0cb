/*
 * Checks the trade details header layout after inflating it directly into a parent. bind confirms
 * that seven children exist, namely four images, the buy and sell colored layouts and the quick
 * trade label, before wrapping the root. Only the root is kept in the binding.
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

import com.zalnotix.module.core.widgets.ColorLinearLayout;
import com.zalnotix.module.trade.R;

public final class LayoutTradeDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutTradeDetailsHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent becomes the root, so the ids checked in bind can match views this inflation just
    // added or any of parent's existing descendants.
    inflater.inflate(R.layout.layout_trade_details_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTradeDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivAddAlert;
      ImageView ivAddAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAlert == null) {
        break missingId;
      }

      id = R.id.ivCheckStatus;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.ivRedSet;
      ImageView ivRedSet = ViewBindings.findChildViewById(rootView, id);
      if (ivRedSet == null) {
        break missingId;
      }

      id = R.id.ivSocialShare;
      ImageView ivSocialShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialShare == null) {
        break missingId;
      }

      // The buy and sell ids use underscores, ll_buy and ll_sell, unlike the camel-case image ids,
      // and the error message shows them in that form.
      id = R.id.ll_buy;
      ColorLinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      ColorLinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      id = R.id.tvQuickTradeLabel;
      TextView tvQuickTradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickTradeLabel == null) {
        break missingId;
      }

      // Getting here means all seven lookups returned non-null views.
      return new LayoutTradeDetailsHeaderBinding(rootView);
    }
    // id is whichever lookup broke the block, for instance R.id.ll_sell when the buy layout was
    // found but the sell layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
