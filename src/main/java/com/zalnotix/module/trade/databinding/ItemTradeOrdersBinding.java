/*
 * Wraps the item_trade_orders layout, a FrameLayout root that must contain a TradeItemOrdersView
 * with ID tradeOrders. Both inflate overloads finish in bind, which checks for that single child
 * before casting the root. If the child is absent, the labelled block is exited and a
 * NullPointerException names the missing resource.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeItemOrdersView;

public final class ItemTradeOrdersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemTradeOrdersBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the separate addView keeps bind working on the
    // inflated root.
    View root = inflater.inflate(R.layout.item_trade_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a failed lookup here always reports tradeOrders.
      id = R.id.tradeOrders;
      TradeItemOrdersView tradeOrders = ViewBindings.findChildViewById(rootView, id);
      if (tradeOrders == null) {
        break missingId;
      }

      return new ItemTradeOrdersBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
