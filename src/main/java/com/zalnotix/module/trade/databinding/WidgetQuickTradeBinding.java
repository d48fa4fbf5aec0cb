/*
 * Gives typed access to the quick-trade layout: an advance icon, a lot-quantity input, reward
 * options, a leverage text and two more text views. bind resolves seven child ids in a set order
 * and returns a binding that holds six of them. A missing child stops the sequence and raises an
 * exception that names it. inflate attaches the layout to a required parent and binds against that
 * parent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.MiLotInputMiniView;
import com.zalnotix.module.trade.widgets.RewardOptionsView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views it
 * was created with.
 */
public final class WidgetQuickTradeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivAdvance;

  @NonNull
  public final MiLotInputMiniView mlvQuantity;

  @NonNull
  public final RewardOptionsView rovRewardOptions;

  @NonNull
  public final DrawableTextView tvLeverage;

  @NonNull
  public final TextView tvLotTip;

  @NonNull
  public final TextView tvMMargin;

  public WidgetQuickTradeBinding(@NonNull View rootView, @NonNull ImageView ivAdvance,
      @NonNull MiLotInputMiniView mlvQuantity, @NonNull RewardOptionsView rovRewardOptions,
      @NonNull DrawableTextView tvLeverage, @NonNull TextView tvLotTip,
      @NonNull TextView tvMMargin) {
    this.rootView = rootView;
    this.ivAdvance = ivAdvance;
    this.mlvQuantity = mlvQuantity;
    this.rovRewardOptions = rovRewardOptions;
    this.tvLeverage = tvLeverage;
    this.tvLotTip = tvLotTip;
    this.tvMMargin = tvMMargin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetQuickTradeBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the error exit. Reaching the return means all seven lookups succeeded, and
    // any break leaves id set to the one that failed.
    missingId: {
      id = R.id.ivAdvance;
      ImageView ivAdvance = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvance == null) {
        break missingId;
      }

      id = R.id.mlvQuantity;
      MiLotInputMiniView mlvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (mlvQuantity == null) {
        break missingId;
      }

      id = R.id.rovRewardOptions;
      RewardOptionsView rovRewardOptions = ViewBindings.findChildViewById(rootView, id);
      if (rovRewardOptions == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      DrawableTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvLotTip;
      TextView tvLotTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLotTip == null) {
        break missingId;
      }

      id = R.id.tvMMargin;
      TextView tvMMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMMargin == null) {
        break missingId;
      }

      // tvMMarginLabel is required like the rest, so a layout without it fails here even after the
      // six stored views are found.
      id = R.id.tvMMarginLabel;
      TextView tvMMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMMarginLabel == null) {
        break missingId;
      }

      return new WidgetQuickTradeBinding(rootView, ivAdvance, mlvQuantity, rovRewardOptions,
          tvLeverage, tvLotTip, tvMMargin);
    }
    // If only tvLotTip were missing, the lookups would get past tvLeverage, stop at tvLotTip, and
    // the message would end with tvLotTip's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetQuickTradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because NonNull annotations are not enforced, and it keeps a null
    // parent from reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    View view = inflater.inflate(R.layout.widget_quick_trade, parent);
    return bind(view);
  }
}
