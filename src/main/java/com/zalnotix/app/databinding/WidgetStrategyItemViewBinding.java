/*
 * Binds the strategy item layout's ten child views, among them an icon, its linear layout, a trend
 * chart and several text views, into final fields. The flow matches the other item binding:
 * inflate attaches the layout into parent and binds parent. bind checks each id in turn and throws
 * naming the first missing one, so an instance always has every field set.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;

public final class WidgetStrategyItemViewBinding implements ViewBinding {
  /**
   * Holds the caller's parent after inflate, since the views are attached to it rather than to a
   * new root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView periodIcon;

  @NonNull
  public final LinearLayout periodLayout;

  @NonNull
  public final MiTrendView trendView;

  @NonNull
  public final ColorTradeTextView dailyChangeInPercentage;

  @NonNull
  public final BoldTextView desc;

  @NonNull
  public final BoldTextView name;

  @NonNull
  public final BoldTextView operation;

  @NonNull
  public final TextView period;

  @NonNull
  public final ColorLatestPriceTextView price;

  @NonNull
  public final TextView time;

  public WidgetStrategyItemViewBinding(@NonNull View rootView, @NonNull ImageView periodIcon,
      @NonNull LinearLayout periodLayout, @NonNull MiTrendView trendView,
      @NonNull ColorTradeTextView dailyChangeInPercentage, @NonNull BoldTextView desc,
      @NonNull BoldTextView name, @NonNull BoldTextView operation, @NonNull TextView period,
      @NonNull ColorLatestPriceTextView price, @NonNull TextView time) {
    this.rootView = rootView;
    this.periodIcon = periodIcon;
    this.periodLayout = periodLayout;
    this.trendView = trendView;
    this.dailyChangeInPercentage = dailyChangeInPercentage;
    this.desc = desc;
    this.name = name;
    this.operation = operation;
    this.period = period;
    this.price = price;
    this.time = time;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStrategyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind(parent) then finds them as children of that
    // container, so getRoot returns the caller's parent.
    inflater.inflate(R.layout.widget_strategy_item_view, parent);
    return WidgetStrategyItemViewBinding.bind(parent);
  }

  @NonNull
  public static WidgetStrategyItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All lookups share id so that any break leaves the failing identifier available for the
    // message after the block.
    missingId: {
      // Field names differ from ids here (ivPeriod becomes periodIcon, llPeriod becomes
      // periodLayout), so renaming a view in the layout means changing the id constant used here,
      // not the field.
      id = R.id.ivPeriod;
      ImageView periodIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodIcon == null) {
        break missingId;
      }

      id = R.id.llPeriod;
      LinearLayout periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
        break missingId;
      }

      id = R.id.trendView;
      MiTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tvDailyChangeInPercentage;
      ColorTradeTextView dailyChangeInPercentage = ViewBindings.findChildViewById(rootView, id);
      if (dailyChangeInPercentage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      BoldTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      BoldTextView operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      // period is a plain TextView in this layout, unlike the BoldTextView period in the indicator
      // binding.
      id = R.id.tvPeriod;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ColorLatestPriceTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, with periodIcon, periodLayout and trendView ahead
      // of the text views.
      return new WidgetStrategyItemViewBinding(rootView, periodIcon, periodLayout, trendView,
          dailyChangeInPercentage, desc, name, operation, period, price, time);
    }
    // getResourceName converts the failing id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
