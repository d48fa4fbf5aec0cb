/*
 * Binds an order view whose layout is inflated straight into a caller-supplied parent, so the
 * parent itself serves as the binding root. bind resolves a divider, three images and nine text
 * views. Prices and quantity are monospaced views and profit-or-loss is a ColorPlTextView. If a
 * child cannot be found, bind throws and names the first missing ID. Every child that is looked up
 * is kept as a field.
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
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;

public final class WidgetPositionOrderViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is the parent passed to inflate or
   * whatever view was passed to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final BoldTextView tvCancelled;

  @NonNull
  public final MonospacedTextView tvCurrentPrice;

  @NonNull
  public final BoldTextView tvLeverage;

  @NonNull
  public final MonospacedTextView tvOpeningPrice;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPendingPriceAt;

  @NonNull
  public final ColorPlTextView tvPl;

  @NonNull
  public final MonospacedTextView tvQuantity;

  public WidgetPositionOrderViewBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClose, @NonNull ImageView ivDirection,
      @NonNull BoldTextView tvCancelled, @NonNull MonospacedTextView tvCurrentPrice,
      @NonNull BoldTextView tvLeverage, @NonNull MonospacedTextView tvOpeningPrice,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPendingPriceAt,
      @NonNull ColorPlTextView tvPl, @NonNull MonospacedTextView tvQuantity) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivDirection = ivDirection;
    this.tvCancelled = tvCancelled;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvLeverage = tvLeverage;
    this.tvOpeningPrice = tvOpeningPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvPendingPriceAt = tvPendingPriceAt;
    this.tvPl = tvPl;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPositionOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail at once with the message parent, rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated content to parent
    // and returns parent itself, so its result is not needed.
    inflater.inflate(R.layout.widget_position_order_view, parent);
    // Binding the parent means the lookups search everything the parent holds, including any
    // children it had before this call.
    return bind(parent);
  }

  @NonNull
  public static WidgetPositionOrderViewBinding bind(@NonNull View rootView) {
    // Each step sets id first, so the failure path can name exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the children of rootView rather than rootView itself, so the
      // root's own ID never satisfies a lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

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

      id = R.id.tvCancelled;
      BoldTextView tvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelled == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      BoldTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvOpeningPrice;
      MonospacedTextView tvOpeningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPendingPriceAt;
      TextView tvPendingPriceAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPriceAt == null) {
        break missingId;
      }

      id = R.id.tvPl;
      ColorPlTextView tvPl = ViewBindings.findChildViewById(rootView, id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      MonospacedTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the views are passed in the order the
      // constructor declares them.
      return new WidgetPositionOrderViewBinding(rootView, divider, ivArrow, ivClose, ivDirection,
          tvCancelled, tvCurrentPrice, tvLeverage, tvOpeningPrice, tvOrderTime, tvPendingPriceAt,
          tvPl, tvQuantity);
    }
    // For example, if tvOrderTime is missing, the first eight lookups pass, id still holds
    // R.id.tvOrderTime, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
