/*
 * Binds the four views of a buy or sell price widget to typed fields: a chart toggle checkbox, a
 * direction label, a colored latest price text and a dot view. inflate adds the layout under a
 * parent and binds that parent. bind looks up each ID in order and throws with the resource name
 * of the first one missing.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;

public final class WidgetBuySellPriceViewBinding implements ViewBinding {
  @NonNull
  public final CheckBox chartToggle;

  @NonNull
  public final TextView currentDirection;

  @NonNull
  public final ColorLatestPriceTextView currentPrice;

  @NonNull
  public final View dot;

  @NonNull
  public final View root;

  public WidgetBuySellPriceViewBinding(@NonNull View rootView, @NonNull CheckBox chartToggle,
      @NonNull TextView currentDirection, @NonNull ColorLatestPriceTextView currentPrice,
      @NonNull View dot) {
    this.root = rootView;
    this.chartToggle = chartToggle;
    this.currentDirection = currentDirection;
    this.currentPrice = currentPrice;
    this.dot = dot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WidgetBuySellPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_buy_sell_price_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBuySellPriceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names drop the prefixes of their IDs: ivChartToggle fills chartToggle,
      // tvCurrentPrice fills currentPrice and viewDot fills dot.
      id = R.id.ivChartToggle;
      CheckBox chartToggle = ViewBindings.findChildViewById(rootView, id);
      if (chartToggle == null) {
        break missingId;
      }

      id = R.id.tvCurrentDirection;
      TextView currentDirection = ViewBindings.findChildViewById(rootView, id);
      if (currentDirection == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      ColorLatestPriceTextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // When called from inflate, rootView is the caller's parent, so getRoot returns that
      // container.
      return new WidgetBuySellPriceViewBinding(rootView, chartToggle, currentDirection,
          currentPrice, dot);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
