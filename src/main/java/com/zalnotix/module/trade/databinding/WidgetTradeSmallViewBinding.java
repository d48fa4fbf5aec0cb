/*
 * Binds a layout merged into a given parent and verifies that five required child views are
 * present, returning a binding that exposes just the root. inflate places the layout's children
 * into the parent and binds the parent. bind walks the required IDs in order and builds the
 * binding only when every lookup succeeds.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;

public final class WidgetTradeSmallViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetTradeSmallViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching the children to parent is what lets bind(parent) find them on the next line.
    inflater.inflate(R.layout.widget_trade_small_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTradeSmallViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view's ID, which
    // the message below turns into a resource name. For example, if tv_cancel is absent, the error
    // names tv_cancel after three successful lookups.
    missingId: {
      id = R.id.ivPendingStatus;
      ImageView ivPendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingStatus == null) {
        break missingId;
      }

      id = R.id.last_divider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.pl_view;
      ColorPlTextView plView = ViewBindings.findChildViewById(rootView, id);
      if (plView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The lookups act as checks only; none of the found views is kept on the binding.
      return new WidgetTradeSmallViewBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
