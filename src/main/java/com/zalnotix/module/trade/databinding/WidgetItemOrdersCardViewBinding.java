/*
 * Binds the order card layout and exposes sixteen views: two constraint layouts, a divider, four
 * images, a RecyclerView, a BatchTpslTipView and seven text views of three custom types. bind
 * resolves seventeen ids in the order listed, which is alphabetical by id name, and returns only
 * after all of them succeed. The first id checked is bottomDivider, which must exist but is not
 * kept. inflate attaches the layout to a supplied parent and binds that parent, so the card's root
 * is the parent. The class only stores references and sets no text, adapter or listener.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.BatchTpslTipView;

public final class WidgetItemOrdersCardViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout clOrderHead;

  @NonNull
  public final ConstraintLayout closeAllClick;

  /**
   * Only this divider gets a field; bottomDivider is checked in bind but has none.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivShareDot;

  @NonNull
  public final RecyclerView rvOrders;

  /**
   * bind casts the found view to BatchTpslTipView, so the layout must use that class, or a
   * subclass, for this id.
   */
  @NonNull
  public final BatchTpslTipView tpslTip;

  @NonNull
  public final MonospacedTextView tvCurrentPrice;

  @NonNull
  public final MonospacedTextView tvOpeningPrice;

  @NonNull
  public final BoldTextView tvOrderNums;

  /**
   * The only text typed as ColorPlTextView; the other six texts are MonospacedTextView or
   * BoldTextView.
   */
  @NonNull
  public final ColorPlTextView tvPl;

  @NonNull
  public final MonospacedTextView tvQuantity;

  @NonNull
  public final BoldTextView tvSymbolDirection;

  @NonNull
  public final BoldTextView tvSymbolName;

  /**
   * Parameters follow field order exactly. Because several share a type, swapping two
   * MonospacedTextView or BoldTextView arguments still compiles but binds the wrong view to a
   * field.
   */
  public WidgetItemOrdersCardViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clOrderHead, @NonNull ConstraintLayout closeAllClick,
      @NonNull View divider, @NonNull ImageView ivArrow, @NonNull ImageView ivClose,
      @NonNull ImageView ivDirection, @NonNull ImageView ivShareDot,
      @NonNull RecyclerView rvOrders, @NonNull BatchTpslTipView tpslTip,
      @NonNull MonospacedTextView tvCurrentPrice, @NonNull MonospacedTextView tvOpeningPrice,
      @NonNull BoldTextView tvOrderNums, @NonNull ColorPlTextView tvPl,
      @NonNull MonospacedTextView tvQuantity, @NonNull BoldTextView tvSymbolDirection,
      @NonNull BoldTextView tvSymbolName) {
    this.rootView = rootView;
    this.clOrderHead = clOrderHead;
    this.closeAllClick = closeAllClick;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivDirection = ivDirection;
    this.ivShareDot = ivShareDot;
    this.rvOrders = rvOrders;
    this.tpslTip = tpslTip;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOpeningPrice = tvOpeningPrice;
    this.tvOrderNums = tvOrderNums;
    this.tvPl = tvPl;
    this.tvQuantity = tvQuantity;
    this.tvSymbolDirection = tvSymbolDirection;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemOrdersCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomDivider is looked up first, so a layout without it fails on this id before any other
      // view is checked, even though the binding never stores it.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clOrderHead;
      ConstraintLayout clOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (clOrderHead == null) {
        break missingId;
      }

      id = R.id.closeAllClick;
      ConstraintLayout closeAllClick = ViewBindings.findChildViewById(rootView, id);
      if (closeAllClick == null) {
        break missingId;
      }

      id = R.id.divider;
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

      id = R.id.ivShareDot;
      ImageView ivShareDot = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDot == null) {
        break missingId;
      }

      // Only the RecyclerView itself is resolved here. No layout manager or adapter is attached,
      // so it shows no items until those are set.
      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tpslTip;
      BatchTpslTipView tpslTip = ViewBindings.findChildViewById(rootView, id);
      if (tpslTip == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvOpeningPrice;
      MonospacedTextView tvOpeningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderNums;
      BoldTextView tvOrderNums = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNums == null) {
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

      // Arguments must match the constructor's parameter order. bottomDivider is the one found
      // view not passed on.
      return new WidgetItemOrdersCardViewBinding(rootView, clOrderHead, closeAllClick, divider,
          ivArrow, ivClose, ivDirection, ivShareDot, rvOrders, tpslTip, tvCurrentPrice,
          tvOpeningPrice, tvOrderNums, tvPl, tvQuantity, tvSymbolDirection, tvSymbolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetItemOrdersCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check throws a NullPointerException with message "parent" before any
    // inflation, even when a caller ignores the @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_item_orders_card_view, parent);
    return bind(parent);
  }
}
