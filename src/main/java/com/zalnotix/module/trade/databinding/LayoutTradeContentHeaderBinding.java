/*
 * Wraps a layout whose root is itself a TradeSortFilterView, with no child lookups. inflate builds
 * the view detached and adds it to the parent only when asked, and bind only checks the given root
 * for null and casts it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeSortFilterView;

public final class LayoutTradeContentHeaderBinding implements ViewBinding {
  @NonNull
  public final TradeSortFilterView rootView;

  public LayoutTradeContentHeaderBinding(@NonNull TradeSortFilterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from parent's
    // layout parameters without attaching it; attachToParent true therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_trade_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeContentHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TradeSortFilterView view = (TradeSortFilterView) rootView;

    return new LayoutTradeContentHeaderBinding(view);
  }
}
