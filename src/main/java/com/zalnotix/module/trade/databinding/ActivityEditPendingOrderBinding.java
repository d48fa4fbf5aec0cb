/*
 * Wraps the layout R.layout.activity_edit_pending_order in an object whose final fields point at
 * its lot and pending-price inputs, leverage texts, expiry switch and setting, profit/loss tip,
 * balance, price and margin texts, and commit area. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up thirty-four child ids in a fixed order and passes
 * twenty-four of the found views, plus the root, to the constructor. The first id with no matching
 * view stops the lookup, and bind throws a NullPointerException naming that id. The root must be a
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.MiLotInputView;
import com.zalnotix.module.trade.widgets.MiPriceInputView;
import com.zalnotix.module.trade.widgets.ZalnotixLeverageView;
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout;
import com.zalnotix.module.trade.widgets.OrderHeadView;
import com.zalnotix.module.trade.widgets.ProfitLossTipView;
import com.zalnotix.module.trade.widgets.TradeTimeSettingView;

/**
 * Instances come only from bind, directly or through inflate. The fields stay fixed to the views
 * found at that time.
 */
public final class ActivityEditPendingOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id dividerLever.
   */
  @NonNull
  public final View leverDivider;

  @NonNull
  public final FrameLayout commitLayout;

  @NonNull
  public final ImageView placeHolderImage;

  @NonNull
  public final LinearLayout lotTipLayout;

  @NonNull
  public final MiLotInputView lotView;

  @NonNull
  public final MiPriceInputView pendingPriceView;

  @NonNull
  public final OrderHeadView headerView;

  @NonNull
  public final TradeTimeSettingView pendingExpireView;

  @NonNull
  public final ProfitLossTipView profitLossTipView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZalnotixSwitchLayout pendingExpireSwitch;

  @NonNull
  public final TitleView2 titleView;

  @NonNull
  public final MonospacedTextView availBalanceText;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final MonospacedTextView currentLeverText;

  @NonNull
  public final MonospacedTextView currentPriceText;

  @NonNull
  public final TextView leverLabelText;

  @NonNull
  public final TextView lotPopText;

  @NonNull
  public final MonospacedTextView orderPriceText;

  @NonNull
  public final TextView pendingPriceDescText;

  /**
   * Filled from the view with id tvQuantityDescTip, which bind casts to ImageView.
   */
  @NonNull
  public final ImageView quantityDescTipImage;

  @NonNull
  public final MonospacedTextView realMarginText;

  /**
   * This field and layoutTpSlTrailLoss are the last two ids bind checks, so a layout lacking both
   * reports settingContainer.
   */
  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final LinearLayout layoutTpSlTrailLoss;

  /**
   * The twenty-five arguments are positional. Many share a type: six TextView, five
   * MonospacedTextView, three LinearLayout counting lotTipLayout. A reordered call in bind would
   * compile and silently bind the wrong view to a field.
   */
  public ActivityEditPendingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leverDivider, @NonNull FrameLayout commitLayout,
      @NonNull ImageView placeHolderImage, @NonNull LinearLayout lotTipLayout,
      @NonNull MiLotInputView lotView, @NonNull MiPriceInputView pendingPriceView,
      @NonNull OrderHeadView headerView, @NonNull TradeTimeSettingView pendingExpireView,
      @NonNull ProfitLossTipView profitLossTipView, @NonNull ScrollView scrollView,
      @NonNull ZalnotixSwitchLayout pendingExpireSwitch, @NonNull TitleView2 titleView,
      @NonNull MonospacedTextView availBalanceText, @NonNull TextView commitText,
      @NonNull MonospacedTextView currentLeverText, @NonNull MonospacedTextView currentPriceText,
      @NonNull TextView leverLabelText, @NonNull TextView lotPopText,
      @NonNull MonospacedTextView orderPriceText, @NonNull TextView pendingPriceDescText,
      @NonNull ImageView quantityDescTipImage, @NonNull MonospacedTextView realMarginText,
      @NonNull LinearLayout settingContainer, @NonNull LinearLayout layoutTpSlTrailLoss) {
    this.rootView = rootView;
    this.leverDivider = leverDivider;
    this.commitLayout = commitLayout;
    this.placeHolderImage = placeHolderImage;
    this.lotTipLayout = lotTipLayout;
    this.lotView = lotView;
    this.pendingPriceView = pendingPriceView;
    this.headerView = headerView;
    this.pendingExpireView = pendingExpireView;
    this.profitLossTipView = profitLossTipView;
    this.scrollView = scrollView;
    this.pendingExpireSwitch = pendingExpireSwitch;
    this.titleView = titleView;
    this.availBalanceText = availBalanceText;
    this.commitText = commitText;
    this.currentLeverText = currentLeverText;
    this.currentPriceText = currentPriceText;
    this.leverLabelText = leverLabelText;
    this.lotPopText = lotPopText;
    this.orderPriceText = orderPriceText;
    this.pendingPriceDescText = pendingPriceDescText;
    this.quantityDescTipImage = quantityDescTipImage;
    this.realMarginText = realMarginText;
    this.settingContainer = settingContainer;
    this.layoutTpSlTrailLoss = layoutTpSlTrailLoss;
  }

  /**
   * Returns the ConstraintLayout root, which callers set as content or add to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root has no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityEditPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater take layout params from it,
    // and the root is still added only by the branch below.
    View root = inflater.inflate(R.layout.activity_edit_pending_order, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument's subtree must hold every id below, and the argument itself must be a
   * ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ActivityEditPendingOrderBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing is reported by its id.
    int id;
    // id is written before each search, so when a lookup returns null, break leaves id holding the
    // failed view's id. Control then jumps past the return to the throw. Each result is cast to
    // its variable's type, so a view of another class under a checked id throws ClassCastException
    // at that line.
    missingId: {
      // barrierLever, cslOrderDef, dividerSymbol, dividerTrailingStopLoss and llInput must exist
      // for bind to succeed, but no field keeps them.
      id = R.id.barrierLever;
      Barrier barrierLever = ViewBindings.findChildViewById(rootView, id);
      if (barrierLever == null) {
        break missingId;
      }

      id = R.id.cslOrderDef;
      ConstraintLayout cslOrderDef = ViewBindings.findChildViewById(rootView, id);
      if (cslOrderDef == null) {
        break missingId;
      }

      id = R.id.dividerLever;
      View dividerLever = ViewBindings.findChildViewById(rootView, id);
      if (dividerLever == null) {
        break missingId;
      }

      id = R.id.dividerSymbol;
      View dividerSymbol = ViewBindings.findChildViewById(rootView, id);
      if (dividerSymbol == null) {
        break missingId;
      }

      id = R.id.dividerTrailingStopLoss;
      View dividerTrailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (dividerTrailingStopLoss == null) {
        break missingId;
      }

      id = R.id.flCommit;
      FrameLayout commitLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitLayout == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder;
      ImageView placeHolderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderImage == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llLotTip;
      LinearLayout lotTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotTipLayout == null) {
        break missingId;
      }

      id = R.id.mlpvLotView;
      MiLotInputView lotView = ViewBindings.findChildViewById(rootView, id);
      if (lotView == null) {
        break missingId;
      }

      // mlvLeverage, tvAvailBalanceDesc, tvCurrentPriceDesc, tvMaintenanceMarginDesc,
      // tvOrderPriceDesc and tvQuantityDesc are likewise required only as a presence check.
      id = R.id.mlvLeverage;
      ZalnotixLeverageView mlvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (mlvLeverage == null) {
        break missingId;
      }

      id = R.id.mpvPendingPriceView;
      MiPriceInputView pendingPriceView = ViewBindings.findChildViewById(rootView, id);
      if (pendingPriceView == null) {
        break missingId;
      }

      id = R.id.ovHeader;
      OrderHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.pendingExpireView;
      TradeTimeSettingView pendingExpireView = ViewBindings.findChildViewById(rootView, id);
      if (pendingExpireView == null) {
        break missingId;
      }

      id = R.id.plTipView;
      ProfitLossTipView profitLossTipView = ViewBindings.findChildViewById(rootView, id);
      if (profitLossTipView == null) {
        break missingId;
      }

      id = R.id.svScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchPendingExpire;
      ZalnotixSwitchLayout pendingExpireSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pendingExpireSwitch == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAvailBalance;
      MonospacedTextView availBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (availBalanceText == null) {
        break missingId;
      }

      id = R.id.tvAvailBalanceDesc;
      TextView tvAvailBalanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailBalanceDesc == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tvCurrentLever;
      MonospacedTextView currentLeverText = ViewBindings.findChildViewById(rootView, id);
      if (currentLeverText == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView currentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceText == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceDesc;
      TextView tvCurrentPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvLeverLabel;
      TextView leverLabelText = ViewBindings.findChildViewById(rootView, id);
      if (leverLabelText == null) {
        break missingId;
      }

      id = R.id.tvLotPop;
      TextView lotPopText = ViewBindings.findChildViewById(rootView, id);
      if (lotPopText == null) {
        break missingId;
      }

      // tvMaintenanceMarginDesc is checked here but not stored.
      id = R.id.tvMaintenanceMarginDesc;
      TextView tvMaintenanceMarginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceMarginDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      MonospacedTextView orderPriceText = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceText == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceDesc;
      TextView tvOrderPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvPendingPriceDesc;
      TextView pendingPriceDescText = ViewBindings.findChildViewById(rootView, id);
      if (pendingPriceDescText == null) {
        break missingId;
      }

      id = R.id.tvQuantityDesc;
      TextView tvQuantityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityDesc == null) {
        break missingId;
      }

      id = R.id.tvQuantityDescTip;
      ImageView quantityDescTipImage = ViewBindings.findChildViewById(rootView, id);
      if (quantityDescTipImage == null) {
        break missingId;
      }

      id = R.id.tvRealMMargin;
      MonospacedTextView realMarginText = ViewBindings.findChildViewById(rootView, id);
      if (realMarginText == null) {
        break missingId;
      }

      id = R.id.settingContainer;
      LinearLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.layoutTpSlTrailLoss;
      LinearLayout layoutTpSlTrailLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutTpSlTrailLoss == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The argument order here must match the
      // constructor's parameter order exactly. dividerLever fills the leverDivider field.
      return new ActivityEditPendingOrderBinding((ConstraintLayout) rootView, dividerLever,
          commitLayout, placeHolderImage, lotTipLayout, lotView, pendingPriceView, headerView,
          pendingExpireView, profitLossTipView, scrollView, pendingExpireSwitch, titleView,
          availBalanceText, commitText, currentLeverText, currentPriceText, leverLabelText,
          lotPopText, orderPriceText, pendingPriceDescText, quantityDescTipImage, realMarginText,
          settingContainer, layoutTpSlTrailLoss);
    }
    // getResourceName returns the package:type/entry name. For example, if tvLotPop were missing,
    // the message would end in id/tvLotPop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
