/*
 * Inflates the simple trade details header into a parent and uses bind to verify the three
 * children it needs: the buy and sell colored layouts and the quick trade label. Only the root is
 * held by the binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.ColorLinearLayout;
import com.zalnotix.module.trade.R;

public final class LayoutTradeDetailsHeaderSimpleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutTradeDetailsHeaderSimpleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeDetailsHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No separate view is returned here, so the parent itself is bound and is later returned by
    // getRoot.
    inflater.inflate(R.layout.layout_trade_details_header_simple, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTradeDetailsHeaderSimpleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The buy layout is checked first, so a layout that is missing every child reports ll_buy.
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

      // Reached once ll_buy, ll_sell and tvQuickTradeLabel have all been found.
      return new LayoutTradeDetailsHeaderSimpleBinding(rootView);
    }
    // The message is the fixed prefix, joined by concat to the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
