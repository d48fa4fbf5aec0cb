/*
 * Checks that the large trade widget layout contains eight required child views, but keeps only
 * the root. inflate attaches the layout to a given parent and binds that parent. bind records each
 * id in id before looking it up, so the first miss leads straight to a NullPointerException naming
 * that resource. Callers reach the child views only through getRoot.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorConstraintLayout;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.R;

/**
 * A view binding class for the view {@code R.layout.widget_trade_large_view}.
 */
public final class WidgetTradeLargeViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetTradeLargeViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeLargeViewBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it already names the id that failed, with no
    // assignment needed inside each branch.
    int id;
    missingId: {
      id = R.id.imgSymbolStatus;
      ImageView imgSymbolStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSymbolStatus == null) {
        break missingId;
      }

      id = R.id.last_divider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      ColorConstraintLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      ColorConstraintLayout llSell = ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      id = R.id.trendView;
      MiTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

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

      id = R.id.tv_symbol;
      BoldTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // None of the views found above is stored; reaching this point only proves all eight exist
      // under rootView.
      return new WidgetTradeLargeViewBinding(rootView);
    }
    // Example: if imgSymbolStatus and last_divider are found but ll_buy is not, id is R.id.ll_buy
    // here and the message names ll_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTradeLargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused explicitly because @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, so parent is the root that bind searches and that
    // getRoot later returns.
    inflater.inflate(R.layout.widget_trade_large_view, parent);
    return bind(parent);
  }
}
