/*
 * Checks that the fr_trade_left layout holds its app bar, tab row, tab indicator, tab-more image,
 * bottom scroll wrapper, search view and view pager, then wraps only the CoordinatorLayout root.
 * inflate builds the tree unattached, attaches it to the parent on request and passes it to bind.
 * bind tests the seven ids in order and stops with a NullPointerException naming the first one
 * absent. No found child is kept, so the binding exposes only getRoot().
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeSearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrTradeLeftBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Only the root is stored and no lookup happens here, so the presence checks come only through
   * bind.
   */
  public FrTradeLeftBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTradeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTradeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false delays attaching; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fr_trade_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTradeLeftBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Seven lookups run in a fixed order; each found view is only null-checked, so none of them is
    // kept after this block.
    missingId: {
      id = R.id.ablAppBar;
      AppBarLayout ablAppBar = ViewBindings.findChildViewById(rootView, id);
      if (ablAppBar == null) {
        break missingId;
      }

      id = R.id.img_tab_more;
      ImageView imgTabMore = ViewBindings.findChildViewById(rootView, id);
      if (imgTabMore == null) {
        break missingId;
      }

      id = R.id.mi_tab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.nsvBottomWrapper;
      NestedScrollView nsvBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nsvBottomWrapper == null) {
        break missingId;
      }

      id = R.id.rlTabRoot;
      RelativeLayout rlTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTabRoot == null) {
        break missingId;
      }

      id = R.id.tradeSearch;
      TradeSearchView tradeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tradeSearch == null) {
        break missingId;
      }

      id = R.id.trade_view_pager;
      ViewPager tradeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tradeViewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new FrTradeLeftBinding((CoordinatorLayout) rootView);
    }
    // For example, if ablAppBar and img_tab_more are found but mi_tab is absent, id stays
    // R.id.mi_tab and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
