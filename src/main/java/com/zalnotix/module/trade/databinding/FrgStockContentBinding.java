/*
 * Builds a typed handle for the frg_stock_content layout, whose root is a LinearLayout. Both
 * inflate overloads create the view tree and pass it to bind. bind confirms that seven required
 * child views are present and then wraps the root; if any child is absent it throws instead of
 * returning a binding. Only the root is kept, reachable through getRoot.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.widgets.EventRecyclerView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.StockSelectView;
import com.zalnotix.module.trade.widgets.TradeGuideView;
import com.zalnotix.module.trade.widgets.TradePointHeader;
import com.zalnotix.module.trade.widgets.TradeSimpleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FrgStockContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FrgStockContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgStockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgStockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it, so the
    // root's layout attributes take effect even though attaching is done separately below.
    View root = inflater.inflate(R.layout.frg_stock_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgStockContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are absent the exception names
      // the earliest one; each lookup searches the root's descendants, not the root itself.
      id = R.id.clPointHeader;
      TradePointHeader clPointHeader = ViewBindings.findChildViewById(rootView, id);
      if (clPointHeader == null) {
        break missingId;
      }

      id = R.id.clSimpleHeader;
      TradeSimpleHeader clSimpleHeader = ViewBindings.findChildViewById(rootView, id);
      if (clSimpleHeader == null) {
        break missingId;
      }

      id = R.id.guideView;
      TradeGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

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

      id = R.id.ssvStockSelect;
      StockSelectView ssvStockSelect = ViewBindings.findChildViewById(rootView, id);
      if (ssvStockSelect == null) {
        break missingId;
      }

      id = R.id.tradeLoadingLayout;
      LoadingLayout tradeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLoadingLayout == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type fails here
      // with a ClassCastException even when all seven children were found.
      return new FrgStockContentBinding((LinearLayout) rootView);
    }
    // For example, if clPointHeader and clSimpleHeader are found but guideView is not, id still
    // holds R.id.guideView and the message ends with its full name in package:id/guideView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
