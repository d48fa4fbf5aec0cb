/*
 * Binds a layout that is inflated straight into a caller's parent. inflate adds the layout's views
 * to that parent, and bind then checks, on the parent, that the order-symbol text, the profit/loss
 * text and the right-hand image all exist. The binding keeps only the root, so none of the checked
 * children are exposed as fields.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;

public final class LayoutSymbolOrderHeadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutSymbolOrderHeadBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymbolOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent itself becomes the
    // root that bind checks and stores.
    inflater.inflate(R.layout.layout_symbol_order_head, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSymbolOrderHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btvSymbolOrder;
      BoldTextView btvSymbolOrder = ViewBindings.findChildViewById(rootView, id);
      if (btvSymbolOrder == null) {
        break missingId;
      }

      id = R.id.cplOrderPl;
      ColorPlTextView cplOrderPl = ViewBindings.findChildViewById(rootView, id);
      if (cplOrderPl == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; none of those views is passed
      // on.
      return new LayoutSymbolOrderHeadBinding(rootView);
    }
    // Reached only through a break, so id still holds the last id tried, for example
    // R.id.cplOrderPl when the bold text was found but the profit/loss text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
