/*
 * Wraps the item_trade_small layout, whose root is a TradeOrderView, so callers can inflate it or
 * bind an existing view. bind performs no child lookups: it throws NullPointerException for a null
 * root and casts anything else, so a root of another type fails with ClassCastException.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeOrderView;

public final class ItemTradeSmallBinding implements ViewBinding {
  @NonNull
  public final TradeOrderView rootView;

  public ItemTradeSmallBinding(@NonNull TradeOrderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the view joins parent through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_trade_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTradeSmallBinding((TradeOrderView) rootView);
  }
}
