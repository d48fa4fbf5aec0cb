/*
 * Wraps the item_trade_simple layout, whose root is a TradeItemSimpleView. Either inflate overload
 * creates the view from that layout and may attach it to the given parent, then bind checks for
 * null and casts the root. No children are looked up, so the binding exposes only the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeItemSimpleView;

public final class ItemTradeSimpleBinding implements ViewBinding {
  @NonNull
  public final TradeItemSimpleView rootView;

  public ItemTradeSimpleBinding(@NonNull TradeItemSimpleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trade_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeSimpleBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; the message rootView identifies the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTradeSimpleBinding((TradeItemSimpleView) rootView);
  }
}
