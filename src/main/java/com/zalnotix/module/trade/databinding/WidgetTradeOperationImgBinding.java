/*
 * Binds the operation image layout, exposing its root and two image views. inflate attaches the
 * layout to the given parent and binds that parent. bind looks up ivAdvertise, then ivClose, and
 * the first one missing ends the search with a NullPointerException naming its resource.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

/**
 * A view binding class for the view {@code R.layout.widget_trade_operation_img}.
 */
public final class WidgetTradeOperationImgBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final ImageView ivClose;

  public WidgetTradeOperationImgBinding(@NonNull View rootView, @NonNull ImageView ivAdvertise,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAdvertise = ivAdvertise;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeOperationImgBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the missing view; if ivAdvertise is
    // absent, ivClose is never looked up.
    int id;
    missingId: {
      id = R.id.ivAdvertise;
      ImageView ivAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new WidgetTradeOperationImgBinding(rootView, ivAdvertise, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTradeOperationImgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at run time; afterwards the inflated views
    // belong to parent, which bind then searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_trade_operation_img, parent);
    return bind(parent);
  }
}
