/*
 * Attaches the widget_batch_orders_head layout to a given parent and gives typed access to its
 * leverage, count, direction, name and quantity texts. The parent itself becomes the binding's
 * root, because inflate adds the layout into it and then calls bind on the parent. bind looks up
 * five IDs in order and throws a NullPointerException naming the first one it does not find. As a
 * result, every holder it returns has all fields set.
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

public final class WidgetBatchOrdersHeadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BoldTextView currentLeverageText;

  @NonNull
  public final BoldTextView numsText;

  @NonNull
  public final BoldTextView symbolDirectionText;

  @NonNull
  public final BoldTextView symbolNameText;

  @NonNull
  public final TextView symbolQuantityText;

  /**
   * bind passes the found views positionally, and four parameters share the BoldTextView type.
   * Reordering those parameters would still compile but would silently swap which text view each
   * field holds.
   */
  public WidgetBatchOrdersHeadBinding(@NonNull View rootView,
      @NonNull BoldTextView currentLeverageText, @NonNull BoldTextView numsText,
      @NonNull BoldTextView symbolDirectionText, @NonNull BoldTextView symbolNameText,
      @NonNull TextView symbolQuantityText) {
    this.rootView = rootView;
    this.currentLeverageText = currentLeverageText;
    this.numsText = numsText;
    this.symbolDirectionText = symbolDirectionText;
    this.symbolNameText = symbolNameText;
    this.symbolQuantityText = symbolQuantityText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBatchOrdersHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, since this
    // layout is only bound inside an existing group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_batch_orders_head, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBatchOrdersHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tvCurrentLeverage;
      // Four of the five lookups share the BoldTextView type, so only the ID keeps each view in
      // its correct field.
      BoldTextView tvCurrentLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLeverage == null) {
        break missingId;
      }

      id = R.id.tvNums;
      BoldTextView tvNums = ViewBindings.findChildViewById(rootView, id);
      if (tvNums == null) {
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

      return new WidgetBatchOrdersHeadBinding(rootView, tvCurrentLeverage, tvNums,
          tvSymbolDirection, tvSymbolName, tvSymbolQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
