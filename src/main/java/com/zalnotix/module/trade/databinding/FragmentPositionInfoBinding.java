/*
 * Holds typed references to the views of the fragment_position_info layout, so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks up each required child by id in a fixed order and builds the binding through
 * the constructor only if every lookup succeeds. If a lookup fails, bind stops there and throws a
 * NullPointerException naming the first missing id. Every field is final and set once, and getRoot
 * returns the same ConstraintLayout that bind received, so callers bind once and then read the
 * public fields directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ChartTabView;
import com.zalnotix.module.trade.widgets.OrderHeadView;
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView;

/**
 * The ViewBinding contract used here is only getRoot. bind is the path that checks every view
 * exists, while calling the public constructor directly skips all of those checks.
 */
public final class FragmentPositionInfoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout and stores it here, so this field, getRoot
   * and the view passed to bind are one object.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the layout id flChartView, not an id named chartGroupView. When tracing a field
   * back to the layout, use the id read in bind, because several fields are renamed this way.
   */
  @NonNull
  public final MiniChartGroupView chartGroupView;

  /**
   * Filled from the layout id imgOpenClose.
   */
  @NonNull
  public final ImageView openCloseImage;

  @NonNull
  public final ChartTabView minuteTabView;

  /**
   * Filled from the layout id ovHeader.
   */
  @NonNull
  public final OrderHeadView orderHeader;

  /**
   * Filled from the layout id rvCompanyEvents. bind only finds it and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView companyEventsList;

  /**
   * From here most fields come in pairs: a value view and a matching ...Desc view, each taken from
   * the id of the same name. bind looks up each half separately, so both must exist in the layout.
   */
  @NonNull
  public final TextView tvAutoClose;

  @NonNull
  public final TextView tvAutoCloseDesc;

  /**
   * This field's type must match the class the layout gives tvCurrentPrice. bind casts the lookup
   * result to this type, and a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final MonospacedTextView tvCurrentPrice;

  /**
   * The only Desc field typed DrawableTextView rather than TextView, so its layout view must be of
   * that class.
   */
  @NonNull
  public final DrawableTextView tvCurrentPriceDesc;

  @NonNull
  public final MonospacedTextView tvCurrentValue;

  @NonNull
  public final TextView tvCurrentValueDesc;

  /**
   * Its label field is tvInMarginDesc, which is named after its own layout id rather than after
   * this field.
   */
  @NonNull
  public final MonospacedTextView tvIMargin;

  @NonNull
  public final TextView tvInMarginDesc;

  @NonNull
  public final MonospacedTextView tvMMargin;

  @NonNull
  public final TextView tvMMarginDesc;

  @NonNull
  public final TextView tvMenuColon;

  /**
   * The only field of class ColorPlTextView, and it has no Desc partner in this class.
   */
  @NonNull
  public final ColorPlTextView tvNetPl;

  @NonNull
  public final TextView tvOpenReason;

  @NonNull
  public final TextView tvOpenReasonDesc;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOpenTimeDesc;

  @NonNull
  public final MonospacedTextView tvOpeningPrice;

  @NonNull
  public final MonospacedTextView tvOpeningValue;

  @NonNull
  public final TextView tvOpeningValueDesc;

  /**
   * Like tvOrderEdit below, this is only stored here, and bind attaches no listeners to it.
   */
  @NonNull
  public final BoldTextView tvOrderClose;

  @NonNull
  public final BoldTextView tvOrderEdit;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdDesc;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOrderTypeDesc;

  @NonNull
  public final MonospacedTextView tvOvernightFunding;

  @NonNull
  public final TextView tvOvernightFundingDesc;

  @NonNull
  public final MonospacedTextView tvPl;

  @NonNull
  public final TextView tvPlDesc;

  @NonNull
  public final MonospacedTextView tvStopLoss;

  @NonNull
  public final TextView tvStopLossDesc;

  @NonNull
  public final MonospacedTextView tvTakeProfit;

  @NonNull
  public final TextView tvTakeProfitDesc;

  @NonNull
  public final MonospacedTextView tvTrailingStopLoss;

  @NonNull
  public final TextView tvTrailingStopLossDesc;

  public FragmentPositionInfoBinding(@NonNull ConstraintLayout root,
      @NonNull MiniChartGroupView chartGroupView, @NonNull ImageView openCloseImage,
      @NonNull ChartTabView minuteTabView, @NonNull OrderHeadView orderHeader,
      @NonNull RecyclerView companyEventsList, @NonNull TextView tvAutoClose,
      @NonNull TextView tvAutoCloseDesc, @NonNull MonospacedTextView tvCurrentPrice,
      @NonNull DrawableTextView tvCurrentPriceDesc, @NonNull MonospacedTextView tvCurrentValue,
      @NonNull TextView tvCurrentValueDesc, @NonNull MonospacedTextView tvIMargin,
      @NonNull TextView tvInMarginDesc, @NonNull MonospacedTextView tvMMargin,
      @NonNull TextView tvMMarginDesc, @NonNull TextView tvMenuColon,
      @NonNull ColorPlTextView tvNetPl, @NonNull TextView tvOpenReason,
      @NonNull TextView tvOpenReasonDesc, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOpenTimeDesc, @NonNull MonospacedTextView tvOpeningPrice,
      @NonNull MonospacedTextView tvOpeningValue, @NonNull TextView tvOpeningValueDesc,
      @NonNull BoldTextView tvOrderClose, @NonNull BoldTextView tvOrderEdit,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderIdDesc, @NonNull TextView tvOrderType,
      @NonNull TextView tvOrderTypeDesc, @NonNull MonospacedTextView tvOvernightFunding,
      @NonNull TextView tvOvernightFundingDesc, @NonNull MonospacedTextView tvPl,
      @NonNull TextView tvPlDesc, @NonNull MonospacedTextView tvStopLoss,
      @NonNull TextView tvStopLossDesc, @NonNull MonospacedTextView tvTakeProfit,
      @NonNull TextView tvTakeProfitDesc, @NonNull MonospacedTextView tvTrailingStopLoss,
      @NonNull TextView tvTrailingStopLossDesc) {
    // Each line only stores a reference. No view is inflated, searched for or checked in the
    // constructor.
    this.root = root;
    this.chartGroupView = chartGroupView;
    this.openCloseImage = openCloseImage;
    this.minuteTabView = minuteTabView;
    this.orderHeader = orderHeader;
    this.companyEventsList = companyEventsList;
    this.tvAutoClose = tvAutoClose;
    this.tvAutoCloseDesc = tvAutoCloseDesc;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceDesc = tvCurrentPriceDesc;
    this.tvCurrentValue = tvCurrentValue;
    this.tvCurrentValueDesc = tvCurrentValueDesc;
    this.tvIMargin = tvIMargin;
    this.tvInMarginDesc = tvInMarginDesc;
    this.tvMMargin = tvMMargin;
    this.tvMMarginDesc = tvMMarginDesc;
    this.tvMenuColon = tvMenuColon;
    this.tvNetPl = tvNetPl;
    this.tvOpenReason = tvOpenReason;
    this.tvOpenReasonDesc = tvOpenReasonDesc;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenTimeDesc = tvOpenTimeDesc;
    this.tvOpeningPrice = tvOpeningPrice;
    this.tvOpeningValue = tvOpeningValue;
    this.tvOpeningValueDesc = tvOpeningValueDesc;
    this.tvOrderClose = tvOrderClose;
    this.tvOrderEdit = tvOrderEdit;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdDesc = tvOrderIdDesc;
    this.tvOrderType = tvOrderType;
    this.tvOrderTypeDesc = tvOrderTypeDesc;
    this.tvOvernightFunding = tvOvernightFunding;
    this.tvOvernightFundingDesc = tvOvernightFundingDesc;
    this.tvPl = tvPl;
    this.tvPlDesc = tvPlDesc;
    this.tvStopLoss = tvStopLoss;
    this.tvStopLossDesc = tvStopLossDesc;
    this.tvTakeProfit = tvTakeProfit;
    this.tvTakeProfitDesc = tvTakeProfitDesc;
    this.tvTrailingStopLoss = tvTrailingStopLoss;
    this.tvTrailingStopLossDesc = tvTrailingStopLossDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPositionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams for the
    // layout's root. The caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false for attaching, even when attachToParent is true. Passing parent
    // still lets the inflater give the root LayoutParams from it. With false, inflate returns the
    // layout's own root rather than parent, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_position_info, parent, false);
    // parent must be non-null when this is true. addView appends the root as parent's last child
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks and the construction of the binding happen in bind.
    return bind(root);
  }

  @NonNull
  public static FragmentPositionInfoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the order written, so only the first missing id in that order is reported.
    // For example, with both tvPl and tvStopLoss absent, tvPl comes first, so id is R.id.tvPl when
    // the break runs, and tvStopLoss is never searched.
    missingId: {
      // id is set before each lookup, so at any break it names the view that was just searched
      // for.
      id = R.id.dividerChart;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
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
      // The local name follows the layout id. It becomes the chartGroupView field through its
      // position in the constructor call.
      MiniChartGroupView flChartView = ViewBindings.findChildViewById(rootView, id);
      if (flChartView == null) {
        break missingId;
      }

      id = R.id.guidelineOrderDetail;
      Guideline guidelineOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOrderDetail == null) {
        break missingId;
      }

      id = R.id.imgOpenClose;
      ImageView imgOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenClose == null) {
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
      OrderHeadView ovHeader = ViewBindings.findChildViewById(rootView, id);
      if (ovHeader == null) {
        break missingId;
      }

      id = R.id.rvCompanyEvents;
      RecyclerView rvCompanyEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyEvents == null) {
        break missingId;
      }

      id = R.id.tvAutoClose;
      TextView tvAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoClose == null) {
        break missingId;
      }

      id = R.id.tvAutoCloseDesc;
      TextView tvAutoCloseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCloseDesc == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      // The generic lookup result is cast to MonospacedTextView at this assignment. A view with
      // this id but another class throws ClassCastException here instead of reaching the break.
      MonospacedTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceDesc;
      DrawableTextView tvCurrentPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      MonospacedTextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentValueDesc;
      TextView tvCurrentValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValueDesc == null) {
        break missingId;
      }

      id = R.id.tvIMargin;
      MonospacedTextView tvIMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvIMargin == null) {
        break missingId;
      }

      id = R.id.tvInMarginDesc;
      TextView tvInMarginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInMarginDesc == null) {
        break missingId;
      }

      id = R.id.tvMMargin;
      MonospacedTextView tvMMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMMargin == null) {
        break missingId;
      }

      id = R.id.tvMMarginDesc;
      TextView tvMMarginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMMarginDesc == null) {
        break missingId;
      }

      id = R.id.tvMenuColon;
      TextView tvMenuColon = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuColon == null) {
        break missingId;
      }

      id = R.id.tvNetPl;
      ColorPlTextView tvNetPl = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPl == null) {
        break missingId;
      }

      id = R.id.tvNetPlName;
      TextView tvNetPlName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPlName == null) {
        break missingId;
      }

      id = R.id.tvOpenReason;
      TextView tvOpenReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenReason == null) {
        break missingId;
      }

      id = R.id.tvOpenReasonDesc;
      TextView tvOpenReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenReasonDesc == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvOpenTimeDesc;
      TextView tvOpenTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvOpeningPrice;
      MonospacedTextView tvOpeningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPrice == null) {
        break missingId;
      }

      id = R.id.tvOpeningPriceName;
      TextView tvOpeningPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPriceName == null) {
        break missingId;
      }

      id = R.id.tvOpeningValue;
      MonospacedTextView tvOpeningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningValue == null) {
        break missingId;
      }

      id = R.id.tvOpeningValueDesc;
      TextView tvOpeningValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningValueDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderClose;
      BoldTextView tvOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClose == null) {
        break missingId;
      }

      id = R.id.tvOrderEdit;
      BoldTextView tvOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEdit == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderIdDesc;
      TextView tvOrderIdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvOrderTypeDesc;
      TextView tvOrderTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvOvernightFunding;
      MonospacedTextView tvOvernightFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightFunding == null) {
        break missingId;
      }

      id = R.id.tvOvernightFundingDesc;
      TextView tvOvernightFundingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightFundingDesc == null) {
        break missingId;
      }

      id = R.id.tvPl;
      MonospacedTextView tvPl = ViewBindings.findChildViewById(rootView, id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tvPlDesc;
      TextView tvPlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlDesc == null) {
        break missingId;
      }

      id = R.id.tvStopLoss;
      MonospacedTextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tvStopLossDesc;
      TextView tvStopLossDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossDesc == null) {
        break missingId;
      }

      id = R.id.tvTakeProfit;
      MonospacedTextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitDesc;
      TextView tvTakeProfitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitDesc == null) {
        break missingId;
      }

      id = R.id.tvTrailingStopLoss;
      MonospacedTextView tvTrailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingStopLoss == null) {
        break missingId;
      }

      id = R.id.tvTrailingStopLossDesc;
      TextView tvTrailingStopLossDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingStopLossDesc == null) {
        break missingId;
      }

      id = R.id.viewAutoClose;
      View viewAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoClose == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Four locals land in fields
      // with other names: flChartView, imgOpenClose, ovHeader and rvCompanyEvents. The cast of
      // rootView is the last check made before the binding exists.
      return new FragmentPositionInfoBinding((ConstraintLayout) rootView, flChartView, imgOpenClose,
          minuteTabView, ovHeader, rvCompanyEvents, tvAutoClose, tvAutoCloseDesc, tvCurrentPrice,
          tvCurrentPriceDesc, tvCurrentValue, tvCurrentValueDesc, tvIMargin, tvInMarginDesc,
          tvMMargin, tvMMarginDesc, tvMenuColon, tvNetPl, tvOpenReason, tvOpenReasonDesc,
          tvOpenTime, tvOpenTimeDesc, tvOpeningPrice, tvOpeningValue, tvOpeningValueDesc,
          tvOrderClose, tvOrderEdit, tvOrderId, tvOrderIdDesc, tvOrderType, tvOrderTypeDesc,
          tvOvernightFunding, tvOvernightFundingDesc, tvPl, tvPlDesc, tvStopLoss, tvStopLossDesc,
          tvTakeProfit, tvTakeProfitDesc, tvTrailingStopLoss, tvTrailingStopLossDesc);
    }
    // This runs only after a break, so id holds the first id that was not found. getResourceName
    // gives the full name, for example "com.zalnotix.module.trade:id/tvPl".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved name. With tvPl missing, it reads
    // "Missing required view with ID: com.zalnotix.module.trade:id/tvPl". The exception type is
    // the same whichever view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
