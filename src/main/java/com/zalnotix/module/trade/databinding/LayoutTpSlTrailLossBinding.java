/*
 * Binds the take-profit, stop-loss and trailing stop panel, which is inflated directly into a
 * caller's parent. inflate adds the layout's views to that parent and hands the parent to bind.
 * bind looks up ten required children in a fixed order and either builds the binding from all of
 * them or throws for the first one that is absent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.MiProfitLossView;
import com.zalnotix.module.trade.widgets.MiTrailingStopInputView;
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout;

/**
 * Binding for a layout inflated straight into a parent. Two dividers, two profit/loss views, the
 * trailing stop input, three switches and the two tips shown while take-profit/stop-loss are off
 * are all required and exposed as fields.
 */
public final class LayoutTpSlTrailLossBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The two dividers are typed as plain View, so a view of any type under these ids satisfies
   * bind.
   */
  @NonNull
  public final View dividerStopLoss;

  @NonNull
  public final View dividerTakeProfit;

  @NonNull
  public final MiProfitLossView mplStopLoss;

  @NonNull
  public final MiProfitLossView mplTakeProfit;

  @NonNull
  public final MiTrailingStopInputView mtsTrailingStopPips;

  @NonNull
  public final ZalnotixSwitchLayout switchStopLoss;

  @NonNull
  public final ZalnotixSwitchLayout switchTakeProfit;

  @NonNull
  public final ZalnotixSwitchLayout switchTrailingStopLoss;

  @NonNull
  public final TextView stopLossTip;

  @NonNull
  public final TextView takeProfitTip;

  /**
   * Fields are assigned straight from the arguments without checks; bind is what guarantees that
   * every one of them is non-null.
   */
  public LayoutTpSlTrailLossBinding(@NonNull View rootView, @NonNull View dividerStopLoss,
      @NonNull View dividerTakeProfit, @NonNull MiProfitLossView mplStopLoss,
      @NonNull MiProfitLossView mplTakeProfit,
      @NonNull MiTrailingStopInputView mtsTrailingStopPips,
      @NonNull ZalnotixSwitchLayout switchStopLoss, @NonNull ZalnotixSwitchLayout switchTakeProfit,
      @NonNull ZalnotixSwitchLayout switchTrailingStopLoss, @NonNull TextView stopLossTip,
      @NonNull TextView takeProfitTip) {
    this.rootView = rootView;
    this.dividerStopLoss = dividerStopLoss;
    this.dividerTakeProfit = dividerTakeProfit;
    this.mplStopLoss = mplStopLoss;
    this.mplTakeProfit = mplTakeProfit;
    this.mtsTrailingStopPips = mtsTrailingStopPips;
    this.switchStopLoss = switchStopLoss;
    this.switchTakeProfit = switchTakeProfit;
    this.switchTrailingStopLoss = switchTrailingStopLoss;
    this.stopLossTip = stopLossTip;
    this.takeProfitTip = takeProfitTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpSlTrailLossBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent must be non-null; the inflated views join parent, and parent becomes the root that
    // bind checks and stores.
    inflater.inflate(R.layout.layout_tp_sl_trail_loss, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTpSlTrailLossBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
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

      id = R.id.mplStopLoss;
      // The generic lookup is cast to the declared type on assignment, so a view of another type
      // under this id throws ClassCastException rather than counting as missing.
      MiProfitLossView mplStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (mplStopLoss == null) {
        break missingId;
      }

      id = R.id.mplTakeProfit;
      MiProfitLossView mplTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (mplTakeProfit == null) {
        break missingId;
      }

      id = R.id.mtsTrailingStopPips;
      MiTrailingStopInputView mtsTrailingStopPips = ViewBindings.findChildViewById(rootView, id);
      if (mtsTrailingStopPips == null) {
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

      // The tip fields are named stopLossTip and takeProfitTip, but their ids are tvStopLossTip
      // and tvTakeProfitTip, so an error message reports the tv-prefixed names.
      id = R.id.tvStopLossTip;
      TextView stopLossTip = ViewBindings.findChildViewById(rootView, id);
      if (stopLossTip == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitTip;
      TextView takeProfitTip = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitTip == null) {
        break missingId;
      }

      // Argument order must match the constructor: rootView, the two dividers, then the stop loss
      // and take profit views, the trailing stop input, the three switches and finally the two
      // tips.
      return new LayoutTpSlTrailLossBinding(rootView, dividerStopLoss, dividerTakeProfit,
          mplStopLoss, mplTakeProfit, mtsTrailingStopPips, switchStopLoss, switchTakeProfit,
          switchTrailingStopLoss, stopLossTip, takeProfitTip);
    }
    // If switchTakeProfit is absent, for example, the six earlier lookups have passed and id is
    // R.id.switchTakeProfit when this line resolves its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
