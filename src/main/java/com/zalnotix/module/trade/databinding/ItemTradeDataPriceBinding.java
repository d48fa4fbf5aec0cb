/*
 * Wraps the item_trade_data_price layout, whose root is a RelativeLayout, for inflation or
 * binding. bind requires ctvValue, line and tvTitle under the root, checked in that order. The
 * first one absent ends the labelled block and its resource name goes into a NullPointerException;
 * otherwise the cast root becomes the binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.trade.R;

public final class ItemTradeDataPriceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemTradeDataPriceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeDataPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeDataPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater only uses parent for layout params; the view is
    // added to parent afterwards when requested.
    View root = inflater.inflate(R.layout.item_trade_data_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeDataPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctvValue;
      ColorTradeTextView ctvValue = ViewBindings.findChildViewById(rootView, id);
      if (ctvValue == null) {
        break missingId;
      }

      // The cast happens after only ctvValue has been found, so a root that is not a
      // RelativeLayout throws ClassCastException before line and tvTitle are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTradeDataPriceBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
