/*
 * Binds the fragment_symbol_portrait layout to typed references. inflate builds the view tree from
 * the layout resource and can add it to a parent, then hands the root to bind. bind looks up each
 * required child by ID and passes them all to the constructor, so a binding is only built once
 * every child has been found. The object holds only final references set once in the constructor,
 * and getRoot exposes the RelativeLayout root for display. Calling the constructor directly skips
 * the existence checks that bind performs.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ExpandFoldLayout;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;
import com.zalnotix.module.trade.widgets.InstrumentNoticeHeadView;
import com.zalnotix.module.trade.widgets.InstrumentStatusView;
import com.zalnotix.module.trade.widgets.InstrumentTopHeadView;
import com.zalnotix.module.trade.widgets.NewTradeDetailTitle;
import com.zalnotix.module.trade.widgets.OperationBarView;
import com.zalnotix.module.trade.widgets.QuickTradeView;
import com.zalnotix.module.trade.widgets.SymbolOrderHead;

/**
 * Holds one final reference per bound view, so a binding stays tied to the single view tree it was
 * created from; inflating again yields a new binding with new views.
 */
public final class FragmentSymbolPortraitBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind sets it to the same
   * RelativeLayout object as rootContainer.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExpandFoldLayout eflNoticeRoot;

  @NonNull
  public final LinearLayout flBottom;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final FrameLayout flInstrumentData;

  @NonNull
  public final FrameLayout flInstrumentIndex;

  @NonNull
  public final FrameLayout flIntro;

  @NonNull
  public final FrameLayout flNewsContainer;

  @NonNull
  public final FrameLayout flPriceRange;

  @NonNull
  public final FrameLayout flStrategyContainer;

  @NonNull
  public final InstrumentBuySellHeader ibsBuySellHead;

  @NonNull
  public final InstrumentNoticeHeadView inhvNoticeHead;

  @NonNull
  public final InstrumentStatusView isvInstrumentStatus;

  @NonNull
  public final RelativeLayout llCommonRoot;

  @NonNull
  public final LinearLayout llDetailRoot;

  @NonNull
  public final OperationBarView operationView;

  @NonNull
  public final QuickTradeView qtvTrade;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout once and passes that one
   * reference for both constructor parameters.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final RecyclerView rvPageIndicator;

  @NonNull
  public final SymbolOrderHead sohOrderHead;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final InstrumentTopHeadView topHeadView;

  @NonNull
  public final NewTradeDetailTitle tradeTitleView;

  /**
   * Stores each argument as given, with no checks; the NonNull annotations are not enforced at
   * runtime, so correctness depends on the caller, normally bind.
   */
  public FragmentSymbolPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandFoldLayout eflNoticeRoot, @NonNull LinearLayout flBottom,
      @NonNull FrameLayout flChart, @NonNull FrameLayout flInstrumentData,
      @NonNull FrameLayout flInstrumentIndex, @NonNull FrameLayout flIntro,
      @NonNull FrameLayout flNewsContainer, @NonNull FrameLayout flPriceRange,
      @NonNull FrameLayout flStrategyContainer, @NonNull InstrumentBuySellHeader ibsBuySellHead,
      @NonNull InstrumentNoticeHeadView inhvNoticeHead,
      @NonNull InstrumentStatusView isvInstrumentStatus, @NonNull RelativeLayout llCommonRoot,
      @NonNull LinearLayout llDetailRoot, @NonNull OperationBarView operationView,
      @NonNull QuickTradeView qtvTrade, @NonNull RelativeLayout rootContainer,
      @NonNull NestedScrollView rootScroll, @NonNull RecyclerView rvPageIndicator,
      @NonNull SymbolOrderHead sohOrderHead, @NonNull View tabDivider,
      @NonNull InstrumentTopHeadView topHeadView, @NonNull NewTradeDetailTitle tradeTitleView) {
    this.rootView = rootView;
    this.eflNoticeRoot = eflNoticeRoot;
    this.flBottom = flBottom;
    this.flChart = flChart;
    this.flInstrumentData = flInstrumentData;
    this.flInstrumentIndex = flInstrumentIndex;
    this.flIntro = flIntro;
    this.flNewsContainer = flNewsContainer;
    this.flPriceRange = flPriceRange;
    this.flStrategyContainer = flStrategyContainer;
    this.ibsBuySellHead = ibsBuySellHead;
    this.inhvNoticeHead = inhvNoticeHead;
    this.isvInstrumentStatus = isvInstrumentStatus;
    this.llCommonRoot = llCommonRoot;
    this.llDetailRoot = llDetailRoot;
    this.operationView = operationView;
    this.qtvTrade = qtvTrade;
    this.rootContainer = rootContainer;
    this.rootScroll = rootScroll;
    this.rvPageIndicator = rvPageIndicator;
    this.sohOrderHead = sohOrderHead;
    this.tabDivider = tabDivider;
    this.topHeadView = topHeadView;
    this.tradeTitleView = tradeTitleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymbolPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymbolPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params for the root, and
    // return the root itself rather than the parent, so bind always receives the layout's own
    // root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_symbol_portrait, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // If a required child is missing, bind throws after the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentSymbolPortraitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block: every failed lookup breaks out to the throw below with id still holding the
    // ID that failed. Full success returns from inside the block, so the code after the block only
    // runs on failure.
    missingId: {
      id = R.id.eflNoticeRoot;
      // Found views stay in locals and are published through the constructor only after every
      // lookup passes, so a partially filled binding is never returned.
      ExpandFoldLayout eflNoticeRoot = ViewBindings.findChildViewById(rootView, id);
      if (eflNoticeRoot == null) {
        break missingId;
      }

      id = R.id.flBottom;
      LinearLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flChart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.flInstrumentData;
      FrameLayout flInstrumentData = ViewBindings.findChildViewById(rootView, id);
      if (flInstrumentData == null) {
        break missingId;
      }

      id = R.id.flInstrumentIndex;
      FrameLayout flInstrumentIndex = ViewBindings.findChildViewById(rootView, id);
      if (flInstrumentIndex == null) {
        break missingId;
      }

      id = R.id.flIntro;
      FrameLayout flIntro = ViewBindings.findChildViewById(rootView, id);
      if (flIntro == null) {
        break missingId;
      }

      id = R.id.flNewsContainer;
      FrameLayout flNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNewsContainer == null) {
        break missingId;
      }

      id = R.id.flPriceRange;
      FrameLayout flPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (flPriceRange == null) {
        break missingId;
      }

      id = R.id.flStrategyContainer;
      FrameLayout flStrategyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStrategyContainer == null) {
        break missingId;
      }

      id = R.id.ibsBuySellHead;
      InstrumentBuySellHeader ibsBuySellHead = ViewBindings.findChildViewById(rootView, id);
      if (ibsBuySellHead == null) {
        break missingId;
      }

      id = R.id.inhvNoticeHead;
      InstrumentNoticeHeadView inhvNoticeHead = ViewBindings.findChildViewById(rootView, id);
      if (inhvNoticeHead == null) {
        break missingId;
      }

      id = R.id.isvInstrumentStatus;
      InstrumentStatusView isvInstrumentStatus = ViewBindings.findChildViewById(rootView, id);
      if (isvInstrumentStatus == null) {
        break missingId;
      }

      id = R.id.ivBottomShadow;
      ImageView ivBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = R.id.llCommonRoot;
      RelativeLayout llCommonRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCommonRoot == null) {
        break missingId;
      }

      id = R.id.llDetailRoot;
      LinearLayout llDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDetailRoot == null) {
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

      // The root itself needs no lookup, only a cast; a root that is not a RelativeLayout throws
      // ClassCastException here. That happens only if every earlier lookup succeeded; otherwise
      // the missing-view exception comes first.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rootScroll;
      NestedScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      id = R.id.rvPageIndicator;
      RecyclerView rvPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvPageIndicator == null) {
        break missingId;
      }

      id = R.id.sohOrderHead;
      SymbolOrderHead sohOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (sohOrderHead == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.topHeadView;
      InstrumentTopHeadView topHeadView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadView == null) {
        break missingId;
      }

      id = R.id.tradeTitleView;
      NewTradeDetailTitle tradeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tradeTitleView == null) {
        break missingId;
      }

      // rootContainer is passed twice, filling both the rootView and rootContainer fields with the
      // same view.
      return new FragmentSymbolPortraitBinding(rootContainer, eflNoticeRoot, flBottom,
          flChart, flInstrumentData, flInstrumentIndex, flIntro, flNewsContainer, flPriceRange,
          flStrategyContainer, ibsBuySellHead, inhvNoticeHead, isvInstrumentStatus, llCommonRoot,
          llDetailRoot, operationView, qtvTrade, rootContainer, rootScroll, rvPageIndicator,
          sohOrderHead, tabDivider, topHeadView, tradeTitleView);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // eflNoticeRoot and flBottom are found but flChart is not, id is R.id.flChart and the message
    // ends in id/flChart.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it also propagates out of both inflate overloads
    // without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
