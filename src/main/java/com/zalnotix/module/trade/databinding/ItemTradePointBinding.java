/*
 * Wraps the item_trade_point layout, whose root is a TradeItemPointView. inflate builds the view,
 * adds it to parent only when attachToParent is true, and passes it to bind. bind throws
 * NullPointerException with the message rootView on null and otherwise casts without checking any
 * children.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeItemPointView;

public final class ItemTradePointBinding implements ViewBinding {
  @NonNull
  public final TradeItemPointView rootView;

  public ItemTradePointBinding(@NonNull TradeItemPointView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trade_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradePointBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTradePointBinding((TradeItemPointView) rootView);
  }
}
