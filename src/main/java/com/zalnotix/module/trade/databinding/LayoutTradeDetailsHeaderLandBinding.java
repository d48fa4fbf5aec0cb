/*
 * Validates the landscape trade details header, which is inflated straight into a parent. bind
 * looks up fourteen required children in order: two constraint layouts, two constraint groups, the
 * loading and status images, the buy and sell areas, a space, and the price, daily change, loading
 * and symbol texts. The binding stores only the root, so a passing bind confirms that the layout
 * matches these ids and types.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorLinearLayout;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.trade.R;

public final class LayoutTradeDetailsHeaderLandBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutTradeDetailsHeaderLandBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeDetailsHeaderLandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_trade_details_header_land, parent);
    // parent must be non-null; it receives the inflated views and becomes the root bound below.
    return bind(parent);
  }

  @NonNull
  public static LayoutTradeDetailsHeaderLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cslTrade;
      ConstraintLayout cslTrade = ViewBindings.findChildViewById(rootView, id);
      if (cslTrade == null) {
        break missingId;
      }

      // Group here is the constraint layout helper type, so the ids groupBtns and groupLoading
      // must name Group views; a view of another type fails the cast on assignment.
      id = R.id.groupBtns;
      Group groupBtns = ViewBindings.findChildViewById(rootView, id);
      if (groupBtns == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      ColorLinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.llInfo;
      ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      ColorLinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      id = R.id.llSpace;
      // Space comes from the androidx legacy package rather than android.widget, so a framework
      // Space under this id would fail the cast.
      Space llSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSpace == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      BoldTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      // Both daily change texts are ColorTradeTextView, while the price and symbol texts are
      // BoldTextView and the loading text is a plain TextView.
      id = R.id.tv_daily_change_percent;
      ColorTradeTextView tvDailyChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangePercent == null) {
        break missingId;
      }

      id = R.id.tv_daily_change_value;
      ColorTradeTextView tvDailyChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangeValue == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      BoldTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // All fourteen lookups passed; none of the found views is stored.
      return new LayoutTradeDetailsHeaderLandBinding(rootView);
    }
    // When only tv_symbol is absent, the thirteen earlier checks pass and the message names
    // tv_symbol's resource, which is the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
