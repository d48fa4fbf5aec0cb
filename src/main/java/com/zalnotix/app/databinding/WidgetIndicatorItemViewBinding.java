/*
 * Binds the indicator item layout's child views into typed final fields, so callers reach them
 * without repeated lookups. inflate adds the layout's views into the given parent and hands that
 * parent to bind, so the parent itself becomes the root. bind can also be called directly on any
 * view that already holds these children. bind looks up every required child in a fixed order and
 * throws on the first one that is absent, so a constructed binding always has all fifteen child
 * fields set.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;
import com.zalnotix.module.trade.widgets.DashBoardSimpleView;

public final class WidgetIndicatorItemViewBinding implements ViewBinding {
  /**
   * The view the children were looked up under; after inflate it is the parent that was passed in,
   * not a new view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final DashBoardSimpleView dashBoardView;

  @NonNull
  public final ColorTradeTextView dailyChangeInPercentage;

  @NonNull
  public final BoldTextView desc;

  @NonNull
  public final BoldTextView name;

  @NonNull
  public final BoldTextView operation;

  @NonNull
  public final BoldTextView opinion;

  @NonNull
  public final BoldTextView opinionDown;

  @NonNull
  public final TextView opinionDownLabel;

  @NonNull
  public final BoldTextView opinionMiddle;

  @NonNull
  public final TextView opinionMiddleLabel;

  @NonNull
  public final BoldTextView opinionUp;

  @NonNull
  public final TextView opinionUpLabel;

  @NonNull
  public final BoldTextView period;

  @NonNull
  public final ColorLatestPriceTextView price;

  @NonNull
  public final TextView time;

  public WidgetIndicatorItemViewBinding(@NonNull View rootView,
      @NonNull DashBoardSimpleView dashBoardView, @NonNull ColorTradeTextView dailyChangeInPercentage,
      @NonNull BoldTextView desc, @NonNull BoldTextView name, @NonNull BoldTextView operation,
      @NonNull BoldTextView opinion, @NonNull BoldTextView opinionDown,
      @NonNull TextView opinionDownLabel, @NonNull BoldTextView opinionMiddle,
      @NonNull TextView opinionMiddleLabel, @NonNull BoldTextView opinionUp,
      @NonNull TextView opinionUpLabel, @NonNull BoldTextView period,
      @NonNull ColorLatestPriceTextView price, @NonNull TextView time) {
    this.rootView = rootView;
    this.dashBoardView = dashBoardView;
    this.dailyChangeInPercentage = dailyChangeInPercentage;
    this.desc = desc;
    this.name = name;
    this.operation = operation;
    this.opinion = opinion;
    this.opinionDown = opinionDown;
    this.opinionDownLabel = opinionDownLabel;
    this.opinionMiddle = opinionMiddle;
    this.opinionMiddleLabel = opinionMiddleLabel;
    this.opinionUp = opinionUp;
    this.opinionUpLabel = opinionUpLabel;
    this.period = period;
    this.price = price;
    this.time = time;
  }

  /**
   * Returns rootView, so for a binding made by inflate this is the caller's own parent container.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated content to parent, so the views
   * end up inside parent and bind can find them there; no overload here leaves them detached.
   */
  @NonNull
  public static WidgetIndicatorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a "parent" message instead of failing later during inflation, since
    // parent is both the attach target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_indicator_item_view, parent);
    return WidgetIndicatorItemViewBinding.bind(parent);
  }

  @NonNull
  public static WidgetIndicatorItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the single error path at the end, with id
    // still holding the identifier of the view that was not found.
    missingId: {
      id = R.id.dashBoardView;
      // ViewBindings.findChildViewById searches only the views below rootView, so an id carried by
      // rootView itself would not be found and would count as missing.
      DashBoardSimpleView dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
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

      id = R.id.tvOpinion;
      BoldTextView opinion = ViewBindings.findChildViewById(rootView, id);
      if (opinion == null) {
        break missingId;
      }

      id = R.id.tvOpinionDown;
      BoldTextView opinionDown = ViewBindings.findChildViewById(rootView, id);
      if (opinionDown == null) {
        break missingId;
      }

      id = R.id.tvOpinionDownLabel;
      TextView opinionDownLabel = ViewBindings.findChildViewById(rootView, id);
      if (opinionDownLabel == null) {
        break missingId;
      }

      id = R.id.tvOpinionMiddle;
      BoldTextView opinionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (opinionMiddle == null) {
        break missingId;
      }

      id = R.id.tvOpinionMiddleLabel;
      TextView opinionMiddleLabel = ViewBindings.findChildViewById(rootView, id);
      if (opinionMiddleLabel == null) {
        break missingId;
      }

      id = R.id.tvOpinionUp;
      BoldTextView opinionUp = ViewBindings.findChildViewById(rootView, id);
      if (opinionUp == null) {
        break missingId;
      }

      id = R.id.tvOpinionUpLabel;
      TextView opinionUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (opinionUpLabel == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      BoldTextView period = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all fifteen lookups succeeded; the argument order must match the
      // constructor's parameter order, because several neighbours share a type and a swap would
      // still compile.
      return new WidgetIndicatorItemViewBinding(rootView, dashBoardView, dailyChangeInPercentage,
          desc, name, operation, opinion, opinionDown, opinionDownLabel, opinionMiddle,
          opinionMiddleLabel, opinionUp, opinionUpLabel, period, price, time);
    }
    // Turns the numeric id into its resource name for the message, so a missing tvPrice is
    // reported by name rather than as an integer; only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
