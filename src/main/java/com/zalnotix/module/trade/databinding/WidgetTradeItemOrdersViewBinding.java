/*
 * Holds typed references to the trade item orders layout: its root and eight required child views.
 * inflate attaches the layout's views to the given parent and passes that parent to bind. bind
 * looks up each child by id in a fixed order. The first id not found ends the search with a
 * NullPointerException naming that resource, so a returned binding has every field filled.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;

/**
 * A view binding class for the view {@code R.layout.widget_trade_item_orders_view}.
 */
public final class WidgetTradeItemOrdersViewBinding implements ViewBinding {
  /**
   * The view handed to bind; when built through inflate it is the caller's parent container, not a
   * view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout cslTotalOrder;

  @NonNull
  public final ImageView ivAllClose;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvAllDirection;

  @NonNull
  public final MonospacedTextView tvAllLots;

  @NonNull
  public final ColorPlTextView tvProfitLoss;

  /**
   * Only stores the given references and checks nothing, so the non-null guarantee comes from bind
   * rather than from this constructor.
   */
  public WidgetTradeItemOrdersViewBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout cslTotalOrder, @NonNull ImageView ivAllClose,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvAllCount,
      @NonNull TextView tvAllDirection, @NonNull MonospacedTextView tvAllLots,
      @NonNull ColorPlTextView tvProfitLoss) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cslTotalOrder = cslTotalOrder;
    this.ivAllClose = ivAllClose;
    this.rvOrders = rvOrders;
    this.tvAllCount = tvAllCount;
    this.tvAllDirection = tvAllDirection;
    this.tvAllLots = tvAllLots;
    this.tvProfitLoss = tvProfitLoss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeItemOrdersViewBinding bind(@NonNull View rootView) {
    // Read only after a break out of the labeled block below, when it holds the id of the first
    // view that was not found.
    int id;
    // Leaving this block by break means a lookup failed, and the later lookups never run; reaching
    // the return inside it means all eight were found.
    missingId: {
      View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
      if (bottomDivider == null) {
        id = R.id.bottomDivider;
        break missingId;
      }
      ConstraintLayout cslTotalOrder = ViewBindings.findChildViewById(rootView, R.id.cslTotalOrder);
      if (cslTotalOrder == null) {
        id = R.id.cslTotalOrder;
        break missingId;
      }
      ImageView ivAllClose = ViewBindings.findChildViewById(rootView, R.id.ivAllClose);
      if (ivAllClose == null) {
        id = R.id.ivAllClose;
        break missingId;
      }
      // Example: if bottomDivider, cslTotalOrder and ivAllClose are found but this returns null,
      // id becomes R.id.rvOrders and the exception names rvOrders.
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, R.id.rvOrders);
      if (rvOrders == null) {
        id = R.id.rvOrders;
        break missingId;
      }
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, R.id.tvAllCount);
      if (tvAllCount == null) {
        id = R.id.tvAllCount;
        break missingId;
      }
      TextView tvAllDirection = ViewBindings.findChildViewById(rootView, R.id.tvAllDirection);
      if (tvAllDirection == null) {
        id = R.id.tvAllDirection;
        break missingId;
      }
      MonospacedTextView tvAllLots = ViewBindings.findChildViewById(rootView, R.id.tvAllLots);
      if (tvAllLots == null) {
        id = R.id.tvAllLots;
        break missingId;
      }
      ColorPlTextView tvProfitLoss = ViewBindings.findChildViewById(rootView, R.id.tvProfitLoss);
      if (tvProfitLoss == null) {
        id = R.id.tvProfitLoss;
        break missingId;
      }
      return new WidgetTradeItemOrdersViewBinding(rootView, bottomDivider, cslTotalOrder, ivAllClose,
          rvOrders, tvAllCount, tvAllDirection, tvAllLots, tvProfitLoss);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTradeItemOrdersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is refused here before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent, which is
    // why bind then searches parent itself.
    inflater.inflate(R.layout.widget_trade_item_orders_view, parent);
    return bind(parent);
  }
}
