/*
 * Binds frg_tradingview_portrait to ten child views plus its ConstraintLayout root, keeping each
 * one in a field. inflate builds the tree, may attach it to a parent, and delegates to bind. bind
 * looks up each id in a fixed order, stops at the first one not found and throws with that id's
 * resource name. Field names differ from the layout ids, so the constructor maps each id-named
 * argument onto its field. Unlike the info binding, every view bind checks here is also kept.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.BottomTradeView;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;
import com.zalnotix.module.trade.widgets.NewTradeDetailTitle;
import com.zalnotix.module.trade.widgets.OperationBarView;
import com.zalnotix.module.trade.widgets.QuickTradeView;
import com.zalnotix.module.trade.widgets.RegisterMaskView;
import com.zalnotix.module.trade.widgets.SymbolOrderHead;

public final class FrgTradingviewPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomTradeView bottomTradeView;

  /**
   * The view with id flBottom is stored here. The layout must declare a LinearLayout, or a
   * subclass, for that id, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout bottomFrame;

  @NonNull
  public final InstrumentBuySellHeader buySellHeader;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final OperationBarView operationView;

  @NonNull
  public final QuickTradeView quickTradeView;

  @NonNull
  public final RegisterMaskView maskView;

  @NonNull
  public final SymbolOrderHead orderHead;

  @NonNull
  public final NewTradeDetailTitle titleView;

  @NonNull
  public final EasyBridgeWebView webView;

  /**
   * Parameter names follow the layout ids and the fields use other names. For example, btvTrade
   * becomes bottomTradeView and tvTitleView becomes titleView, so matching by name alone misleads.
   */
  public FrgTradingviewPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomTradeView btvTrade, @NonNull LinearLayout flBottom,
      @NonNull InstrumentBuySellHeader ibsBuySell, @NonNull ImageView ivBottomShadow,
      @NonNull OperationBarView operationView, @NonNull QuickTradeView qtvTrade,
      @NonNull RegisterMaskView rmvMask, @NonNull SymbolOrderHead sohOrder,
      @NonNull NewTradeDetailTitle tvTitleView, @NonNull EasyBridgeWebView webView) {
    // Each assignment pairs a parameter with its field by position in this block. Swapping two
    // parameters of the same type, for example, would not be caught by the compiler.
    this.rootView = rootView;
    this.bottomTradeView = btvTrade;
    this.bottomFrame = flBottom;
    this.buySellHeader = ibsBuySell;
    this.bottomShadow = ivBottomShadow;
    this.operationView = operationView;
    this.quickTradeView = qtvTrade;
    this.maskView = rmvMask;
    this.orderHead = sohOrder;
    this.titleView = tvTitleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTradingviewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere until the caller adds getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTradingviewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to it, while attaching stays with
    // attachToParent.
    View root = inflater.inflate(R.layout.frg_tradingview_portrait, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTradingviewPortraitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The first check: if btvTrade is missing, the error names it and no later lookup runs.
      id = R.id.btvTrade;
      BottomTradeView btvTrade = ViewBindings.findChildViewById(rootView, id);
      if (btvTrade == null) {
        break missingId;
      }

      id = R.id.flBottom;
      LinearLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ibsBuySell;
      InstrumentBuySellHeader ibsBuySell = ViewBindings.findChildViewById(rootView, id);
      if (ibsBuySell == null) {
        break missingId;
      }

      id = R.id.ivBottomShadow;
      ImageView ivBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = R.id.operationView;
      OperationBarView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.qtvTrade;
      QuickTradeView qtvTrade = ViewBindings.findChildViewById(rootView, id);
      if (qtvTrade == null) {
        break missingId;
      }

      // Shares its id with the landscape layout's mask view; only views beneath this root are
      // searched.
      id = R.id.rmvMask;
      RegisterMaskView rmvMask = ViewBindings.findChildViewById(rootView, id);
      if (rmvMask == null) {
        break missingId;
      }

      id = R.id.sohOrder;
      SymbolOrderHead sohOrder = ViewBindings.findChildViewById(rootView, id);
      if (sohOrder == null) {
        break missingId;
      }

      id = R.id.tvTitleView;
      NewTradeDetailTitle tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The tenth and last lookup, so reaching the return means all ten children were found.
      id = R.id.webView;
      EasyBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root changes type,
      // separately from the missing-view error.
      return new FrgTradingviewPortraitBinding((ConstraintLayout) rootView, btvTrade, flBottom,
          ibsBuySell, ivBottomShadow, operationView, qtvTrade, rmvMask, sohOrder, tvTitleView,
          webView);
    }
    // The numeric id becomes a name of the form package:id/entry, such as one ending in
    // id/sohOrder.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks any of the ten views fails when bind or inflate is called,
    // not later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
