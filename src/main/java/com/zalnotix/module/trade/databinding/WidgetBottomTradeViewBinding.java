/*
 * Binds the views of a bottom trade panel layout to typed fields, so callers can reach its buy and
 * sell buttons, lot input, leverage and margin views without their own lookups. The static inflate
 * adds the layout's views under a given parent and then hands that parent to bind. bind looks up
 * each required ID in turn and builds the binding only when every one is found. A missing view
 * stops the lookups at once and ends in a NullPointerException naming the resource. Instances only
 * hold references and keep no other state.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ExpandFoldLayout;
import com.zalnotix.module.trade.widgets.MiLotInputView;
import com.zalnotix.module.trade.widgets.ZalnotixLeverageView;
import com.zalnotix.module.trade.widgets.RewardOptionsView;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding stays tied
 * to the view tree it was built from.
 */
public final class WidgetBottomTradeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final View dividerRewardOption;

  @NonNull
  public final ExpandFoldLayout eflOrder;

  @NonNull
  public final Group groupOperation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMaintenanceMarginDesc;

  @NonNull
  public final LinearLayout llLotTip;

  @NonNull
  public final ConstraintLayout llTrade;

  @NonNull
  public final MiLotInputView mlpvLotView;

  @NonNull
  public final ZalnotixLeverageView mlvLeverage;

  @NonNull
  public final RewardOptionsView rovRewardOptions;

  @NonNull
  public final TextView switchDefOrAdvanceTv;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCurrentLever;

  @NonNull
  public final TextView tvLeverLabel;

  @NonNull
  public final TextView tvLotPop;

  @NonNull
  public final TextView tvMaintenanceMarginDesc;

  @NonNull
  public final MonospacedTextView tvOperation;

  @NonNull
  public final TextView tvOperationLabel;

  @NonNull
  public final TextView tvQuantityDesc;

  @NonNull
  public final TextView tvRealMMargin;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final View viewHeadTouch;

  /**
   * When the binding comes from inflate, this is the parent that received the layout rather than a
   * view from the layout itself, because bind is given that parent.
   */
  @NonNull
  public final View root;

  /**
   * Takes one argument per stored field, in the order bind passes them; views that bind only
   * checks for, such as the barrier and the head images, have no parameter.
   */
  public WidgetBottomTradeViewBinding(@NonNull View rootView, @NonNull ConstraintLayout cslContent,
      @NonNull View dividerRewardOption, @NonNull ExpandFoldLayout eflOrder,
      @NonNull Group groupOperation, @NonNull ImageView ivClose,
      @NonNull ImageView ivMaintenanceMarginDesc, @NonNull LinearLayout llLotTip,
      @NonNull ConstraintLayout llTrade, @NonNull MiLotInputView mlpvLotView,
      @NonNull ZalnotixLeverageView mlvLeverage, @NonNull RewardOptionsView rovRewardOptions,
      @NonNull TextView switchDefOrAdvanceTv, @NonNull TextView tvBuy,
      @NonNull TextView tvCurrentLever, @NonNull TextView tvLeverLabel, @NonNull TextView tvLotPop,
      @NonNull TextView tvMaintenanceMarginDesc, @NonNull MonospacedTextView tvOperation,
      @NonNull TextView tvOperationLabel,
      @NonNull TextView tvQuantityDesc, @NonNull TextView tvRealMMargin, @NonNull TextView tvSell,
      @NonNull View viewHeadTouch) {
    // Stores references only; no view is copied or configured here, so listeners and text are left
    // to whoever holds the binding.
    this.root = rootView;
    this.cslContent = cslContent;
    this.dividerRewardOption = dividerRewardOption;
    this.eflOrder = eflOrder;
    this.groupOperation = groupOperation;
    this.ivClose = ivClose;
    this.ivMaintenanceMarginDesc = ivMaintenanceMarginDesc;
    this.llLotTip = llLotTip;
    this.llTrade = llTrade;
    this.mlpvLotView = mlpvLotView;
    this.mlvLeverage = mlvLeverage;
    this.rovRewardOptions = rovRewardOptions;
    this.switchDefOrAdvanceTv = switchDefOrAdvanceTv;
    this.tvBuy = tvBuy;
    this.tvCurrentLever = tvCurrentLever;
    this.tvLeverLabel = tvLeverLabel;
    this.tvLotPop = tvLotPop;
    this.tvMaintenanceMarginDesc = tvMaintenanceMarginDesc;
    this.tvOperation = tvOperation;
    this.tvOperationLabel = tvOperationLabel;
    this.tvQuantityDesc = tvQuantityDesc;
    this.tvRealMMargin = tvRealMMargin;
    this.tvSell = tvSell;
    this.viewHeadTouch = viewHeadTouch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WidgetBottomTradeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime for Java callers, so this check fails fast with
    // the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why the following bind
    // searches parent rather than a returned view.
    inflater.inflate(R.layout.widget_bottom_trade_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBottomTradeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on failure id still holds the ID that was not
    // found, and the break skips straight to the error code after the block.
    missingId: {
      // The barrier, the dividerLever and dividerOperation views and the two head images must be
      // present but are not kept in fields, so a layout without them fails here even though the
      // binding exposes no field for them.
      id = R.id.barrierLever;
      // The generic result is cast to the declared local type, so a view of another class under
      // this ID throws ClassCastException rather than returning null.
      Barrier barrierLever = ViewBindings.findChildViewById(rootView, id);
      if (barrierLever == null) {
        break missingId;
      }

      id = R.id.cslContent;
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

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

      id = R.id.eflOrder;
      ExpandFoldLayout eflOrder = ViewBindings.findChildViewById(rootView, id);
      if (eflOrder == null) {
        break missingId;
      }

      id = R.id.groupOperation;
      Group groupOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupOperation == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeadBar;
      ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBar == null) {
        break missingId;
      }

      id = R.id.ivHeadShadow;
      ImageView ivHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadShadow == null) {
        break missingId;
      }

      id = R.id.ivMaintenanceMarginDesc;
      ImageView ivMaintenanceMarginDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceMarginDesc == null) {
        break missingId;
      }

      id = R.id.llLotTip;
      LinearLayout llLotTip = ViewBindings.findChildViewById(rootView, id);
      if (llLotTip == null) {
        break missingId;
      }

      id = R.id.llTrade;
      ConstraintLayout llTrade = ViewBindings.findChildViewById(rootView, id);
      if (llTrade == null) {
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

      id = R.id.rovRewardOptions;
      RewardOptionsView rovRewardOptions = ViewBindings.findChildViewById(rootView, id);
      if (rovRewardOptions == null) {
        break missingId;
      }

      id = R.id.switchDefOrAdvanceTv;
      TextView switchDefOrAdvanceTv = ViewBindings.findChildViewById(rootView, id);
      if (switchDefOrAdvanceTv == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCurrentLever;
      TextView tvCurrentLever = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLever == null) {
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

      id = R.id.tvRealMMargin;
      TextView tvRealMMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMMargin == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing several views reports only the first one in
      // this order, for example barrierLever before tvBuy.
      id = R.id.viewHeadTouch;
      View viewHeadTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadTouch == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the arguments must follow the constructor's
      // parameter order, since many adjacent parameters share the TextView type and a swap would
      // still compile.
      return new WidgetBottomTradeViewBinding((View) rootView, cslContent, dividerRewardOption,
          eflOrder, groupOperation, ivClose, ivMaintenanceMarginDesc, llLotTip, llTrade,
          mlpvLotView, mlvLeverage, rovRewardOptions, switchDefOrAdvanceTv, tvBuy, tvCurrentLever,
          tvLeverLabel, tvLotPop, tvMaintenanceMarginDesc, tvOperation, tvOperationLabel,
          tvQuantityDesc, tvRealMMargin, tvSell, viewHeadTouch);
    }
    // Example: if tvSell is absent, id is R.id.tvSell at the break, getResourceName turns it into
    // its full resource name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
