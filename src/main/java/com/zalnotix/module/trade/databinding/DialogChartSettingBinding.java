/*
 * Binds the dialog_chart_setting layout but exposes only its ConstraintLayout root. bind still
 * looks up twenty-five children by id, in a fixed order. It throws a NullPointerException naming
 * the first child that is absent, so binding also checks that the layout contains all of them.
 * None of the children are kept after the check, so a child can only be reached from getRoot.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ChartRadioImageView;

public final class DialogChartSettingBinding implements ViewBinding {
  /**
   * The only field; children are checked in bind but not kept.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the root alone, so constructing a binding directly skips every child check that bind
   * performs.
   */
  public DialogChartSettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChartSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChartSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. The optional parent only shapes
    // its layout params, and attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_chart_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChartSettingBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.candleIv;
      // The generic lookup takes its type from the variable, so an id bound to a different class
      // fails with ClassCastException, not with the missing-id message.
      ChartRadioImageView candleIv = ViewBindings.findChildViewById(rootView, id);
      if (candleIv == null) {
        break missingId;
      }

      id = R.id.chartSettingTv;
      TextView chartSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (chartSettingTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Ids are checked in the order written here, not in layout order. If both ivChartHightArrow
      // and ivRedTrade are absent, only ivChartHightArrow is reported.
      id = R.id.ivChartHightArrow;
      ImageView ivChartHightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChartHightArrow == null) {
        break missingId;
      }

      id = R.id.ivHightRedDot;
      ImageView ivHightRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivHightRedDot == null) {
        break missingId;
      }

      id = R.id.ivIndicatorArrow;
      ImageView ivIndicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorArrow == null) {
        break missingId;
      }

      id = R.id.ivQuotationArrow;
      ImageView ivQuotationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotationArrow == null) {
        break missingId;
      }

      id = R.id.ivRedChart;
      ImageView ivRedChart = ViewBindings.findChildViewById(rootView, id);
      if (ivRedChart == null) {
        break missingId;
      }

      id = R.id.ivRedIndicator;
      ImageView ivRedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivRedIndicator == null) {
        break missingId;
      }

      id = R.id.ivRedTrade;
      ImageView ivRedTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTrade == null) {
        break missingId;
      }

      id = R.id.ivTradeArrow;
      ImageView ivTradeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeArrow == null) {
        break missingId;
      }

      id = R.id.lineIv;
      // lineIv, mountainIv and candleIv share the ChartRadioImageView type, so all three ids must
      // map to that widget class.
      ChartRadioImageView lineIv = ViewBindings.findChildViewById(rootView, id);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.mountainIv;
      ChartRadioImageView mountainIv = ViewBindings.findChildViewById(rootView, id);
      if (mountainIv == null) {
        break missingId;
      }

      id = R.id.rlChartHightSet;
      // Any view under the four rl ids must be a RelativeLayout for its assignment to succeed.
      RelativeLayout rlChartHightSet = ViewBindings.findChildViewById(rootView, id);
      if (rlChartHightSet == null) {
        break missingId;
      }

      id = R.id.rlChartSetting;
      RelativeLayout rlChartSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlChartSetting == null) {
        break missingId;
      }

      id = R.id.rlIndicatorSet;
      RelativeLayout rlIndicatorSet = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicatorSet == null) {
        break missingId;
      }

      id = R.id.rlTradeSetting;
      RelativeLayout rlTradeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlTradeSetting == null) {
        break missingId;
      }

      id = R.id.space;
      // android.widget.Space draws nothing; here only its presence is required.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tradeSettingTv;
      TextView tradeSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeSettingTv == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      // tvBuyPrice and tvSellPrice are the only BoldTextView lookups in this method, so a view of
      // another class under either id fails its assignment.
      BoldTextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvChartHightSet;
      TextView tvChartHightSet = ViewBindings.findChildViewById(rootView, id);
      if (tvChartHightSet == null) {
        break missingId;
      }

      id = R.id.tvIndicatorSet;
      TextView tvIndicatorSet = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorSet == null) {
        break missingId;
      }

      id = R.id.tvPriceDisplay;
      TextView tvPriceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDisplay == null) {
        break missingId;
      }

      id = R.id.tvSellPrice;
      BoldTextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      // Reached after all twenty-five lookups succeed; the cast then requires a ConstraintLayout
      // root.
      return new DialogChartSettingBinding((ConstraintLayout) rootView);
    }
    // id holds the failing lookup's id, for example tvSellPrice when only the last check fails.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
