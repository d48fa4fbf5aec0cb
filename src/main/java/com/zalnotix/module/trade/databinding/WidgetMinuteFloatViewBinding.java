/*
 * Binds the minute float widget. inflate adds widget_minute_float_view into a caller's parent, and
 * bind checks for nine children below it. Only four text views are kept as fields: tvOpen, tvTime,
 * tvVolatilityFunds and tvVolatilityPercent. The content container, a vertical Guideline and the
 * three hint texts must exist but are dropped after the check. rootView is the caller's parent,
 * and a missing child makes bind throw a NullPointerException naming it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetMinuteFloatViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolatilityFunds;

  @NonNull
  public final TextView tvVolatilityPercent;

  public WidgetMinuteFloatViewBinding(@NonNull View rootView, @NonNull TextView tvOpen,
      @NonNull TextView tvTime, @NonNull TextView tvVolatilityFunds,
      @NonNull TextView tvVolatilityPercent) {
    this.rootView = rootView;
    this.tvOpen = tvOpen;
    this.tvTime = tvTime;
    this.tvVolatilityFunds = tvVolatilityFunds;
    this.tvVolatilityPercent = tvVolatilityPercent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMinuteFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // Each hint text is checked right after its value text: tvOpen then tvOpenHint,
    // tvVolatilityFunds then tvVolatilityFundsHint, and so on. The first missing view in this
    // order is the one reported.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      // A Guideline draws nothing, but it is still a View with an id, so the lookup can find it
      // and bind fails without it.
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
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

      id = R.id.tvVolatilityPercentHint;
      TextView tvVolatilityPercentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVolatilityPercentHint == null) {
        break missingId;
      }

      // All nine checks have passed; only four children plus rootView go to the constructor, in
      // the order its parameters expect.
      return new WidgetMinuteFloatViewBinding(rootView, tvOpen, tvTime, tvVolatilityFunds,
          tvVolatilityPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetMinuteFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null at run time, because inflation attaches into it and bind
    // searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached straight into parent, which makes parent the binding's root.
    inflater.inflate(R.layout.widget_minute_float_view, parent);
    return bind(parent);
  }
}
