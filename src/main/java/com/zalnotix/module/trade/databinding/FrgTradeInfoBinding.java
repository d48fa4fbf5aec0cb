/*
 * Holds typed references to the child views of the frg_trade_info layout, so callers can fill in
 * the trade details without looking views up again. inflate builds the view tree from that layout,
 * may attach it to a parent, and then hands the root to bind. bind finds each required child by id
 * in a fixed order. If one is missing, it throws with that id's resource name; otherwise it passes
 * the views it found to the constructor. An instance keeps no state beyond those final references,
 * and the layout root must be a ConstraintLayout because bind casts it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;

/**
 * Field names match the layout ids in camel case, so tv_info_lot_size becomes tvInfoLotSize.
 * Renaming an id in the layout means changing the R.id lookup in bind, the constructor parameter
 * and the field together.
 */
public final class FrgTradeInfoBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references in
   * the layout, not to one child.
   */
  @NonNull
  public final Group clOvernightFundingDetail;

  /**
   * bind only finds this list by id; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCompanyEvents;

  @NonNull
  public final TextView tvCurrentTradingSession;

  /**
   * Declared as ContentTextView, like several of the session and funding labels. bind's lookup
   * assigns into this type, so if the layout declares a plain TextView for tv_desc, bind throws
   * ClassCastException.
   */
  @NonNull
  public final ContentTextView tvDesc;

  @NonNull
  public final TextView tvDynamicSpread;

  @NonNull
  public final ContentTextView tvInfoCurrentTradingCession;

  @NonNull
  public final TextView tvInfoDynamicSpread;

  @NonNull
  public final TextView tvInfoLeverage;

  @NonNull
  public final TextView tvInfoLotSize;

  @NonNull
  public final TextView tvInfoMaxTradePosition;

  @NonNull
  public final ContentTextView tvInfoNextTradingSession;

  @NonNull
  public final TextView tvInfoOvernightFunding;

  @NonNull
  public final TextView tvInfoPriceCurrency;

  @NonNull
  public final TextView tvInfoPriceCurrencyValue;

  @NonNull
  public final TextView tvInfoSingleTradeQuantity;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvLotSize;

  @NonNull
  public final TextView tvMaxTradePosition;

  @NonNull
  public final TextView tvNextTradingSession;

  @NonNull
  public final ContentTextView tvOvernightFundingBuy;

  /**
   * A MonospacedTextView, as is tvOvernightFundingSellValue. The layout must declare that type or
   * a subclass for the id, or the assignment in bind fails.
   */
  @NonNull
  public final MonospacedTextView tvOvernightFundingBuyValue;

  @NonNull
  public final TextView tvOvernightFundingFrom;

  @NonNull
  public final TextView tvOvernightFundingNone;

  @NonNull
  public final ContentTextView tvOvernightFundingSell;

  @NonNull
  public final MonospacedTextView tvOvernightFundingSellValue;

  @NonNull
  public final TextView tvOvernightFundingTime;

  @NonNull
  public final ContentTextView tvSingleTradeQuantity;

  @NonNull
  public final TextView tvTradeSessionDesc;

  public FrgTradeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group clOvernightFundingDetail, @NonNull RecyclerView rvCompanyEvents,
      @NonNull TextView tvCurrentTradingSession, @NonNull ContentTextView tvDesc,
      @NonNull TextView tvDynamicSpread,
      @NonNull ContentTextView tvInfoCurrentTradingCession,
      @NonNull TextView tvInfoDynamicSpread, @NonNull TextView tvInfoLeverage,
      @NonNull TextView tvInfoLotSize, @NonNull TextView tvInfoMaxTradePosition,
      @NonNull ContentTextView tvInfoNextTradingSession, @NonNull TextView tvInfoOvernightFunding,
      @NonNull TextView tvInfoPriceCurrency, @NonNull TextView tvInfoPriceCurrencyValue,
      @NonNull TextView tvInfoSingleTradeQuantity, @NonNull TextView tvLeverage,
      @NonNull TextView tvLotSize, @NonNull TextView tvMaxTradePosition,
      @NonNull TextView tvNextTradingSession, @NonNull ContentTextView tvOvernightFundingBuy,
      @NonNull MonospacedTextView tvOvernightFundingBuyValue,
      @NonNull TextView tvOvernightFundingFrom, @NonNull TextView tvOvernightFundingNone,
      @NonNull ContentTextView tvOvernightFundingSell,
      @NonNull MonospacedTextView tvOvernightFundingSellValue,
      @NonNull TextView tvOvernightFundingTime, @NonNull ContentTextView tvSingleTradeQuantity,
      @NonNull TextView tvTradeSessionDesc) {
    // Every field is final, so these references never change after construction. A new view needs
    // a field, a parameter and an assignment here.
    this.rootView = rootView;
    this.clOvernightFundingDetail = clOvernightFundingDetail;
    this.rvCompanyEvents = rvCompanyEvents;
    this.tvCurrentTradingSession = tvCurrentTradingSession;
    this.tvDesc = tvDesc;
    this.tvDynamicSpread = tvDynamicSpread;
    this.tvInfoCurrentTradingCession = tvInfoCurrentTradingCession;
    this.tvInfoDynamicSpread = tvInfoDynamicSpread;
    this.tvInfoLeverage = tvInfoLeverage;
    this.tvInfoLotSize = tvInfoLotSize;
    this.tvInfoMaxTradePosition = tvInfoMaxTradePosition;
    this.tvInfoNextTradingSession = tvInfoNextTradingSession;
    this.tvInfoOvernightFunding = tvInfoOvernightFunding;
    this.tvInfoPriceCurrency = tvInfoPriceCurrency;
    this.tvInfoPriceCurrencyValue = tvInfoPriceCurrencyValue;
    this.tvInfoSingleTradeQuantity = tvInfoSingleTradeQuantity;
    this.tvLeverage = tvLeverage;
    this.tvLotSize = tvLotSize;
    this.tvMaxTradePosition = tvMaxTradePosition;
    this.tvNextTradingSession = tvNextTradingSession;
    this.tvOvernightFundingBuy = tvOvernightFundingBuy;
    this.tvOvernightFundingBuyValue = tvOvernightFundingBuyValue;
    this.tvOvernightFundingFrom = tvOvernightFundingFrom;
    this.tvOvernightFundingNone = tvOvernightFundingNone;
    this.tvOvernightFundingSell = tvOvernightFundingSell;
    this.tvOvernightFundingSellValue = tvOvernightFundingSellValue;
    this.tvOvernightFundingTime = tvOvernightFundingTime;
    this.tvSingleTradeQuantity = tvSingleTradeQuantity;
    this.tvTradeSessionDesc = tvTradeSessionDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root on every call: the view that inflate created or that bind received.
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are built for a container and the root is attached
   * nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FrgTradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * without a check.
   */
  @NonNull
  public static FrgTradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to that
    // parent without attaching. Whether to attach is then decided by the flag below.
    View root = inflater.inflate(R.layout.frg_trade_info, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a required child is missing, the root is already attached
      // when bind throws.
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so the id checks live in one place.
    return bind(root);
  }

  /**
   * Accepts any view that is already inflated, provided the views below it carry every required
   * id. ViewBindings.findChildViewById searches beneath rootView for each id.
   */
  @NonNull
  public static FrgTradeInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups stop at the first failure, so each call reports only one missing id. For example,
    // with tv_desc and tv_leverage both absent, the error names tv_desc because it is checked
    // earlier.
    missingId: {
      // bind succeeds only if this Barrier is present, even though no field keeps it.
      id = R.id.barrierOverNight;
      Barrier barrierOverNight = ViewBindings.findChildViewById(rootView, id);
      if (barrierOverNight == null) {
        break missingId;
      }

      // The Group's id is snake_case, while its field is camelCase.
      id = R.id.cl_overnight_funding_detail;
      Group clOvernightFundingDetail = ViewBindings.findChildViewById(rootView, id);
      if (clOvernightFundingDetail == null) {
        break missingId;
      }

      id = R.id.rvCompanyEvents;
      RecyclerView rvCompanyEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyEvents == null) {
        break missingId;
      }

      id = R.id.tv_current_trading_session;
      TextView tvCurrentTradingSession = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTradingSession == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ContentTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_spread;
      TextView tvDynamicSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicSpread == null) {
        break missingId;
      }

      id = R.id.tv_info_current_trading_cession;
      ContentTextView tvInfoCurrentTradingCession = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCurrentTradingCession == null) {
        break missingId;
      }

      id = R.id.tv_info_dynamic_spread;
      TextView tvInfoDynamicSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDynamicSpread == null) {
        break missingId;
      }

      id = R.id.tv_info_leverage;
      TextView tvInfoLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLeverage == null) {
        break missingId;
      }

      id = R.id.tv_info_lot_size;
      TextView tvInfoLotSize = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLotSize == null) {
        break missingId;
      }

      id = R.id.tv_info_max_trade_position;
      TextView tvInfoMaxTradePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMaxTradePosition == null) {
        break missingId;
      }

      id = R.id.tv_info_next_trading_session;
      ContentTextView tvInfoNextTradingSession = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNextTradingSession == null) {
        break missingId;
      }

      id = R.id.tv_info_overnight_funding;
      TextView tvInfoOvernightFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOvernightFunding == null) {
        break missingId;
      }

      id = R.id.tv_info_price_currency;
      TextView tvInfoPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPriceCurrency == null) {
        break missingId;
      }

      id = R.id.tv_info_price_currency_value;
      TextView tvInfoPriceCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPriceCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tv_info_single_trade_quantity;
      TextView tvInfoSingleTradeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSingleTradeQuantity == null) {
        break missingId;
      }

      // Required like the rest: a layout without tvInfoTitle fails here, although only its
      // presence is checked.
      id = R.id.tvInfoTitle;
      BoldTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      // The same presence-only rule applies to tv_leverage_adjust; its local variable is not
      // passed on.
      id = R.id.tv_leverage_adjust;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_lot_size;
      TextView tvLotSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLotSize == null) {
        break missingId;
      }

      id = R.id.tv_max_trade_position;
      TextView tvMaxTradePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTradePosition == null) {
        break missingId;
      }

      id = R.id.tv_next_trading_session;
      TextView tvNextTradingSession = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTradingSession == null) {
        break missingId;
      }

      id = R.id.tv_overnight_funding_buy;
      ContentTextView tvOvernightFundingBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightFundingBuy == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase and snake_case, as tv_overnight_funding_buy and
      // tvOvernightFundingBuyValue show. Each R.id name must be copied from the layout, not
      // derived from the field name.
      id = R.id.tvOvernightFundingBuyValue;
      MonospacedTextView tvOvernightFundingBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightFundingBuyValue == null) {
        break missingId;
      }

      id = R.id.tv_overnight_funding_from;
      TextView tvOvernightFundingFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightFundingFrom == null) {
        break missingId;
      }

      id = R.id.tv_overnight_funding_none;
      TextView tvOvernightFundingNone = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightFundingNone == null) {
        break missingId;
      }

      id = R.id.tv_overnight_funding_sell;
      ContentTextView tvOvernightFundingSell = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightFundingSell == null) {
        break missingId;
      }

      id = R.id.tvOvernightFundingSellValue;
      MonospacedTextView tvOvernightFundingSellValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightFundingSellValue == null) {
        break missingId;
      }

      id = R.id.tv_overnight_funding_time;
      TextView tvOvernightFundingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightFundingTime == null) {
        break missingId;
      }

      id = R.id.tv_single_trade_quantity;
      ContentTextView tvSingleTradeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTradeQuantity == null) {
        break missingId;
      }

      // This is the last of 31 lookups. Three of them (barrierOverNight, tvInfoTitle,
      // tv_leverage_adjust) feed no field, which leaves 28 child fields plus the root.
      id = R.id.tvTradeSessionDesc;
      TextView tvTradeSessionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSessionDesc == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeed. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout, which is a different failure from the missing-view error.
      return new FrgTradeInfoBinding((ConstraintLayout) rootView, clOvernightFundingDetail,
          rvCompanyEvents, tvCurrentTradingSession, tvDesc, tvDynamicSpread,
          tvInfoCurrentTradingCession, tvInfoDynamicSpread, tvInfoLeverage, tvInfoLotSize,
          tvInfoMaxTradePosition, tvInfoNextTradingSession, tvInfoOvernightFunding,
          tvInfoPriceCurrency, tvInfoPriceCurrencyValue, tvInfoSingleTradeQuantity, tvLeverage,
          tvLotSize, tvMaxTradePosition, tvNextTradingSession, tvOvernightFundingBuy,
          tvOvernightFundingBuyValue, tvOvernightFundingFrom, tvOvernightFundingNone,
          tvOvernightFundingSell, tvOvernightFundingSellValue, tvOvernightFundingTime,
          tvSingleTradeQuantity, tvTradeSessionDesc);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, so a missing
    // tv_desc yields a message ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout that lacks a
    // required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
