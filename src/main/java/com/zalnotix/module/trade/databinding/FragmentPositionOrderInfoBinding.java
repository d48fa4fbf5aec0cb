/*
 * Holds typed references to the views of the position order info layout, so a fragment can fill in
 * order fields and reach the cancel and edit buttons without repeated id lookups. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both routes end in bind, which looks up every required child in a fixed order, throws if
 * any is absent, and otherwise hands the found views to the constructor. The resulting object
 * keeps only final references, so it reflects the view tree as it was at bind time and shares no
 * other state.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ChartTabView;
import com.zalnotix.module.trade.widgets.OrderHeadView;
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView;

/**
 * Every field is non-null by construction, because bind only calls the constructor after each
 * lookup has succeeded; a binding holds the views of one inflated tree and belongs with that tree.
 */
public final class FragmentPositionOrderInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id flChartView, so the field name does not match the layout id.
   */
  @NonNull
  public final MiniChartGroupView chartGroup;

  @NonNull
  public final TextView creationTime;

  @NonNull
  public final TextView creationTimeDesc;

  @NonNull
  public final MonospacedTextView currentPrice;

  @NonNull
  public final DrawableTextView currentPriceDesc;

  @NonNull
  public final TextView expiryTime;

  @NonNull
  public final TextView expiryTimeDesc;

  @NonNull
  public final BoldTextView orderCancel;

  @NonNull
  public final BoldTextView orderEdit;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderIdDesc;

  @NonNull
  public final MonospacedTextView orderPrice;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final ContentTextView orderTypeDesc;

  /**
   * Passed third to the constructor, right after chartGroup, although it is declared later among
   * the fields.
   */
  @NonNull
  public final ChartTabView minuteTabView;

  /**
   * Filled from the view with id ovHeader.
   */
  @NonNull
  public final OrderHeadView orderHeader;

  @NonNull
  public final MonospacedTextView stopLoss;

  @NonNull
  public final TextView stopLossDesc;

  @NonNull
  public final MonospacedTextView takeProfit;

  @NonNull
  public final TextView takeProfitDesc;

  @NonNull
  public final MonospacedTextView trailingStopLoss;

  @NonNull
  public final TextView trailingStopLossDesc;

  @NonNull
  public final MonospacedTextView value;

  @NonNull
  public final TextView tradingViewLink;

  /**
   * Arguments are positional and many share the TextView or MonospacedTextView type, so reordering
   * parameters here or at the call in bind still compiles yet wires the wrong views; both lists
   * must change together.
   */
  public FragmentPositionOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniChartGroupView chartGroup, @NonNull ChartTabView minuteTabView,
      @NonNull OrderHeadView orderHeader, @NonNull TextView creationTime,
      @NonNull TextView creationTimeDesc, @NonNull MonospacedTextView currentPrice,
      @NonNull DrawableTextView currentPriceDesc, @NonNull TextView expiryTime,
      @NonNull TextView expiryTimeDesc, @NonNull BoldTextView orderCancel,
      @NonNull BoldTextView orderEdit, @NonNull TextView orderId, @NonNull TextView orderIdDesc,
      @NonNull MonospacedTextView orderPrice, @NonNull TextView orderType,
      @NonNull ContentTextView orderTypeDesc, @NonNull MonospacedTextView stopLoss,
      @NonNull TextView stopLossDesc, @NonNull MonospacedTextView takeProfit,
      @NonNull TextView takeProfitDesc, @NonNull MonospacedTextView trailingStopLoss,
      @NonNull TextView trailingStopLossDesc, @NonNull MonospacedTextView value,
      @NonNull TextView tradingViewLink) {
    this.rootView = rootView;
    this.chartGroup = chartGroup;
    this.minuteTabView = minuteTabView;
    this.orderHeader = orderHeader;
    this.creationTime = creationTime;
    this.creationTimeDesc = creationTimeDesc;
    this.currentPrice = currentPrice;
    this.currentPriceDesc = currentPriceDesc;
    this.expiryTime = expiryTime;
    this.expiryTimeDesc = expiryTimeDesc;
    this.orderCancel = orderCancel;
    this.orderEdit = orderEdit;
    this.orderId = orderId;
    this.orderIdDesc = orderIdDesc;
    this.orderPrice = orderPrice;
    this.orderType = orderType;
    this.orderTypeDesc = orderTypeDesc;
    this.stopLoss = stopLoss;
    this.stopLossDesc = stopLossDesc;
    this.takeProfit = takeProfit;
    this.takeProfitDesc = takeProfitDesc;
    this.trailingStopLoss = trailingStopLoss;
    this.trailingStopLossDesc = trailingStopLossDesc;
    this.value = value;
    this.tradingViewLink = tradingViewLink;
  }

  /**
   * Returns the same object bind received as its root, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout params from a container
   * and is left unattached.
   */
  @NonNull
  public static FragmentPositionOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since addView is then called on
   * it.
   */
  @NonNull
  public static FragmentPositionOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, while a given parent still supplies layout params; attaching is then done by
    // hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_position_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if the layout lacks any required id, so an inflated but
    // incomplete layout never yields a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentPositionOrderInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails it still names that view, which
    // the code after the block reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw; because lookups run in a fixed order, only the first missing id is reported, e.g. if
    // both tvOrderId and tvValue are absent the message names tvOrderId.
    missingId: {
      // The three dividers, the guideline, the shadow, the order price and value labels and
      // viewExpiryTime must exist but are not stored as fields; removing any of them from the
      // layout makes bind throw even though the binding never exposes them.
      id = R.id.dividerChart;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches, which is what triggers the break.
      View dividerChart = ViewBindings.findChildViewById(rootView, id);
      if (dividerChart == null) {
        break missingId;
      }

      id = R.id.dividerPrice;
      View dividerPrice = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrice == null) {
        break missingId;
      }

      id = R.id.dividerSymbol;
      View dividerSymbol = ViewBindings.findChildViewById(rootView, id);
      if (dividerSymbol == null) {
        break missingId;
      }

      id = R.id.flChartView;
      // The generic return type takes the local variable's type, so a view at flChartView that is
      // not a MiniChartGroupView fails with ClassCastException here rather than returning null.
      MiniChartGroupView chartGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartGroup == null) {
        break missingId;
      }

      id = R.id.guidelineOrderDetail;
      Guideline guidelineOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOrderDetail == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.minuteTabView;
      ChartTabView minuteTabView = ViewBindings.findChildViewById(rootView, id);
      if (minuteTabView == null) {
        break missingId;
      }

      id = R.id.ovHeader;
      // The local name follows the layout id; the value becomes the orderHeader field.
      OrderHeadView ovHeader = ViewBindings.findChildViewById(rootView, id);
      if (ovHeader == null) {
        break missingId;
      }

      id = R.id.tvCreationTime;
      TextView creationTime = ViewBindings.findChildViewById(rootView, id);
      if (creationTime == null) {
        break missingId;
      }

      id = R.id.tvCreationTimeDesc;
      TextView creationTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (creationTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceDesc;
      DrawableTextView currentPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvExpiryTime;
      TextView expiryTime = ViewBindings.findChildViewById(rootView, id);
      if (expiryTime == null) {
        break missingId;
      }

      id = R.id.tvExpiryTimeDesc;
      TextView expiryTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (expiryTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderCancel;
      BoldTextView orderCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderCancel == null) {
        break missingId;
      }

      id = R.id.tvOrderEdit;
      BoldTextView orderEdit = ViewBindings.findChildViewById(rootView, id);
      if (orderEdit == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.tvOrderIdDesc;
      TextView orderIdDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderIdDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      MonospacedTextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceDesc;
      TextView orderPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.tvOrderTypeDesc;
      ContentTextView orderTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvStopLoss;
      MonospacedTextView stopLoss = ViewBindings.findChildViewById(rootView, id);
      if (stopLoss == null) {
        break missingId;
      }

      id = R.id.tvStopLossDesc;
      TextView stopLossDesc = ViewBindings.findChildViewById(rootView, id);
      if (stopLossDesc == null) {
        break missingId;
      }

      id = R.id.tvTakeProfit;
      MonospacedTextView takeProfit = ViewBindings.findChildViewById(rootView, id);
      if (takeProfit == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitDesc;
      TextView takeProfitDesc = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitDesc == null) {
        break missingId;
      }

      id = R.id.tvTrailingStopLoss;
      MonospacedTextView trailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (trailingStopLoss == null) {
        break missingId;
      }

      id = R.id.tvTrailingStopLossDesc;
      TextView trailingStopLossDesc = ViewBindings.findChildViewById(rootView, id);
      if (trailingStopLossDesc == null) {
        break missingId;
      }

      id = R.id.tvValue;
      MonospacedTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.tvValueDesc;
      TextView valueDesc = ViewBindings.findChildViewById(rootView, id);
      if (valueDesc == null) {
        break missingId;
      }

      id = R.id.viewExpiryTime;
      View viewExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (viewExpiryTime == null) {
        break missingId;
      }

      id = R.id.tradingViewLink;
      // Checked last, so a layout missing only this link fails only after every other lookup has
      // succeeded.
      TextView tradingViewLink = ViewBindings.findChildViewById(rootView, id);
      if (tradingViewLink == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another ViewGroup
      // throws ClassCastException here even when every child was found.
      return new FragmentPositionOrderInfoBinding((ConstraintLayout) rootView, chartGroup,
          minuteTabView, ovHeader, creationTime, creationTimeDesc, currentPrice, currentPriceDesc,
          expiryTime, expiryTimeDesc, orderCancel, orderEdit, orderId, orderIdDesc, orderPrice,
          orderType, orderTypeDesc, stopLoss, stopLossDesc, takeProfit, takeProfitDesc,
          trailingStopLoss, trailingStopLossDesc, value, tradingViewLink);
    }
    // Converts the numeric id left by the failed lookup back to its resource name, in
    // package:id/entry form, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so a caller never gets a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
