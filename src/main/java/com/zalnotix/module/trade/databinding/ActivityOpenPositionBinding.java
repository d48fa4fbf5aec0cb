/*
 * Builds typed references to the open-position screen's views from R.layout.activity_open_position
 * so callers reach each one through a field instead of their own lookups. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id, stops
 * at the first one that is absent and throws, and otherwise passes the found views to the
 * constructor, which stores them in final fields. getRoot returns the ConstraintLayout root for
 * the caller to display. Several ids are looked up only to prove they exist and are then dropped,
 * so the layout must contain them even though no field exposes them.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.StrategyFillTipView;
import com.zalnotix.module.trade.widgets.BuySellPriceView;
import com.zalnotix.module.trade.widgets.BuySellTabView;
import com.zalnotix.module.trade.widgets.ChartTabView;
import com.zalnotix.module.trade.widgets.ExpandFoldLayout;
import com.zalnotix.module.trade.widgets.MiLotInputView;
import com.zalnotix.module.trade.widgets.MiPriceInputView;
import com.zalnotix.module.trade.widgets.MiProfitLossView;
import com.zalnotix.module.trade.widgets.MiTrailingStopInputView;
import com.zalnotix.module.trade.widgets.ZalnotixLeverageView;
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout;
import com.zalnotix.module.trade.widgets.ProfitLossTipView;
import com.zalnotix.module.trade.widgets.RewardOptionsView;
import com.zalnotix.module.trade.widgets.SymbolTitle;
import com.zalnotix.module.trade.widgets.TradePeriodStatusView;
import com.zalnotix.module.trade.widgets.TradeTimeSettingView;
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView;

/**
 * Implements ViewBinding, whose single method is getRoot. Every other member is a public final
 * field written once in the constructor and never reassigned, so a binding holds the same view
 * objects for its whole life.
 */
public final class ActivityOpenPositionBinding implements ViewBinding {
  /**
   * The only field not found by id: bind gets it by casting the View it was given, so it is the
   * tree's root itself rather than a child of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Shares its type with pendingExpireView, and the two are told apart only by their ids. A layout
   * that swapped those ids would still bind without error, with each field pointing at the other
   * view.
   */
  @NonNull
  public final TradeTimeSettingView autoCloseView;

  @NonNull
  public final BuySellPriceView buySellPriceView;

  @NonNull
  public final BuySellTabView buySellTabView;

  @NonNull
  public final ChartTabView chartTabView;

  @NonNull
  public final ConstraintLayout cslOrderDef;

  @NonNull
  public final View dividerRewardOption;

  @NonNull
  public final View dividerStopLoss;

  @NonNull
  public final View dividerTakeProfit;

  @NonNull
  public final View dividerTrailingStopLoss;

  @NonNull
  public final MiniChartGroupView flChartView;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it is passed on to every view
   * it references in the layout, so toggling this field shows or hides a set of views together
   * rather than one.
   */
  @NonNull
  public final Group groupOperation;

  @NonNull
  public final ImageView ivOperationArrow;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ExpandFoldLayout llChart;

  @NonNull
  public final LinearLayout llLotTip;

  @NonNull
  public final LinearLayout llOpenPositionBtn;

  @NonNull
  public final LinearLayout llOrderAdvance;

  @NonNull
  public final MiLotInputView mlpvLotView;

  @NonNull
  public final ZalnotixLeverageView mlvLeverage;

  /**
   * Same type as mplTakeProfit, just as the five ZalnotixSwitchLayout fields share one type. Only
   * the id in bind decides which view lands in which field.
   */
  @NonNull
  public final MiProfitLossView mplStopLoss;

  @NonNull
  public final MiProfitLossView mplTakeProfit;

  @NonNull
  public final MiPriceInputView mpvLimitView;

  @NonNull
  public final MiTrailingStopInputView mtsTrailingStopPips;

  @NonNull
  public final TradeTimeSettingView pendingExpireView;

  @NonNull
  public final ProfitLossTipView plTipView;

  @NonNull
  public final RewardOptionsView rovRewardOptions;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final ZalnotixSwitchLayout switchAutoClose;

  /**
   * A FrameLayout whose TextView, switchDefOrAdvanceTv, is looked up on its own. bind checks only
   * that both ids exist somewhere under the root, not that the text view sits inside the frame.
   */
  @NonNull
  public final FrameLayout switchDefOrAdvance;

  @NonNull
  public final TextView switchDefOrAdvanceTv;

  @NonNull
  public final ZalnotixSwitchLayout switchPendingExpire;

  @NonNull
  public final ZalnotixSwitchLayout switchStopLoss;

  @NonNull
  public final ZalnotixSwitchLayout switchTakeProfit;

  @NonNull
  public final ZalnotixSwitchLayout switchTrailingStopLoss;

  @NonNull
  public final TradePeriodStatusView tsvSymbolStatus;

  @NonNull
  public final MonospacedTextView tvAvailBalance;

  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final MonospacedTextView tvCurrentLever;

  @NonNull
  public final TextView tvDepositBubble;

  @NonNull
  public final TextView tvDepositTip;

  @NonNull
  public final TextView tvLeverLabel;

  @NonNull
  public final TextView tvLotPop;

  @NonNull
  public final TextView tvMaintenanceMarginDesc;

  @NonNull
  public final TextView tvOpenPositionBtn;

  @NonNull
  public final SymbolTitle tvOpenPositionTitle;

  @NonNull
  public final MonospacedTextView tvOperation;

  @NonNull
  public final TextView tvOperationLabel;

  @NonNull
  public final TextView tvQuantityDesc;

  /**
   * Declared as ImageView, so text methods are not available on this field without a cast,
   * whatever its name suggests.
   */
  @NonNull
  public final ImageView tvQuantityDescTip;

  @NonNull
  public final MonospacedTextView tvRealMMargin;

  @NonNull
  public final StrategyFillTipView tvStrategyPendingTip;

  @NonNull
  public final StrategyFillTipView tvStrategyTpslTip;

  @NonNull
  public final DrawableTextView tvType;

  @NonNull
  public final RectTabLayout dtlOrderType;

  /**
   * A plain View that is kept as a field, unlike the two Barrier helpers, which bind requires but
   * then discards.
   */
  @NonNull
  public final View baseline4SwitchDefOrAdvance;

  /**
   * A second Group. As with groupOperation, visibility applied to it reaches the views it
   * references in the layout, not only itself.
   */
  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final TextView tvCouponSelect;

  @NonNull
  public final FrameLayout flPendingCouponTip;

  @NonNull
  public final TextView tvPendingCouponTip;

  /**
   * Takes every view in a fixed order. Several parameters share a type (four plain View dividers,
   * five ZalnotixSwitchLayout switches, two TradeTimeSettingView, two MiProfitLossView, two
   * StrategyFillTipView), so a swapped argument still compiles but binds the wrong view.
   */
  public ActivityOpenPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TradeTimeSettingView autoCloseView, @NonNull BuySellPriceView buySellPriceView,
      @NonNull BuySellTabView buySellTabView, @NonNull ChartTabView chartTabView,
      @NonNull ConstraintLayout cslOrderDef, @NonNull View dividerRewardOption,
      @NonNull View dividerStopLoss, @NonNull View dividerTakeProfit,
      @NonNull View dividerTrailingStopLoss, @NonNull MiniChartGroupView flChartView,
      @NonNull Group groupOperation, @NonNull ImageView ivOperationArrow,
      @NonNull ImageView ivPlaceHolder, @NonNull ConstraintLayout llBottom,
      @NonNull ExpandFoldLayout llChart, @NonNull LinearLayout llLotTip,
      @NonNull LinearLayout llOpenPositionBtn, @NonNull LinearLayout llOrderAdvance,
      @NonNull MiLotInputView mlpvLotView, @NonNull ZalnotixLeverageView mlvLeverage,
      @NonNull MiProfitLossView mplStopLoss, @NonNull MiProfitLossView mplTakeProfit,
      @NonNull MiPriceInputView mpvLimitView, @NonNull MiTrailingStopInputView mtsTrailingStopPips,
      @NonNull TradeTimeSettingView pendingExpireView, @NonNull ProfitLossTipView plTipView,
      @NonNull RewardOptionsView rovRewardOptions, @NonNull ScrollView svScroll,
      @NonNull ZalnotixSwitchLayout switchAutoClose, @NonNull FrameLayout switchDefOrAdvance,
      @NonNull TextView switchDefOrAdvanceTv, @NonNull ZalnotixSwitchLayout switchPendingExpire,
      @NonNull ZalnotixSwitchLayout switchStopLoss, @NonNull ZalnotixSwitchLayout switchTakeProfit,
      @NonNull ZalnotixSwitchLayout switchTrailingStopLoss,
      @NonNull TradePeriodStatusView tsvSymbolStatus, @NonNull MonospacedTextView tvAvailBalance,
      @NonNull TextView tvBuyLimit, @NonNull MonospacedTextView tvCurrentLever,
      @NonNull TextView tvDepositBubble, @NonNull TextView tvDepositTip,
      @NonNull TextView tvLeverLabel, @NonNull TextView tvLotPop,
      @NonNull TextView tvMaintenanceMarginDesc, @NonNull TextView tvOpenPositionBtn,
      @NonNull SymbolTitle tvOpenPositionTitle, @NonNull MonospacedTextView tvOperation,
      @NonNull TextView tvOperationLabel, @NonNull TextView tvQuantityDesc,
      @NonNull ImageView tvQuantityDescTip, @NonNull MonospacedTextView tvRealMMargin,
      @NonNull StrategyFillTipView tvStrategyPendingTip,
      @NonNull StrategyFillTipView tvStrategyTpslTip, @NonNull DrawableTextView tvType,
      @NonNull RectTabLayout dtlOrderType,
      @NonNull View baseline4SwitchDefOrAdvance,
      @NonNull Group groupCoupon,
      @NonNull TextView tvCouponSelect,
      @NonNull FrameLayout flPendingCouponTip,
      @NonNull TextView tvPendingCouponTip) {
    // Plain stores with no null checks. The @NonNull annotations are hints for tools only, so a
    // caller other than bind can pass null and the field will hold it.
    this.rootView = rootView;
    this.autoCloseView = autoCloseView;
    this.buySellPriceView = buySellPriceView;
    this.buySellTabView = buySellTabView;
    this.chartTabView = chartTabView;
    this.cslOrderDef = cslOrderDef;
    this.dividerRewardOption = dividerRewardOption;
    this.dividerStopLoss = dividerStopLoss;
    this.dividerTakeProfit = dividerTakeProfit;
    this.dividerTrailingStopLoss = dividerTrailingStopLoss;
    this.flChartView = flChartView;
    this.groupOperation = groupOperation;
    this.ivOperationArrow = ivOperationArrow;
    this.ivPlaceHolder = ivPlaceHolder;
    this.llBottom = llBottom;
    this.llChart = llChart;
    this.llLotTip = llLotTip;
    this.llOpenPositionBtn = llOpenPositionBtn;
    this.llOrderAdvance = llOrderAdvance;
    this.mlpvLotView = mlpvLotView;
    this.mlvLeverage = mlvLeverage;
    this.mplStopLoss = mplStopLoss;
    this.mplTakeProfit = mplTakeProfit;
    this.mpvLimitView = mpvLimitView;
    this.mtsTrailingStopPips = mtsTrailingStopPips;
    this.pendingExpireView = pendingExpireView;
    this.plTipView = plTipView;
    this.rovRewardOptions = rovRewardOptions;
    this.svScroll = svScroll;
    this.switchAutoClose = switchAutoClose;
    this.switchDefOrAdvance = switchDefOrAdvance;
    this.switchDefOrAdvanceTv = switchDefOrAdvanceTv;
    this.switchPendingExpire = switchPendingExpire;
    this.switchStopLoss = switchStopLoss;
    this.switchTakeProfit = switchTakeProfit;
    this.switchTrailingStopLoss = switchTrailingStopLoss;
    this.tsvSymbolStatus = tsvSymbolStatus;
    this.tvAvailBalance = tvAvailBalance;
    this.tvBuyLimit = tvBuyLimit;
    this.tvCurrentLever = tvCurrentLever;
    this.tvDepositBubble = tvDepositBubble;
    this.tvDepositTip = tvDepositTip;
    this.tvLeverLabel = tvLeverLabel;
    this.tvLotPop = tvLotPop;
    this.tvMaintenanceMarginDesc = tvMaintenanceMarginDesc;
    this.tvOpenPositionBtn = tvOpenPositionBtn;
    this.tvOpenPositionTitle = tvOpenPositionTitle;
    this.tvOperation = tvOperation;
    this.tvOperationLabel = tvOperationLabel;
    this.tvQuantityDesc = tvQuantityDesc;
    this.tvQuantityDescTip = tvQuantityDescTip;
    this.tvRealMMargin = tvRealMMargin;
    this.tvStrategyPendingTip = tvStrategyPendingTip;
    this.tvStrategyTpslTip = tvStrategyTpslTip;
    this.tvType = tvType;
    this.dtlOrderType = dtlOrderType;
    this.baseline4SwitchDefOrAdvance = baseline4SwitchDefOrAdvance;
    this.groupCoupon = groupCoupon;
    this.tvCouponSelect = tvCouponSelect;
    this.flPendingCouponTip = flPendingCouponTip;
    this.tvPendingCouponTip = tvPendingCouponTip;
  }

  /**
   * Returns the rootView passed at construction on every call, with no inflation or lookup. When
   * the binding came from inflate with attachToParent false, this root has no parent yet and the
   * caller must attach it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element produce no LayoutParams.
    // If the root is later added to a container without params, that container's default
    // LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // rather than parent. parent is still used to build the root's LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_open_position, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Inflates nothing itself and accepts any View whose tree holds these ids. Each lookup searches
   * the children of rootView, not rootView itself, and a binding is returned only if every
   * required id is found.
   */
  @NonNull
  public static ActivityOpenPositionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before each lookup and read only after this labelled block. When a break
    // fires, it still holds the id that failed; the return inside the block skips the error path
    // entirely. Example: if autoCloseView and barrierBottom are found but barrierLever is not, the
    // third break leaves id as R.id.barrierLever and the error names that view.
    missingId: {
      // The assignment must come before the lookup. Moved after the null check, a break would
      // report the previous view's id instead of the missing one.
      id = R.id.autoCloseView;
      // The generic result is cast to the declared local type at this assignment. A view that has
      // this id but a different class throws ClassCastException here instead of being reported as
      // missing.
      TradeTimeSettingView autoCloseView = ViewBindings.findChildViewById(rootView, id);
      if (autoCloseView == null) {
        break missingId;
      }

      // Barriers are ConstraintLayout helpers that only position other views. A layout without
      // this one or barrierLever stops the binding here, yet neither is passed to the constructor.
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierLever;
      Barrier barrierLever = ViewBindings.findChildViewById(rootView, id);
      if (barrierLever == null) {
        break missingId;
      }

      id = R.id.buySellPriceView;
      BuySellPriceView buySellPriceView = ViewBindings.findChildViewById(rootView, id);
      if (buySellPriceView == null) {
        break missingId;
      }

      id = R.id.buySellTabView;
      BuySellTabView buySellTabView = ViewBindings.findChildViewById(rootView, id);
      if (buySellTabView == null) {
        break missingId;
      }

      id = R.id.chartTabView;
      ChartTabView chartTabView = ViewBindings.findChildViewById(rootView, id);
      if (chartTabView == null) {
        break missingId;
      }

      id = R.id.cslOrderDef;
      ConstraintLayout cslOrderDef = ViewBindings.findChildViewById(rootView, id);
      if (cslOrderDef == null) {
        break missingId;
      }

      // Checked and then dropped, like dividerOperation and dividerType below. Of the dividers,
      // only dividerRewardOption, dividerStopLoss, dividerTakeProfit and dividerTrailingStopLoss
      // reach the binding.
      id = R.id.dividerLever;
      View dividerLever = ViewBindings.findChildViewById(rootView, id);
      if (dividerLever == null) {
        break missingId;
      }

      id = R.id.dividerOperation;
      View dividerOperation = ViewBindings.findChildViewById(rootView, id);
      if (dividerOperation == null) {
        break missingId;
      }

      id = R.id.dividerRewardOption;
      View dividerRewardOption = ViewBindings.findChildViewById(rootView, id);
      if (dividerRewardOption == null) {
        break missingId;
      }

      id = R.id.dividerStopLoss;
      View dividerStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (dividerStopLoss == null) {
        break missingId;
      }

      id = R.id.dividerTakeProfit;
      View dividerTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (dividerTakeProfit == null) {
        break missingId;
      }

      id = R.id.dividerTrailingStopLoss;
      View dividerTrailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (dividerTrailingStopLoss == null) {
        break missingId;
      }

      id = R.id.dividerType;
      View dividerType = ViewBindings.findChildViewById(rootView, id);
      if (dividerType == null) {
        break missingId;
      }

      id = R.id.flChartView;
      MiniChartGroupView flChartView = ViewBindings.findChildViewById(rootView, id);
      if (flChartView == null) {
        break missingId;
      }

      id = R.id.groupOperation;
      Group groupOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupOperation == null) {
        break missingId;
      }

      // Required but not stored; code that needs this view has to find it again by id under
      // getRoot().
      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivOperationArrow;
      ImageView ivOperationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationArrow == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llChart;
      ExpandFoldLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.llLotTip;
      LinearLayout llLotTip = ViewBindings.findChildViewById(rootView, id);
      if (llLotTip == null) {
        break missingId;
      }

      id = R.id.llOpenPositionBtn;
      LinearLayout llOpenPositionBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPositionBtn == null) {
        break missingId;
      }

      // Must exist for bind to succeed, but no field or constructor parameter receives it.
      id = R.id.llOperation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.llOrderAdvance;
      LinearLayout llOrderAdvance = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAdvance == null) {
        break missingId;
      }

      id = R.id.mlpvLotView;
      MiLotInputView mlpvLotView = ViewBindings.findChildViewById(rootView, id);
      if (mlpvLotView == null) {
        break missingId;
      }

      id = R.id.mlvLeverage;
      ZalnotixLeverageView mlvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (mlvLeverage == null) {
        break missingId;
      }

      id = R.id.mplStopLoss;
      MiProfitLossView mplStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (mplStopLoss == null) {
        break missingId;
      }

      id = R.id.mplTakeProfit;
      MiProfitLossView mplTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (mplTakeProfit == null) {
        break missingId;
      }

      id = R.id.mpvLimitView;
      MiPriceInputView mpvLimitView = ViewBindings.findChildViewById(rootView, id);
      if (mpvLimitView == null) {
        break missingId;
      }

      id = R.id.mtsTrailingStopPips;
      MiTrailingStopInputView mtsTrailingStopPips = ViewBindings.findChildViewById(rootView, id);
      if (mtsTrailingStopPips == null) {
        break missingId;
      }

      id = R.id.pendingExpireView;
      TradeTimeSettingView pendingExpireView = ViewBindings.findChildViewById(rootView, id);
      if (pendingExpireView == null) {
        break missingId;
      }

      id = R.id.plTipView;
      ProfitLossTipView plTipView = ViewBindings.findChildViewById(rootView, id);
      if (plTipView == null) {
        break missingId;
      }

      id = R.id.rovRewardOptions;
      RewardOptionsView rovRewardOptions = ViewBindings.findChildViewById(rootView, id);
      if (rovRewardOptions == null) {
        break missingId;
      }

      id = R.id.svScroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.switchAutoClose;
      ZalnotixSwitchLayout switchAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoClose == null) {
        break missingId;
      }

      id = R.id.switchDefOrAdvance;
      FrameLayout switchDefOrAdvance = ViewBindings.findChildViewById(rootView, id);
      if (switchDefOrAdvance == null) {
        break missingId;
      }

      id = R.id.switchDefOrAdvanceTv;
      TextView switchDefOrAdvanceTv = ViewBindings.findChildViewById(rootView, id);
      if (switchDefOrAdvanceTv == null) {
        break missingId;
      }

      id = R.id.switchPendingExpire;
      ZalnotixSwitchLayout switchPendingExpire = ViewBindings.findChildViewById(rootView, id);
      if (switchPendingExpire == null) {
        break missingId;
      }

      id = R.id.switchStopLoss;
      ZalnotixSwitchLayout switchStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (switchStopLoss == null) {
        break missingId;
      }

      id = R.id.switchTakeProfit;
      ZalnotixSwitchLayout switchTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (switchTakeProfit == null) {
        break missingId;
      }

      id = R.id.switchTrailingStopLoss;
      ZalnotixSwitchLayout switchTrailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (switchTrailingStopLoss == null) {
        break missingId;
      }

      id = R.id.tsvSymbolStatus;
      TradePeriodStatusView tsvSymbolStatus = ViewBindings.findChildViewById(rootView, id);
      if (tsvSymbolStatus == null) {
        break missingId;
      }

      id = R.id.tvAvailBalance;
      MonospacedTextView tvAvailBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailBalance == null) {
        break missingId;
      }

      // Required but discarded, while tvAvailBalance just before it is kept.
      id = R.id.tvAvailBalanceDesc;
      TextView tvAvailBalanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailBalanceDesc == null) {
        break missingId;
      }

      id = R.id.tvBuyLimit;
      TextView tvBuyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLimit == null) {
        break missingId;
      }

      id = R.id.tvCurrentLever;
      MonospacedTextView tvCurrentLever = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLever == null) {
        break missingId;
      }

      id = R.id.tvDepositBubble;
      TextView tvDepositBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositBubble == null) {
        break missingId;
      }

      id = R.id.tvDepositTip;
      TextView tvDepositTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTip == null) {
        break missingId;
      }

      id = R.id.tvLeverLabel;
      TextView tvLeverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverLabel == null) {
        break missingId;
      }

      id = R.id.tvLotPop;
      TextView tvLotPop = ViewBindings.findChildViewById(rootView, id);
      if (tvLotPop == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceMarginDesc;
      TextView tvMaintenanceMarginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceMarginDesc == null) {
        break missingId;
      }

      id = R.id.tvOpenPositionBtn;
      TextView tvOpenPositionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPositionBtn == null) {
        break missingId;
      }

      id = R.id.tvOpenPositionTitle;
      SymbolTitle tvOpenPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPositionTitle == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      MonospacedTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvOperationLabel;
      TextView tvOperationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantityDesc;
      TextView tvQuantityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityDesc == null) {
        break missingId;
      }

      id = R.id.tvQuantityDescTip;
      ImageView tvQuantityDescTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityDescTip == null) {
        break missingId;
      }

      id = R.id.tvRealMMargin;
      MonospacedTextView tvRealMMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMMargin == null) {
        break missingId;
      }

      id = R.id.tvStrategyPendingTip;
      StrategyFillTipView tvStrategyPendingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyPendingTip == null) {
        break missingId;
      }

      id = R.id.tvStrategyTpslTip;
      StrategyFillTipView tvStrategyTpslTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyTpslTip == null) {
        break missingId;
      }

      id = R.id.tvType;
      DrawableTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Required but discarded, like ivHeader and llOperation; tvType above it is the one passed
      // on.
      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // From here on, the lookups leave the alphabetical order of those above. Lookup order only
      // decides which id is reported first when several are absent; a successful binding does not
      // depend on it.
      id = R.id.dtlOrderType;
      RectTabLayout dtlOrderType = ViewBindings.findChildViewById(rootView, id);
      if (dtlOrderType == null) {
        break missingId;
      }

      id = R.id.baseline4SwitchDefOrAdvance;
      View baseline4SwitchDefOrAdvance = ViewBindings.findChildViewById(rootView, id);
      if (baseline4SwitchDefOrAdvance == null) {
        break missingId;
      }

      id = R.id.groupCoupon;
      Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponSelect;
      TextView tvCouponSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSelect == null) {
        break missingId;
      }

      id = R.id.flPendingCouponTip;
      FrameLayout flPendingCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (flPendingCouponTip == null) {
        break missingId;
      }

      id = R.id.tvPendingCouponTip;
      TextView tvPendingCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCouponTip == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each argument here is non-null.
      // The cast of rootView happens only at this point: a root that is not a ConstraintLayout
      // passes every lookup and then throws ClassCastException instead of the missing-view error.
      return new ActivityOpenPositionBinding((ConstraintLayout) rootView, autoCloseView,
          buySellPriceView, buySellTabView, chartTabView, cslOrderDef, dividerRewardOption,
          dividerStopLoss, dividerTakeProfit, dividerTrailingStopLoss, flChartView, groupOperation,
          ivOperationArrow, ivPlaceHolder, llBottom, llChart, llLotTip, llOpenPositionBtn,
          llOrderAdvance, mlpvLotView, mlvLeverage, mplStopLoss, mplTakeProfit, mpvLimitView,
          mtsTrailingStopPips, pendingExpireView, plTipView, rovRewardOptions, svScroll,
          switchAutoClose, switchDefOrAdvance, switchDefOrAdvanceTv, switchPendingExpire,
          switchStopLoss, switchTakeProfit, switchTrailingStopLoss, tsvSymbolStatus, tvAvailBalance,
          tvBuyLimit, tvCurrentLever, tvDepositBubble, tvDepositTip, tvLeverLabel, tvLotPop,
          tvMaintenanceMarginDesc, tvOpenPositionBtn, tvOpenPositionTitle, tvOperation,
          tvOperationLabel, tvQuantityDesc, tvQuantityDescTip, tvRealMMargin, tvStrategyPendingTip,
          tvStrategyTpslTip, tvType, dtlOrderType, baseline4SwitchDefOrAdvance, groupCoupon, tvCouponSelect, flPendingCouponTip, tvPendingCouponTip);
    }
    // Runs only after a break. getResourceName returns the full name in package:type/entry form,
    // so for the barrierLever case the message ends in the app's package followed by
    // :id/barrierLever.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block, and a layout
    // missing any required id fails at bind time unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
