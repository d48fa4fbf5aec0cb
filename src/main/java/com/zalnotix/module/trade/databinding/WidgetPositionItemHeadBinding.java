/*
 * Binds a position header layout with a LinearLayout root, exposing a header container, a divider,
 * three images and text views for symbol, direction, leverage, prices, time, quantity and
 * profit-or-loss. inflate builds the view tree and hands it to bind. bind looks up each required
 * child in a fixed order and either builds the binding or throws, naming the first ID it could not
 * find. Two children, bottomDivider and closeAllClick, must be present but are not kept as fields.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;

/**
 * Instances are plain holders: every field is final and set once by the constructor, so a binding
 * keeps pointing at the view tree it was built from.
 */
public final class WidgetPositionItemHeadBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the inflated layout root and never the
   * parent passed in.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderHead;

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
  public final TextView tvCurrentPrice;

  @NonNull
  public final BoldTextView tvLeverage;

  @NonNull
  public final TextView tvOpeningPrice;

  @NonNull
  public final BoldTextView tvOrderNums;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPendingPriceAt;

  @NonNull
  public final ColorPlTextView tvPl;

  @NonNull
  public final BoldTextView tvQuantity;

  @NonNull
  public final BoldTextView tvSymbolDirection;

  @NonNull
  public final BoldTextView tvSymbolName;

  /**
   * Takes views that are already resolved and does no lookup or null checking of its own, so a
   * direct caller has to supply the real children of rootView.
   */
  public WidgetPositionItemHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOrderHead, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull ImageView ivClose, @NonNull ImageView ivDirection, @NonNull BoldTextView tvCancelled,
      @NonNull TextView tvCurrentPrice, @NonNull BoldTextView tvLeverage,
      @NonNull TextView tvOpeningPrice, @NonNull BoldTextView tvOrderNums,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPendingPriceAt, @NonNull ColorPlTextView tvPl,
      @NonNull BoldTextView tvQuantity, @NonNull BoldTextView tvSymbolDirection,
      @NonNull BoldTextView tvSymbolName) {
    this.rootView = rootView;
    this.clOrderHead = clOrderHead;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivDirection = ivDirection;
    this.tvCancelled = tvCancelled;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvLeverage = tvLeverage;
    this.tvOpeningPrice = tvOpeningPrice;
    this.tvOrderNums = tvOrderNums;
    this.tvOrderTime = tvOrderTime;
    this.tvPendingPriceAt = tvPendingPriceAt;
    this.tvPl = tvPl;
    this.tvQuantity = tvQuantity;
    this.tvSymbolDirection = tvSymbolDirection;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPositionItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPositionItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater derive layout params
    // from the parent without adding the view; the addView below attaches it when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.widget_position_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPositionItemHeadBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup fails and the block is left, it still
    // holds the ID that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception; reaching the return means every listed child was found.
    missingId: {
      // bottomDivider is only checked for presence and is not passed to the constructor.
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

      // Like bottomDivider, closeAllClick must exist for binding to succeed but gets no field.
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

      id = R.id.tvCancelled;
      BoldTextView tvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelled == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      BoldTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvOpeningPrice;
      TextView tvOpeningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderNums;
      BoldTextView tvOrderNums = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNums == null) {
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
      BoldTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast happens only after all lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new WidgetPositionItemHeadBinding((LinearLayout) rootView, clOrderHead, divider,
          ivArrow, ivClose, ivDirection, tvCancelled, tvCurrentPrice, tvLeverage, tvOpeningPrice,
          tvOrderNums, tvOrderTime, tvPendingPriceAt, tvPl, tvQuantity, tvSymbolDirection,
          tvSymbolName);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry; for example,
    // a layout lacking tvPl fails with a message ending in id/tvPl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
