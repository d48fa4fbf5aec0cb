/*
 * Checks that the order-head layout holds four required text views and wraps its root in a
 * ViewBinding. inflate adds the layout to the given parent and then binds that parent, so the
 * parent becomes the binding root. bind returns a binding only if every id is found, and the views
 * are checked but not kept.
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
import com.zalnotix.module.trade.R;

public final class WidgetOrderHeadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetOrderHeadBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOrderHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that failed, so the error names
    // the first absent view in check order. For example, if tvSymbolName is absent, the first two
    // checks pass and the message names tvSymbolName.
    missingId: {
      id = R.id.tvCurrentLeverage;
      // The explicit cast means a view with this id but of another class fails with
      // ClassCastException, not the missing-view error.
      if ((BoldTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvSymbolDirection;
      if ((BoldTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      if ((BoldTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvSymbolQuantity;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new WidgetOrderHeadBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_order_head, parent);
    return bind(parent);
  }
}
