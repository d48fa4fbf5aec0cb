/*
 * Binds a layout merged into a caller-supplied parent and exposes twelve of its child views as
 * final fields alongside the root. inflate adds the layout's children to the parent and then
 * passes that parent to bind. bind resolves each ID in a fixed order and hands the results to the
 * constructor, so every field is non-null on a binding that bind returns. If any child is missing,
 * bind throws instead of returning a partial binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeDepositView;

public final class WidgetTradeSortFilterViewBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the parent that received the layout's
   * children, not a view created by the layout.
   */
  @NonNull
  public final View rootView;
  @NonNull
  public final ImageView ivFilter;
  @NonNull
  public final AppCompatImageView ivSetting;
  @NonNull
  public final ImageView ivSort;
  @NonNull
  public final LinearLayout llFilter;
  @NonNull
  public final LinearLayout llPointHeader;
  @NonNull
  public final LinearLayout llSimplerHeader;
  @NonNull
  public final LinearLayout llSort;
  @NonNull
  public final TradeDepositView tradeDepositView;
  @NonNull
  public final TextView tvChangePercent;
  @NonNull
  public final TextView tvFilter;
  @NonNull
  public final ContentTextView tvInstrumentChangePercent;
  @NonNull
  public final TextView tvSort;

  public WidgetTradeSortFilterViewBinding(@NonNull View rootView, @NonNull ImageView ivFilter,
      @NonNull AppCompatImageView ivSetting, @NonNull ImageView ivSort,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llPointHeader,
      @NonNull LinearLayout llSimplerHeader, @NonNull LinearLayout llSort,
      @NonNull TradeDepositView tradeDepositView, @NonNull TextView tvChangePercent,
      @NonNull TextView tvFilter, @NonNull ContentTextView tvInstrumentChangePercent,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivSetting = ivSetting;
    this.ivSort = ivSort;
    this.llFilter = llFilter;
    this.llPointHeader = llPointHeader;
    this.llSimplerHeader = llSimplerHeader;
    this.llSort = llSort;
    this.tradeDepositView = tradeDepositView;
    this.tvChangePercent = tvChangePercent;
    this.tvFilter = tvFilter;
    this.tvInstrumentChangePercent = tvInstrumentChangePercent;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeSortFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime; a null parent would leave no
    // group for the children to join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent and its result is discarded. parent
    // is then the view holding the IDs that bind searches for.
    inflater.inflate(R.layout.widget_trade_sort_filter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTradeSortFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break exits with id naming the view that was not found. For
    // example, if llSort is missing, the first six lookups pass and the message names llSort's
    // resource.
    missingId: {
      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llPointHeader;
      LinearLayout llPointHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPointHeader == null) {
        break missingId;
      }

      id = R.id.llSimplerHeader;
      LinearLayout llSimplerHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSimplerHeader == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.tradeDepositView;
      TradeDepositView tradeDepositView = ViewBindings.findChildViewById(rootView, id);
      if (tradeDepositView == null) {
        break missingId;
      }

      id = R.id.tvChangePercent;
      TextView tvChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercent == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvInstrumentChangePercent;
      ContentTextView tvInstrumentChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrumentChangePercent == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // LinearLayout or TextView type, so a swap would still compile but would bind the wrong
      // views.
      return new WidgetTradeSortFilterViewBinding(rootView, ivFilter, ivSetting, ivSort,
          llFilter, llPointHeader, llSimplerHeader, llSort, tradeDepositView, tvChangePercent,
          tvFilter, tvInstrumentChangePercent, tvSort);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
