/*
 * Binds a layout whose children are merged straight into a parent the caller supplies. It checks
 * that seven required child views exist but keeps only the root. inflate adds the layout's
 * children to the parent and then hands that same parent to bind, so the binding's root is the
 * parent rather than a newly created view. bind looks up each required ID in a fixed order. It
 * either builds the binding or fails on the first ID it cannot find.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;
import com.zalnotix.module.trade.widgets.ColorPercentRelativeLayout;

public final class WidgetTradeSimpleViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetTradeSimpleViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked at runtime because @NonNull is only an annotation. Without a parent,
    // the inflated children would have nowhere to attach and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent. Its return value is
    // ignored because the binding's root is parent itself.
    inflater.inflate(R.layout.widget_trade_simple_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTradeSimpleViewBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that failed. For example, if tv_symbol is absent, the five lookups
    // before it succeed and the exception names tv_symbol.
    missingId: {
      id = R.id.cpll_pl_percent;
      ColorPercentRelativeLayout cpllPlPercent = ViewBindings.findChildViewById(rootView, id);
      if (cpllPlPercent == null) {
        break missingId;
      }

      id = R.id.iv_trade_status;
      ImageView ivTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeStatus == null) {
        break missingId;
      }

      id = R.id.last_divider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.tv_latest_price;
      ColorLatestPriceTextView tvLatestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      BoldTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol_name;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      MonospacedTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // None of the found views is stored; here the lookups serve only to verify the layout.
      return new WidgetTradeSimpleViewBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
