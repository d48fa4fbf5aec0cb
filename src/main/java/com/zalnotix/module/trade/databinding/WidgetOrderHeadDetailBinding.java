/*
 * Checks the order-head-detail layout after inflating it into a caller-supplied parent, and yields
 * a binding that holds only that parent as its root. bind checks six child IDs in a fixed order
 * and throws on the first one missing, naming its resource. The arrow, share icon and symbol texts
 * are reachable only through getRoot.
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

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetOrderHeadDetailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetOrderHeadDetailBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOrderHeadDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; the jump out of the labelled block leaves it at the
    // failed ID, e.g. R.id.tvSymbolName when the first four lookups succeed and the fifth returns
    // null.
    int id;
    missingId: {
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvCurrentLeverage;
      BoldTextView tvCurrentLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLeverage == null) {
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

      return new WidgetOrderHeadDetailBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetOrderHeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // which is why bind receives parent rather than a separate root.
    inflater.inflate(R.layout.widget_order_head_detail, parent);
    return bind(parent);
  }
}
