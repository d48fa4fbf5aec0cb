/*
 * Gives typed access to the root and seven text views of the dialog_order_trade_point_detail
 * layout. The inflate overloads create the view tree and pass its root to bind. bind finds each
 * child by id and builds the binding only when all seven exist. A missing child ends in a
 * NullPointerException that names the absent id.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

/**
 * 订单交易点详情弹窗.
 */
public final class DialogOrderTradePointDetailBinding implements ViewBinding {

  /**
   * Shares its identity with the view given to bind, which casts it to LinearLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * tvPrice, tvQuantity, tvTime and tvTitle are typed BoldTextView. If the layout uses a plain
   * TextView under one of these ids, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final BoldTextView tvQuantity;

  @NonNull
  public final TextView tvQuantityLabel;

  @NonNull
  public final BoldTextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Keeps the arguments exactly as given, with no null checks; bind only calls this after every
   * lookup has succeeded.
   */
  public DialogOrderTradePointDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView tvPrice, @NonNull TextView tvPriceLabel,
      @NonNull BoldTextView tvQuantity, @NonNull TextView tvQuantityLabel,
      @NonNull BoldTextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvQuantity = tvQuantity;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderTradePointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent ignores the root's layout attributes and leaves attaching to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderTradePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false so the branch below
    // decides whether to attach. That branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_trade_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTradePointDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so breaking out of the block leaves id set to the first
    // missing view in this order. For example, if tvQuantity is absent, tvTime is never searched.
    missingId: {
      id = R.id.tvPrice;
      BoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      BoldTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityLabel;
      TextView tvQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A different root class throws
      // ClassCastException here, not the NullPointerException below.
      return new DialogOrderTradePointDetailBinding((LinearLayout) rootView, tvPrice, tvPriceLabel,
          tvQuantity, tvQuantityLabel, tvTime, tvTimeLabel, tvTitle);
    }
    // Converts the failing integer id to its resource name for a readable message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
