package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetStockSelectBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout selectRoot;

  @NonNull
  public final HorizontalScrollView stockScrollView;

  @NonNull
  public final TextView currentIndustry;

  public WidgetStockSelectBinding(@NonNull View rootView, @NonNull LinearLayout selectRoot,
      @NonNull HorizontalScrollView stockScrollView, @NonNull TextView currentIndustry) {
    this.rootView = rootView;
    this.selectRoot = selectRoot;
    this.stockScrollView = stockScrollView;
    this.currentIndustry = currentIndustry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStockSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is required but not stored. With no target type, any View class under this id
      // passes.
      id = R.id.divider;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.llSelectRoot;
      // Assigning to a LinearLayout local casts the result, so a view of another class under
      // llSelectRoot fails with ClassCastException.
      LinearLayout selectRoot = ViewBindings.findChildViewById(rootView, id);
      if (selectRoot == null) {
        break missingId;
      }

      id = R.id.stockScrollView;
      HorizontalScrollView stockScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stockScrollView == null) {
        break missingId;
      }

      id = R.id.tvCurrentIndustry;
      TextView currentIndustry = ViewBindings.findChildViewById(rootView, id);
      if (currentIndustry == null) {
        break missingId;
      }

      return new WidgetStockSelectBinding(rootView, selectRoot, stockScrollView, currentIndustry);
    }
    // getResourceName turns the numeric id into its resource name for the message. An id missing
    // from the resources would itself throw before this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetStockSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check turns a null parent into a named
    // NullPointerException before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is passed, the inflated views are attached to it, and bind then searches
    // under that parent.
    inflater.inflate(R.layout.widget_stock_select, parent);
    return bind(parent);
  }
}
