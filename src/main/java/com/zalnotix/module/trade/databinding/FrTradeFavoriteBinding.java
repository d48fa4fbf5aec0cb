/*
 * Binds the fr_trade_favorite layout, whose root is a NestedScrollView, to typed fields for its
 * loading layout, favorites list, recommendation views and two safety tip views. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves each child by ID in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The rootView
 * and scrollView fields refer to the same NestedScrollView object.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.widgets.EventRecyclerView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.view.FewFavoriteRecView;
import com.zalnotix.module.trade.widgets.TradeSafeTipView;

public final class FrTradeFavoriteBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final FewFavoriteRecView includeRecommend;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Same object as rootView; bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EventRecyclerView rvFavorite;

  @NonNull
  public final TradeSafeTipView safeTip;

  @NonNull
  public final TradeSafeTipView safeTipWithRec;

  public FrTradeFavoriteBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flRecommend, @NonNull FewFavoriteRecView includeRecommend,
      @NonNull LoadingLayout loadingLayout, @NonNull NestedScrollView scrollView,
      @NonNull EventRecyclerView rvFavorite, @NonNull TradeSafeTipView safeTip,
      @NonNull TradeSafeTipView safeTipWithRec) {
    this.rootView = rootView;
    this.flRecommend = flRecommend;
    this.includeRecommend = includeRecommend;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
    this.rvFavorite = rvFavorite;
    this.safeTip = safeTip;
    this.safeTipWithRec = safeTipWithRec;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTradeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTradeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, with attach false. Attaching happens
    // through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fr_trade_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTradeFavoriteBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out with id set to that view's ID, so the error below names the
    // safeTip resource when safeTip alone is missing.
    missingId: {
      id = R.id.flRecommend;
      FrameLayout flRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flRecommend == null) {
        break missingId;
      }

      id = R.id.includeRecommend;
      FewFavoriteRecView includeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (includeRecommend == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no ID check guards it. A root of another type
      // throws ClassCastException here, before the remaining children are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.rvFavorite;
      EventRecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.safeTip;
      TradeSafeTipView safeTip = ViewBindings.findChildViewById(rootView, id);
      if (safeTip == null) {
        break missingId;
      }

      // safeTip and safeTipWithRec share a type but have distinct IDs, and both must be present.
      id = R.id.safeTipWithRec;
      TradeSafeTipView safeTipWithRec = ViewBindings.findChildViewById(rootView, id);
      if (safeTipWithRec == null) {
        break missingId;
      }

      return new FrTradeFavoriteBinding((NestedScrollView) rootView, flRecommend,
          includeRecommend, loadingLayout, scrollView, rvFavorite, safeTip, safeTipWithRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
