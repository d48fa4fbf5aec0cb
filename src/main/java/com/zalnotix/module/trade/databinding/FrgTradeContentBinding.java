/*
 * Binds the frg_trade_content layout, a ConstraintLayout root with an EventRecyclerView, a
 * SmartRefreshLayout and a LoadingLayout found by ID. contentLayout is the root itself, not a
 * separate child view. The inflate overloads delegate to bind, which throws an exception naming
 * the first child ID it cannot find.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.widgets.EventRecyclerView;
import com.zalnotix.module.trade.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FrgTradeContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView, since bind fills both fields from the
   * same cast root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EventRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRl;

  @NonNull
  public final LoadingLayout tradeLoadingLayout;

  public FrgTradeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EventRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRl, @NonNull LoadingLayout tradeLoadingLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.smartRl = smartRl;
    this.tradeLoadingLayout = tradeLoadingLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTradeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTradeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_trade_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTradeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any view is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // A null result at any lookup breaks out of the block with id naming that view, so later
      // lookups are skipped.
      id = R.id.recycler_view;
      EventRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRl;
      SmartRefreshLayout smartRl = ViewBindings.findChildViewById(rootView, id);
      if (smartRl == null) {
        break missingId;
      }

      id = R.id.tradeLoadingLayout;
      LoadingLayout tradeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLoadingLayout == null) {
        break missingId;
      }

      return new FrgTradeContentBinding((ConstraintLayout) rootView, contentLayout, recyclerView,
          smartRl, tradeLoadingLayout);
    }
    // Example: if smartRl is absent, id holds R.id.smartRl and its full resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
