/*
 * Binds the Kline float layout and exposes seven value texts: close, high, low, open, time,
 * volatility funds and volatility percent. bind also requires a vertical Guideline and six hint
 * texts, one paired with each value except tvTime, but it keeps none of them. Lookups run in
 * alphabetical id order, fourteen in all, and stop at the first missing view. inflate attaches the
 * layout to a given parent before binding that parent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetKlineFloatViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvOpen;

  /**
   * The only exposed text with no hint view checked alongside it in bind.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolatilityFunds;

  @NonNull
  public final TextView tvVolatilityPercent;

  /**
   * All seven texts share the TextView type, so the compiler cannot catch swapped arguments. The
   * order is close, high, low, open, time, funds, percent, which is alphabetical rather than
   * open-high-low-close.
   */
  public WidgetKlineFloatViewBinding(@NonNull View rootView, @NonNull TextView tvClose,
      @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvOpen,
      @NonNull TextView tvTime, @NonNull TextView tvVolatilityFunds,
      @NonNull TextView tvVolatilityPercent) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvOpen = tvOpen;
    this.tvTime = tvTime;
    this.tvVolatilityFunds = tvVolatilityFunds;
    this.tvVolatilityPercent = tvVolatilityPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetKlineFloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Guideline is looked up first, so a layout missing it fails on guidelineVertical before
      // any text is checked. The reference is dropped once the check passes.
      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Hint lookups only enforce presence. For instance, a layout lacking tvCloseHint throws with
      // that id even though tvClose was found just before.
      id = R.id.tvCloseHint;
      TextView tvCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseHint == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvHighHint;
      TextView tvHighHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHint == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvLowHint;
      TextView tvLowHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHint == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOpenHint;
      TextView tvOpenHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenHint == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVolatilityFunds;
      TextView tvVolatilityFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvVolatilityFunds == null) {
        break missingId;
      }

      id = R.id.tvVolatilityFundsHint;
      TextView tvVolatilityFundsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVolatilityFundsHint == null) {
        break missingId;
      }

      id = R.id.tvVolatilityPercent;
      TextView tvVolatilityPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvVolatilityPercent == null) {
        break missingId;
      }

      // The last lookup. Passing it means all fourteen ids resolved and the constructor below
      // runs.
      id = R.id.tvVolatilityPercentHint;
      TextView tvVolatilityPercentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVolatilityPercentHint == null) {
        break missingId;
      }

      // Only the seven value texts reach the constructor. The Guideline and six hints found above
      // stay only in the view tree.
      return new WidgetKlineFloatViewBinding(rootView, tvClose, tvHigh, tvLow, tvOpen, tvTime,
          tvVolatilityFunds, tvVolatilityPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetKlineFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes parent the root passed to bind, so lookups start from the caller's
    // container rather than a detached view.
    inflater.inflate(R.layout.widget_kline_float_view, parent);
    return bind(parent);
  }
}
