/*
 * Binds a layout merged into a caller-supplied parent and exposes six of its child views as final
 * fields. inflate attaches the layout's children to the parent and binds the parent. bind looks up
 * each required ID in order and passes the found views to the constructor. A missing child stops
 * binding with an exception naming its resource, so a binding returned by bind has all six fields
 * filled.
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
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;

public final class WidgetTradeSquareViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  @NonNull
  public final ImageView ivSymbolStatus;
  @NonNull
  public final MiTrendView trendView;
  @NonNull
  public final ColorTradeTextView tvDailyChangePercent;
  @NonNull
  public final TextView tvOrdersCount;
  @NonNull
  public final ColorLatestPriceTextView tvPrice;
  @NonNull
  public final BoldTextView tvSymbolName;

  /**
   * Assigns the views without checking them; bind is the path that guarantees they are non-null.
   */
  public WidgetTradeSquareViewBinding(@NonNull View rootView, @NonNull ImageView ivSymbolStatus,
      @NonNull MiTrendView trendView, @NonNull ColorTradeTextView tvDailyChangePercent,
      @NonNull TextView tvOrdersCount, @NonNull ColorLatestPriceTextView tvPrice,
      @NonNull BoldTextView tvSymbolName) {
    this.rootView = rootView;
    this.ivSymbolStatus = ivSymbolStatus;
    this.trendView = trendView;
    this.tvDailyChangePercent = tvDailyChangePercent;
    this.tvOrdersCount = tvOrdersCount;
    this.tvPrice = tvPrice;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeSquareViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the layout's children are added straight to parent, parent rather than a fresh view
    // becomes the binding's root.
    inflater.inflate(R.layout.widget_trade_square_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTradeSquareViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the failing ID. For example,
    // if tvOrdersCount is absent, ivSymbolStatus, trendView and tvDailyChangePercent were already
    // found and the error names tvOrdersCount.
    missingId: {
      id = R.id.ivSymbolStatus;
      ImageView ivSymbolStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolStatus == null) {
        break missingId;
      }

      id = R.id.trendView;
      MiTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tvDailyChangePercent;
      ColorTradeTextView tvDailyChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangePercent == null) {
        break missingId;
      }

      id = R.id.tvOrdersCount;
      TextView tvOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ColorLatestPriceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      // The order must follow the constructor's parameters, where position alone decides which
      // view goes into which field.
      return new WidgetTradeSquareViewBinding(rootView, ivSymbolStatus, trendView,
          tvDailyChangePercent, tvOrdersCount, tvPrice, tvSymbolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
