/*
 * Binds the strategy order layout to typed fields: a MiLotInputMiniView, three switch buttons with
 * their price and profit text views, label views, and a submit text view. inflate attaches the
 * layout's children to the caller's parent and calls bind on that parent. bind requires twenty-one
 * children in a fixed order and passes fifteen of them to the constructor. If any child is absent,
 * it throws and names the first missing id.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.core.widgets.ColorFundsTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.MiLotInputMiniView;

public final class WidgetStrategyOrderViewBinding implements ViewBinding {
  /**
   * Is the view given to bind; after inflate this is the caller's parent, not a view from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MiLotInputMiniView mlvQuantity;

  /**
   * Each of the three switches has a matching TextView (tvPending, tvStopLoss, tvTakeProfit) that
   * bind requires but the binding does not keep.
   */
  @NonNull
  public final RTLCompatSwitchButton switchPending;

  @NonNull
  public final RTLCompatSwitchButton switchStopLoss;

  @NonNull
  public final RTLCompatSwitchButton switchTakeProfit;

  @NonNull
  public final TextView tvLotTip;

  @NonNull
  public final TextView tvPendingPrice;

  @NonNull
  public final TextView tvPendingPriceLabel;

  @NonNull
  public final TextView tvQuantityLabel;

  @NonNull
  public final TextView tvStopLossPrice;

  @NonNull
  public final TextView tvStopLossProfitLabel;

  /**
   * Both profit values are looked up as ColorFundsTextView, so the views under these ids must be
   * that class or bind's cast fails.
   */
  @NonNull
  public final ColorFundsTextView tvStopLossProfitValue;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTakeProfitPrice;

  @NonNull
  public final TextView tvTakeProfitProfitLabel;

  @NonNull
  public final ColorFundsTextView tvTakeProfitProfitValue;

  /**
   * Takes the fifteen views in the same order as the fields and checks none of them. Most
   * parameters share the TextView type, so swapping two of them still compiles but wires the wrong
   * views.
   */
  public WidgetStrategyOrderViewBinding(@NonNull View rootView,
      @NonNull MiLotInputMiniView mlvQuantity, @NonNull RTLCompatSwitchButton switchPending,
      @NonNull RTLCompatSwitchButton switchStopLoss, @NonNull RTLCompatSwitchButton switchTakeProfit,
      @NonNull TextView tvLotTip, @NonNull TextView tvPendingPrice,
      @NonNull TextView tvPendingPriceLabel, @NonNull TextView tvQuantityLabel,
      @NonNull TextView tvStopLossPrice,
      @NonNull TextView tvStopLossProfitLabel,
      @NonNull ColorFundsTextView tvStopLossProfitValue, @NonNull TextView tvSubmit,
      @NonNull TextView tvTakeProfitPrice,
      @NonNull TextView tvTakeProfitProfitLabel,
      @NonNull ColorFundsTextView tvTakeProfitProfitValue) {
    this.rootView = rootView;
    this.mlvQuantity = mlvQuantity;
    this.switchPending = switchPending;
    this.switchStopLoss = switchStopLoss;
    this.switchTakeProfit = switchTakeProfit;
    this.tvLotTip = tvLotTip;
    this.tvPendingPrice = tvPendingPrice;
    this.tvPendingPriceLabel = tvPendingPriceLabel;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvStopLossPrice = tvStopLossPrice;
    this.tvStopLossProfitLabel = tvStopLossProfitLabel;
    this.tvStopLossProfitValue = tvStopLossProfitValue;
    this.tvSubmit = tvSubmit;
    this.tvTakeProfitPrice = tvTakeProfitPrice;
    this.tvTakeProfitProfitLabel = tvTakeProfitProfitLabel;
    this.tvTakeProfitProfitValue = tvTakeProfitProfitValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStrategyOrderViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the listed order, dividers first. For example, if both dividerQuantity and
    // tvSubmit are missing, the break happens at dividerQuantity and the message names only that
    // id.
    missingId: {
      // The three dividers are checked for presence only and are not passed to the constructor.
      id = R.id.dividerQuantity;
      View dividerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dividerQuantity == null) {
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

      id = R.id.mlvQuantity;
      // Each assignment casts the found view to its declared type, so an id used on a different
      // widget class ends in ClassCastException, not the missing-view message.
      MiLotInputMiniView mlvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (mlvQuantity == null) {
        break missingId;
      }

      id = R.id.switchPending;
      RTLCompatSwitchButton switchPending = ViewBindings.findChildViewById(rootView, id);
      if (switchPending == null) {
        break missingId;
      }

      id = R.id.switchStopLoss;
      RTLCompatSwitchButton switchStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (switchStopLoss == null) {
        break missingId;
      }

      id = R.id.switchTakeProfit;
      RTLCompatSwitchButton switchTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (switchTakeProfit == null) {
        break missingId;
      }

      id = R.id.tvLotTip;
      TextView tvLotTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLotTip == null) {
        break missingId;
      }

      // tvPending, like tvStopLoss and tvTakeProfit below, must exist but is dropped after the
      // check.
      id = R.id.tvPending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvPendingPrice;
      TextView tvPendingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPrice == null) {
        break missingId;
      }

      id = R.id.tvPendingPriceLabel;
      TextView tvPendingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantityLabel;
      TextView tvQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tvStopLoss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tvStopLossPrice;
      TextView tvStopLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossPrice == null) {
        break missingId;
      }

      id = R.id.tvStopLossProfitLabel;
      TextView tvStopLossProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossProfitLabel == null) {
        break missingId;
      }

      id = R.id.tvStopLossProfitValue;
      ColorFundsTextView tvStopLossProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossProfitValue == null) {
        break missingId;
      }

      // tvSubmit is only required to be a TextView; any listener on it has to be attached by the
      // code that holds this binding.
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTakeProfit;
      TextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitPrice;
      TextView tvTakeProfitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitPrice == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitProfitLabel;
      TextView tvTakeProfitProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitProfitLabel == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitProfitValue;
      ColorFundsTextView tvTakeProfitProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitProfitValue == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Adding a field means adding
      // its lookup above, a constructor parameter, and an argument in the matching position.
      return new WidgetStrategyOrderViewBinding(rootView,
          mlvQuantity, switchPending, switchStopLoss, switchTakeProfit, tvLotTip,
          tvPendingPrice, tvPendingPriceLabel, tvQuantityLabel,
          tvStopLossPrice, tvStopLossProfitLabel, tvStopLossProfitValue, tvSubmit,
          tvTakeProfitPrice, tvTakeProfitProfitLabel, tvTakeProfitProfitValue);
    }
    // id holds the value set just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetStrategyOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so a null parent is caught here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Children are attached to parent before bind runs, so if bind throws they remain in parent.
    inflater.inflate(R.layout.widget_strategy_order_view, parent);
    return bind(parent);
  }
}
