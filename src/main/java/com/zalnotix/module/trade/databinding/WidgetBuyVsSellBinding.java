/*
 * Binds a buy versus sell widget to typed fields: a percent line view and two percentage labels.
 * bind checks five IDs in a fixed order and keeps three of the views. inflate attaches the layout
 * to a parent first and then binds that parent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.PercentLineView;

public final class WidgetBuyVsSellBinding implements ViewBinding {
  @NonNull
  public final TextView percentBuy;

  @NonNull
  public final TextView percentSell;

  @NonNull
  public final PercentLineView percentView;

  @NonNull
  public final View root;

  /**
   * The percent view comes first among the parameters but last among the field assignments; bind
   * passes its arguments in this parameter order.
   */
  public WidgetBuyVsSellBinding(@NonNull View rootView, @NonNull PercentLineView percentView,
      @NonNull TextView percentBuy, @NonNull TextView percentSell) {
    this.root = rootView;
    this.percentBuy = percentBuy;
    this.percentSell = percentSell;
    this.percentView = percentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WidgetBuyVsSellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_buy_vs_sell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBuyVsSellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percentView;
      PercentLineView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      // tvBuyer, and later tvSeller, must exist, yet only the percent labels and the line view are
      // passed on, so the binding has no field for these two.
      id = R.id.tvBuyer;
      TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyer == null) {
        break missingId;
      }

      id = R.id.tvPercentBuy;
      // tvPercentBuy fills percentBuy and tvPercentSell fills percentSell; swapping them would
      // still compile because both are TextView.
      TextView percentBuy = ViewBindings.findChildViewById(rootView, id);
      if (percentBuy == null) {
        break missingId;
      }

      id = R.id.tvPercentSell;
      TextView percentSell = ViewBindings.findChildViewById(rootView, id);
      if (percentSell == null) {
        break missingId;
      }

      id = R.id.tvSeller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      return new WidgetBuyVsSellBinding(rootView, percentView, percentBuy, percentSell);
    }
    // Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
