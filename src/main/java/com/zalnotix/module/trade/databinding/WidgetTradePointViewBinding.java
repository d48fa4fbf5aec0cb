/*
 * Binds the trade point layout, exposing its root and ten child views for the buy and sell areas,
 * the status icon, daily change, high, low, difference and symbol texts. inflate attaches the
 * layout to the given parent and binds that parent. bind looks up eleven ids in a fixed order,
 * including lastDivider, which is required but not kept as a field. The first id missing ends the
 * search with a NullPointerException naming that resource, so a returned binding has all ten child
 * fields filled.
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
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorConstraintLayout;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.trade.R;

/**
 * A view binding class for the view {@code R.layout.widget_trade_point_view}.
 */
public final class WidgetTradePointViewBinding implements ViewBinding {
  /**
   * The view handed to bind; through inflate it is the caller's parent rather than a view created
   * from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ColorConstraintLayout clBuy;

  @NonNull
  public final ColorConstraintLayout clSell;

  @NonNull
  public final ImageView ivSymbolStatus;

  @NonNull
  public final ColorTradeTextView tvDailyChangePercent;

  @NonNull
  public final ColorTradeTextView tvDailyChangeValue;

  @NonNull
  public final MonospacedTextView tvDifference;

  @NonNull
  public final MonospacedTextView tvHigh;

  @NonNull
  public final MonospacedTextView tvLow;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final BoldTextView tvSymbolName;

  /**
   * Takes every reference as given and checks none; the guarantee that each is non-null comes from
   * bind.
   */
  public WidgetTradePointViewBinding(@NonNull View rootView,
      @NonNull ColorConstraintLayout clBuy, @NonNull ColorConstraintLayout clSell,
      @NonNull ImageView ivSymbolStatus, @NonNull ColorTradeTextView tvDailyChangePercent,
      @NonNull ColorTradeTextView tvDailyChangeValue, @NonNull MonospacedTextView tvDifference,
      @NonNull MonospacedTextView tvHigh, @NonNull MonospacedTextView tvLow,
      @NonNull TextView tvSymbol, @NonNull BoldTextView tvSymbolName) {
    this.rootView = rootView;
    this.clBuy = clBuy;
    this.clSell = clSell;
    this.ivSymbolStatus = ivSymbolStatus;
    this.tvDailyChangePercent = tvDailyChangePercent;
    this.tvDailyChangeValue = tvDailyChangeValue;
    this.tvDifference = tvDifference;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvSymbol = tvSymbol;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradePointViewBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when the labeled block is left by break it holds the id
    // that failed.
    int id;
    missingId: {
      id = R.id.clBuy;
      ColorConstraintLayout clBuy = ViewBindings.findChildViewById(rootView, id);
      if (clBuy == null) {
        break missingId;
      }

      id = R.id.clSell;
      ColorConstraintLayout clSell = ViewBindings.findChildViewById(rootView, id);
      if (clSell == null) {
        break missingId;
      }

      id = R.id.ivSymbolStatus;
      ImageView ivSymbolStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolStatus == null) {
        break missingId;
      }

      // The layout must contain this divider or bind fails, yet the reference is not passed to the
      // constructor, so no field exposes it.
      id = R.id.lastDivider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.tvDailyChangePercent;
      ColorTradeTextView tvDailyChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangePercent == null) {
        break missingId;
      }

      id = R.id.tvDailyChangeValue;
      ColorTradeTextView tvDailyChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangeValue == null) {
        break missingId;
      }

      id = R.id.tvDifference;
      MonospacedTextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      MonospacedTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvLow;
      MonospacedTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Last check: reaching the return below means all eleven lookups, lastDivider included,
      // found a view.
      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      return new WidgetTradePointViewBinding(rootView, clBuy, clSell, ivSymbolStatus,
          tvDailyChangePercent, tvDailyChangeValue, tvDifference, tvHigh, tvLow, tvSymbol,
          tvSymbolName);
    }
    // Example: if the first eight views are found but tvLow is not, id is R.id.tvLow and the
    // message is Missing required view with ID: followed by a name of the form package:id/tvLow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTradePointViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, which is why bind receives parent and why getRoot
    // later returns that same container.
    inflater.inflate(R.layout.widget_trade_point_view, parent);
    return bind(parent);
  }
}
