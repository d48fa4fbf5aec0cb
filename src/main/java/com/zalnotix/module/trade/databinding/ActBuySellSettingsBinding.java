/*
 * Wraps the inflated act_buy_sell_settings layout and holds typed references to its views. Both
 * inflate overloads build the view tree without attaching it, add it to the parent only when
 * asked, and then pass it to bind. bind can also be called directly on a tree inflated elsewhere.
 * It resolves every required id under the root before the constructor runs, so a binding exists
 * only when all those views were found. The first absent id ends binding with a
 * NullPointerException that names it, and getRoot returns the LinearLayout the binding was built
 * from.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;

/**
 * Every field is final and assigned once in the constructor, so a constructed instance always
 * holds the full set of views.
 */
public final class ActBuySellSettingsBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the passed root to LinearLayout, so the root must be
   * one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivGreenUpCheck;

  @NonNull
  public final ImageView ivGreenUpRedDownDown;

  @NonNull
  public final ImageView ivGreenUpRedDownUp;

  @NonNull
  public final ImageView ivRedUpCheck;

  @NonNull
  public final ImageView ivRedUpGreenDownDown;

  @NonNull
  public final ImageView ivRedUpGreenDownUp;

  @NonNull
  public final ImageView ivSell;

  @NonNull
  public final RelativeLayout rlGreenUp;

  @NonNull
  public final RelativeLayout rlRedUp;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final RecyclerView rvSelectColors;

  @NonNull
  public final RelativeLayout tradeSettingBuy;

  @NonNull
  public final RelativeLayout tradeSettingSell;

  @NonNull
  public final TextView tvPriceDisplay;

  /**
   * Stores the views it is given without looking anything up or checking them; bind passes them in
   * field order after validating each.
   */
  public ActBuySellSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBuy,
      @NonNull ImageView ivGreenUpCheck, @NonNull ImageView ivGreenUpRedDownDown,
      @NonNull ImageView ivGreenUpRedDownUp, @NonNull ImageView ivRedUpCheck,
      @NonNull ImageView ivRedUpGreenDownDown, @NonNull ImageView ivRedUpGreenDownUp,
      @NonNull ImageView ivSell, @NonNull RelativeLayout rlGreenUp, @NonNull RelativeLayout rlRedUp,
      @NonNull NestedScrollView rootScroll, @NonNull RecyclerView rvSelectColors,
      @NonNull RelativeLayout tradeSettingBuy, @NonNull RelativeLayout tradeSettingSell,
      @NonNull TextView tvPriceDisplay) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivGreenUpCheck = ivGreenUpCheck;
    this.ivGreenUpRedDownDown = ivGreenUpRedDownDown;
    this.ivGreenUpRedDownUp = ivGreenUpRedDownUp;
    this.ivRedUpCheck = ivRedUpCheck;
    this.ivRedUpGreenDownDown = ivRedUpGreenDownDown;
    this.ivRedUpGreenDownUp = ivRedUpGreenDownUp;
    this.ivSell = ivSell;
    this.rlGreenUp = rlGreenUp;
    this.rlRedUp = rlRedUp;
    this.rootScroll = rootScroll;
    this.rvSelectColors = rvSelectColors;
    this.tradeSettingBuy = tradeSettingBuy;
    this.tradeSettingSell = tradeSettingSell;
    this.tvPriceDisplay = tvPriceDisplay;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout stored in rootView, the top of the
   * inflated tree.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBuySellSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBuySellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is handled separately below.
    View root = inflater.inflate(R.layout.act_buy_sell_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation runs after any attach, so a missing view throws while the root is already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one from inflate; the lookups search
   * rootView's children rather than matching rootView itself.
   */
  @NonNull
  public static ActBuySellSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets break skip the return and fall through to the throw, with id holding
    // the last id tried. For example, if ivSell were absent, the seven earlier lookups would
    // succeed, id would be R.id.ivSell at the break, and no later view would be searched.
    missingId: {
      id = R.id.ivBuy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivGreenUpCheck;
      ImageView ivGreenUpCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenUpCheck == null) {
        break missingId;
      }

      id = R.id.ivGreenUpRedDownDown;
      ImageView ivGreenUpRedDownDown = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenUpRedDownDown == null) {
        break missingId;
      }

      id = R.id.ivGreenUpRedDownUp;
      ImageView ivGreenUpRedDownUp = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenUpRedDownUp == null) {
        break missingId;
      }

      id = R.id.ivRedUpCheck;
      ImageView ivRedUpCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRedUpCheck == null) {
        break missingId;
      }

      id = R.id.ivRedUpGreenDownDown;
      ImageView ivRedUpGreenDownDown = ViewBindings.findChildViewById(rootView, id);
      if (ivRedUpGreenDownDown == null) {
        break missingId;
      }

      id = R.id.ivRedUpGreenDownUp;
      ImageView ivRedUpGreenDownUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRedUpGreenDownUp == null) {
        break missingId;
      }

      id = R.id.ivSell;
      ImageView ivSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSell == null) {
        break missingId;
      }

      id = R.id.rlGreenUp;
      RelativeLayout rlGreenUp = ViewBindings.findChildViewById(rootView, id);
      if (rlGreenUp == null) {
        break missingId;
      }

      id = R.id.rlRedUp;
      RelativeLayout rlRedUp = ViewBindings.findChildViewById(rootView, id);
      if (rlRedUp == null) {
        break missingId;
      }

      id = R.id.rootScroll;
      NestedScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      id = R.id.rvSelectColors;
      RecyclerView rvSelectColors = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectColors == null) {
        break missingId;
      }

      id = R.id.tradeSettingBuy;
      RelativeLayout tradeSettingBuy = ViewBindings.findChildViewById(rootView, id);
      if (tradeSettingBuy == null) {
        break missingId;
      }

      id = R.id.tradeSettingSell;
      RelativeLayout tradeSettingSell = ViewBindings.findChildViewById(rootView, id);
      if (tradeSettingSell == null) {
        break missingId;
      }

      // Apart from tvPriceDisplay, the views looked up from here on have no matching field. They
      // are checked and then dropped, but removing any of them from the layout still makes bind
      // throw.
      id = R.id.tvBuyDesc;
      TextView tvBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDesc == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvChartTradeTitle;
      // findChildViewById returns a generic type, so a view with this id but of a class other than
      // TitleView2 fails with ClassCastException here rather than at the null check.
      TitleView2 tvChartTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTradeTitle == null) {
        break missingId;
      }

      id = R.id.tvColorPrefer;
      TextView tvColorPrefer = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPrefer == null) {
        break missingId;
      }

      id = R.id.tvColorRiseFail;
      TextView tvColorRiseFail = ViewBindings.findChildViewById(rootView, id);
      if (tvColorRiseFail == null) {
        break missingId;
      }

      id = R.id.tvGreenUpRedDownUp;
      TextView tvGreenUpRedDownUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenUpRedDownUp == null) {
        break missingId;
      }

      id = R.id.tvPriceDisplay;
      TextView tvPriceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDisplay == null) {
        break missingId;
      }

      id = R.id.tvRedUpGreenDownUp;
      TextView tvRedUpGreenDownUp = ViewBindings.findChildViewById(rootView, id);
      if (tvRedUpGreenDownUp == null) {
        break missingId;
      }

      id = R.id.tvSellDesc;
      TextView tvSellDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellDesc == null) {
        break missingId;
      }

      id = R.id.tvSellPrice;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ActBuySellSettingsBinding((LinearLayout) rootView, ivBuy, ivGreenUpCheck,
          ivGreenUpRedDownDown, ivGreenUpRedDownUp, ivRedUpCheck, ivRedUpGreenDownDown,
          ivRedUpGreenDownUp, ivSell, rlGreenUp, rlRedUp, rootScroll, rvSelectColors, tradeSettingBuy,
          tradeSettingSell, tvPriceDisplay);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
