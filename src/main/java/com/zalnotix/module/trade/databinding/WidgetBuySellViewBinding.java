/*
 * Wraps the widget_buy_sell_view layout, whose views are merged into a caller-supplied parent, and
 * exposes four child views as fields instead of the root alone. inflate attaches the layout to
 * parent. bind then finds the buy and sell buttons, a direction text and a price view under
 * parent, and passes them in that order to the constructor; a missing child throws instead.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;

/**
 * A view binding for a layout whose views are inflated directly into the given parent.
 */
public final class WidgetBuySellViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BoldTextView btnBuy;

  @NonNull
  public final BoldTextView btnSell;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ColorLatestPriceTextView tvPrice;

  public WidgetBuySellViewBinding(@NonNull View rootView, @NonNull BoldTextView buyButton,
      @NonNull BoldTextView sellButton, @NonNull TextView currentDirection,
      @NonNull ColorLatestPriceTextView currentPrice) {
    this.rootView = rootView;
    this.btnBuy = buyButton;
    this.btnSell = sellButton;
    this.tvDesc = currentDirection;
    this.tvPrice = currentPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBuySellViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_buy_sell_view, parent);
    // parent becomes the binding's root, so getRoot returns the caller's container rather than a
    // view from the layout.
    return bind(parent);
  }

  @NonNull
  public static WidgetBuySellViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The ids differ from the field names: rbtnBuy fills btnBuy, rbtnSell fills btnSell,
      // tvCurrentDirection fills tvDesc and tvCurrentPrice fills tvPrice.
      id = R.id.rbtnBuy;
      BoldTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.rbtnSell;
      BoldTextView sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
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

      // Arguments must stay in this order because the constructor assigns by position, and all
      // four are non-null at this point.
      return new WidgetBuySellViewBinding(rootView, buyButton, sellButton, currentDirection,
          currentPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
