/*
 * Wraps the item_trade_large layout, whose root is a TradeItemLargeView, so callers can inflate
 * it, optionally attach it to a parent, or bind an existing view. There are no child lookups: bind
 * only rejects null and casts the root, so a view of another type throws ClassCastException.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeItemLargeView;

public final class ItemTradeLargeBinding implements ViewBinding {
  @NonNull
  public final TradeItemLargeView rootView;

  public ItemTradeLargeBinding(@NonNull TradeItemLargeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trade_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeLargeBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTradeLargeBinding((TradeItemLargeView) rootView);
  }
}
