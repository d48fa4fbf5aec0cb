/*
 * Inflates the tip variant of the order menu into the parent, then requires a divider, a colon
 * text and left and right menu texts, in that order, before returning a binding around the parent.
 * A missing child raises NullPointerException carrying the child's resource name.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;

public final class WidgetOrderMenuTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetOrderMenuTipBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOrderMenuTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Unlike WidgetOrderMenuBinding, this layout requires tvMenuColon and no guideline, and
      // tvMenuLeft is read as a plain TextView.
      id = R.id.tvMenuColon;
      TextView tvMenuColon = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuColon == null) {
        break missingId;
      }

      id = R.id.tvMenuLeft;
      TextView tvMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLeft == null) {
        break missingId;
      }

      id = R.id.tvMenuRight;
      MonospacedTextView tvMenuRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRight == null) {
        break missingId;
      }

      return new WidgetOrderMenuTipBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/entry name, so a layout lacking
    // tvMenuRight reports id/tvMenuRight rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetOrderMenuTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_order_menu_tip, parent);
    return bind(parent);
  }
}
