/*
 * Binds a single trade order row: root, two image views, a P/L text view, a divider and a lot text
 * view. inflate attaches the layout to a supplied parent and binds that parent. bind checks the
 * five children in declaration order and stops at the first id it cannot find. It then throws a
 * NullPointerException carrying that id's resource name, so a binding that is returned has every
 * field non-null.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;

/**
 * A view binding class for the view {@code R.layout.widget_trade_order_view}.
 */
public final class WidgetTradeOrderViewBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate this is the parent passed in, not a view produced by the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ColorPlTextView plView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final MonospacedTextView tvLot;

  /**
   * Only assigns the references it receives; bind is what ensures none is null.
   */
  public WidgetTradeOrderViewBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDirection, @NonNull ColorPlTextView plView, @NonNull View topDivider,
      @NonNull MonospacedTextView tvLot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDirection = ivDirection;
    this.plView = plView;
    this.topDivider = topDivider;
    this.tvLot = tvLot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeOrderViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after any break it holds exactly the id that was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDirection;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.pl_view;
      ColorPlTextView plView = ViewBindings.findChildViewById(rootView, id);
      if (plView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvLot;
      MonospacedTextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field of the new binding is non-null.
      return new WidgetTradeOrderViewBinding(rootView, ivClose, ivDirection, plView, topDivider,
          tvLot);
    }
    // Example: with ivClose, ivDirection and pl_view present but topDivider missing, id is
    // R.id.topDivider and the message names topDivider; tvLot is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTradeOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check because the @NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind searches parent for the
    // children.
    inflater.inflate(R.layout.widget_trade_order_view, parent);
    return bind(parent);
  }
}
