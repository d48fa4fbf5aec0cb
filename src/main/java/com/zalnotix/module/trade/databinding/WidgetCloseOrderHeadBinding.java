/*
 * Checks that a close-order header layout contains its leverage, order, tvPl, symbol and divider
 * views, and returns a binding that exposes only the root. inflate attaches the layout to a parent
 * and binds that parent. bind throws with the resource name of the first missing view.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;

/**
 * No child view is stored, so callers have to find the header's children through getRoot
 * themselves.
 */
public final class WidgetCloseOrderHeadBinding implements ViewBinding {
  @NonNull
  public final View root;

  public WidgetCloseOrderHeadBinding(@NonNull View rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WidgetCloseOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_close_order_head, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCloseOrderHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup also fixes the expected class: BoldTextView for most labels, ColorPlTextView
      // for tvPl and a plain TextView for tvSymbolQuantity, so a different view under one of these
      // IDs fails the cast.
      id = R.id.tvCurrentLeverage;
      BoldTextView tvCurrentLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLeverage == null) {
        break missingId;
      }

      id = R.id.tvOrderNums;
      BoldTextView tvOrderNums = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNums == null) {
        break missingId;
      }

      id = R.id.tvPl;
      ColorPlTextView tvPl = ViewBindings.findChildViewById(rootView, id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tvSymbolDirection;
      BoldTextView tvSymbolDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDirection == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvSymbolQuantity;
      TextView tvSymbolQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolQuantity == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the views that were found are discarded.
      return new WidgetCloseOrderHeadBinding(rootView);
    }
    // id holds the ID that failed, for example R.id.tvPl if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
