/*
 * Gives typed access to the quotation header's eight text views. inflate adds the layout's views
 * to a caller's parent and binds against that parent, while bind alone works on any view that
 * already contains them. Seven of the views are MonospacedTextView and tvDailyLow is a
 * ColorPlTextView. bind resolves all eight in declaration order before it constructs the binding,
 * so a caller never gets a partly filled instance.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;

public final class WidgetSymbolQuotationHeadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MonospacedTextView tvCurrent;

  @NonNull
  public final MonospacedTextView tvCurrentPrice;

  @NonNull
  public final MonospacedTextView tvDailyAmount;

  @NonNull
  public final MonospacedTextView tvDailyHigh;

  /**
   * The only field not typed as MonospacedTextView, matching the view type bind expects under this
   * ID.
   */
  @NonNull
  public final ColorPlTextView tvDailyLow;

  @NonNull
  public final MonospacedTextView tvDailyOpen;

  @NonNull
  public final MonospacedTextView tvDailyPercent;

  @NonNull
  public final MonospacedTextView tvLastClose;

  public WidgetSymbolQuotationHeadBinding(@NonNull View rootView,
      @NonNull MonospacedTextView tvCurrent, @NonNull MonospacedTextView tvCurrentPrice,
      @NonNull MonospacedTextView tvDailyAmount, @NonNull MonospacedTextView tvDailyHigh,
      @NonNull ColorPlTextView tvDailyLow, @NonNull MonospacedTextView tvDailyOpen,
      @NonNull MonospacedTextView tvDailyPercent, @NonNull MonospacedTextView tvLastClose) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDailyAmount = tvDailyAmount;
    this.tvDailyHigh = tvDailyHigh;
    this.tvDailyLow = tvDailyLow;
    this.tvDailyOpen = tvDailyOpen;
    this.tvDailyPercent = tvDailyPercent;
    this.tvLastClose = tvLastClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSymbolQuotationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a clear message instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, so the following bind call sees
    // them as parent's children.
    inflater.inflate(R.layout.widget_symbol_quotation_head, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSymbolQuotationHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tvCurrent;
      MonospacedTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDailyAmount;
      MonospacedTextView tvDailyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAmount == null) {
        break missingId;
      }

      id = R.id.tvDailyHigh;
      MonospacedTextView tvDailyHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyHigh == null) {
        break missingId;
      }

      id = R.id.tvDailyLow;
      // findChildViewById is generic, so the only type check is the implicit cast at this
      // assignment. A view of another type under this ID fails with a ClassCastException rather
      // than a null result.
      ColorPlTextView tvDailyLow = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyLow == null) {
        break missingId;
      }

      id = R.id.tvDailyOpen;
      MonospacedTextView tvDailyOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyOpen == null) {
        break missingId;
      }

      id = R.id.tvDailyPercent;
      MonospacedTextView tvDailyPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyPercent == null) {
        break missingId;
      }

      id = R.id.tvLastClose;
      MonospacedTextView tvLastClose = ViewBindings.findChildViewById(rootView, id);
      if (tvLastClose == null) {
        break missingId;
      }

      return new WidgetSymbolQuotationHeadBinding(rootView, tvCurrent, tvCurrentPrice,
          tvDailyAmount, tvDailyHigh, tvDailyLow, tvDailyOpen, tvDailyPercent, tvLastClose);
    }
    // If tvCurrent, tvCurrentPrice and tvDailyAmount are found but tvDailyHigh is not, id equals
    // R.id.tvDailyHigh here. The message then names it, and the remaining four lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
