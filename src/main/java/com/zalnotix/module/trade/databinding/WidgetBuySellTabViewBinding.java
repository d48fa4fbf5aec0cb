/*
 * Binds a two-tab buy and sell widget to typed fields. inflate attaches the layout to a parent and
 * binds that parent, and bind requires both tab views or throws an exception naming the missing
 * one.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetBuySellTabViewBinding implements ViewBinding {
  @NonNull
  public final BoldTextView tvBuy;

  @NonNull
  public final BoldTextView tvSell;

  @NonNull
  public final View root;

  /**
   * Parameters buy and sell go to tvBuy and tvSell, in that order.
   */
  public WidgetBuySellTabViewBinding(@NonNull View rootView, @NonNull BoldTextView buy,
      @NonNull BoldTextView sell) {
    this.root = rootView;
    this.tvBuy = buy;
    this.tvSell = sell;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WidgetBuySellTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_buy_sell_tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBuySellTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs are rbtnBuy and rbtnSell, but both views must be BoldTextView instances or the
      // inferred cast fails.
      id = R.id.rbtnBuy;
      BoldTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.rbtnSell;
      BoldTextView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      return new WidgetBuySellTabViewBinding(rootView, buy, sell);
    }
    // Example: without rbtnSell, id is R.id.rbtnSell here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
