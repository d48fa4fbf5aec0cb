/*
 * Binds the frg_positions_close layout, a LinearLayout root holding a filter view, a loading
 * layout, a RecyclerView and a SmartRefreshLayout. Instances come from the inflate overloads or
 * from bind on an existing tree. bind checks all four children by ID and only then builds the
 * binding, so every field is non-null on a returned instance.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.HistoryFilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FrgPositionsCloseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HistoryFilterView hfvFilterView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Called only from bind, after each view has been found. Direct callers must supply non-null
   * views themselves.
   */
  public FrgPositionsCloseBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryFilterView hfvFilterView, @NonNull LoadingLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.hfvFilterView = hfvFilterView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPositionsCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgPositionsCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the attach step is a separate addView
    // call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frg_positions_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgPositionsCloseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view. Lookups follow the order
    // written, so hfvFilterView is checked first and refresh last.
    missingId: {
      id = R.id.hfvFilterView;
      HistoryFilterView hfvFilterView = ViewBindings.findChildViewById(rootView, id);
      if (hfvFilterView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here.
      return new FrgPositionsCloseBinding((LinearLayout) rootView, hfvFilterView, loadingLayout,
          recyclerView, refresh);
    }
    // Example: if loadingLayout is absent, id holds R.id.loadingLayout and its full resource name
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
