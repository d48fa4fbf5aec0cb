/*
 * Binds the price-alert screen layout to typed view references, so callers reach its views without
 * repeated lookups. Callers either call inflate, which builds the view tree and then calls bind,
 * or pass an already inflated root straight to bind. bind resolves every required child id in a
 * fixed order. It then either builds the holder with final references or throws, naming the first
 * id that did not resolve. The holder keeps no state beyond those references.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MeasuredNoScrollViewPager;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.OpenPushView;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;

/**
 * Instances never change after construction: each view reference is set once in the constructor,
 * and the root is the LinearLayout that bind casts from the inflated view.
 */
public final class ActivityPriceAlertBinding implements ViewBinding {
  /**
   * getRoot hands this out as the single View standing for the whole hierarchy.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSetRemind;

  @NonNull
  public final OpenPushView opvOpenPush;

  @NonNull
  public final RectTabLayout tabAlertType;

  @NonNull
  public final TitleView2 titleView;

  @NonNull
  public final MonospacedTextView tvCurrentPrice;

  @NonNull
  public final TextView tvCurrentPriceLabel;

  @NonNull
  public final ColorTradeTextView tvDailyChangePercent;

  @NonNull
  public final ColorTradeTextView tvDailyChangeValue;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final BoldTextView tvSymbolName;

  @NonNull
  public final MeasuredNoScrollViewPager vpAlertContent;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is non-null and comes from the same hierarchy as rootView.
   */
  public ActivityPriceAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSetRemind,
      @NonNull OpenPushView opvOpenPush, @NonNull RectTabLayout tabAlertType,
      @NonNull TitleView2 titleView, @NonNull MonospacedTextView tvCurrentPrice,
      @NonNull TextView tvCurrentPriceLabel, @NonNull ColorTradeTextView tvDailyChangePercent,
      @NonNull ColorTradeTextView tvDailyChangeValue, @NonNull TextView tvSymbol,
      @NonNull BoldTextView tvSymbolName, @NonNull MeasuredNoScrollViewPager vpAlertContent) {
    this.rootView = rootView;
    this.btnSetRemind = btnSetRemind;
    this.opvOpenPush = opvOpenPush;
    this.tabAlertType = tabAlertType;
    this.titleView = titleView;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceLabel = tvCurrentPriceLabel;
    this.tvDailyChangePercent = tvDailyChangePercent;
    this.tvDailyChangeValue = tvDailyChangeValue;
    this.tvSymbol = tvSymbol;
    this.tvSymbolName = tvSymbolName;
    this.vpAlertContent = vpAlertContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true would return parent instead
    // of the layout root. With false, parent only supplies the root's layout params, and bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.activity_price_alert, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAlertBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // Labeled block: any break skips the return and falls through to the error path below, while
    // finishing every lookup returns from inside the block, so the throw runs only for a missing
    // view.
    missingId: {
      id = R.id.btnSetRemind;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      TextView btnSetRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRemind == null) {
        break missingId;
      }

      id = R.id.opvOpenPush;
      OpenPushView opvOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (opvOpenPush == null) {
        break missingId;
      }

      id = R.id.tabAlertType;
      RectTabLayout tabAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tabAlertType == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceLabel;
      TextView tvCurrentPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvDailyChangePercent;
      ColorTradeTextView tvDailyChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangePercent == null) {
        break missingId;
      }

      // The two change-label ids are checked like every other id, so a layout without them fails
      // here.
      id = R.id.tvDailyChangePercentLabel;
      TextView tvDailyChangePercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangePercentLabel == null) {
        break missingId;
      }

      id = R.id.tvDailyChangeValue;
      ColorTradeTextView tvDailyChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangeValue == null) {
        break missingId;
      }

      id = R.id.tvDailyChangeValueLabel;
      TextView tvDailyChangeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangeValueLabel == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.vpAlertContent;
      MeasuredNoScrollViewPager vpAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (vpAlertContent == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityPriceAlertBinding((LinearLayout) rootView, btnSetRemind, opvOpenPush,
          tabAlertType, titleView, tvCurrentPrice, tvCurrentPriceLabel, tvDailyChangePercent,
          tvDailyChangeValue, tvSymbol, tvSymbolName, vpAlertContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // reads by name. Checks run top to bottom, so if both tvSymbol and vpAlertContent were absent,
    // the message names tvSymbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
