/*
 * Wraps the item_trade_recommend layout, whose root is a TradeItemRecView, for inflating or
 * binding. No child views are required: bind only rejects null and casts the root, so any other
 * view type ends in ClassCastException, and getRoot returns the same view that was bound.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeItemRecView;

public final class ItemTradeRecommendBinding implements ViewBinding {
  @NonNull
  public final TradeItemRecView rootView;

  public ItemTradeRecommendBinding(@NonNull TradeItemRecView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets parent supply layout params without attaching; attachToParent decides
    // whether addView runs next.
    View root = inflater.inflate(R.layout.item_trade_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeRecommendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTradeRecommendBinding((TradeItemRecView) rootView);
  }
}
