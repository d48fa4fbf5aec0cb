/*
 * Wraps the views of the close-position edit dialog layout so callers get typed references instead
 * of looking each one up. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up the required children in a fixed order and builds the binding only when every one is
 * found. The first absent child ends the walk with a NullPointerException naming that child. The
 * resulting object holds only final references and no other state.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

/**
 * Each instance cannot change after construction: all eighteen references are final and set once
 * by the constructor, so a new inflation of the layout needs a new binding.
 */
public final class DialogEditClosePositionBinding implements ViewBinding {
  /**
   * The layout's outer LinearLayout, returned by getRoot. bind casts the root to this type, so a
   * layout whose top element is some other view class fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  /**
   * The iv, rl and tv fields form five matching groups of three that share the suffixes
   * ExpireOrCloseTime, Pending, StopLoss, TakeProfit and TrailingStopLoss.
   */
  @NonNull
  public final ImageView ivExpireOrCloseTime;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final ImageView ivStopLoss;

  @NonNull
  public final ImageView ivTakeProfit;

  @NonNull
  public final ImageView ivTrailingStopLoss;

  @NonNull
  public final RelativeLayout rlExpireOrCloseTime;

  @NonNull
  public final RelativeLayout rlPending;

  @NonNull
  public final RelativeLayout rlStopLoss;

  @NonNull
  public final RelativeLayout rlTakeProfit;

  @NonNull
  public final RelativeLayout rlTrailingStopLoss;

  @NonNull
  public final TextView tvExpireOrCloseTime;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvTakeProfit;

  @NonNull
  public final TextView tvTrailingStopLoss;

  /**
   * Takes every view already resolved and only stores it. No lookup or null check happens here, so
   * callers who bypass bind must supply the views themselves.
   */
  public DialogEditClosePositionBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull ImageView ivExpireOrCloseTime, @NonNull ImageView ivPending,
      @NonNull ImageView ivStopLoss, @NonNull ImageView ivTakeProfit,
      @NonNull ImageView ivTrailingStopLoss, @NonNull RelativeLayout rlExpireOrCloseTime,
      @NonNull RelativeLayout rlPending, @NonNull RelativeLayout rlStopLoss,
      @NonNull RelativeLayout rlTakeProfit, @NonNull RelativeLayout rlTrailingStopLoss,
      @NonNull TextView tvExpireOrCloseTime, @NonNull TextView tvPending,
      @NonNull TextView tvStopLoss, @NonNull TextView tvTakeProfit,
      @NonNull TextView tvTrailingStopLoss) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivExpireOrCloseTime = ivExpireOrCloseTime;
    this.ivPending = ivPending;
    this.ivStopLoss = ivStopLoss;
    this.ivTakeProfit = ivTakeProfit;
    this.ivTrailingStopLoss = ivTrailingStopLoss;
    this.rlExpireOrCloseTime = rlExpireOrCloseTime;
    this.rlPending = rlPending;
    this.rlStopLoss = rlStopLoss;
    this.rlTakeProfit = rlTakeProfit;
    this.rlTrailingStopLoss = rlTrailingStopLoss;
    this.tvExpireOrCloseTime = tvExpireOrCloseTime;
    this.tvPending = tvPending;
    this.tvStopLoss = tvStopLoss;
    this.tvTakeProfit = tvTakeProfit;
    this.tvTrailingStopLoss = tvTrailingStopLoss;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditClosePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without parent layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditClosePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the parent supply layout params for
    // the root, while the actual attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_edit_close_position, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Each findChildViewById searches the root's descendants by ID. The order of the checks decides
   * which ID is reported when several children are absent.
   */
  @NonNull
  public static DialogEditClosePositionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // id is updated before every lookup so that, on break, it still holds the ID that failed.
      // For example, if btnNegative and btnPositive are present but ivExpireOrCloseTime is not, id
      // equals R.id.ivExpireOrCloseTime when control leaves the block.
      id = R.id.btnNegative;
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivExpireOrCloseTime;
      ImageView ivExpireOrCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivExpireOrCloseTime == null) {
        break missingId;
      }

      id = R.id.ivPending;
      ImageView ivPending = ViewBindings.findChildViewById(rootView, id);
      if (ivPending == null) {
        break missingId;
      }

      id = R.id.ivStopLoss;
      ImageView ivStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLoss == null) {
        break missingId;
      }

      id = R.id.ivTakeProfit;
      ImageView ivTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeProfit == null) {
        break missingId;
      }

      id = R.id.ivTrailingStopLoss;
      ImageView ivTrailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailingStopLoss == null) {
        break missingId;
      }

      id = R.id.rlExpireOrCloseTime;
      RelativeLayout rlExpireOrCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (rlExpireOrCloseTime == null) {
        break missingId;
      }

      id = R.id.rlPending;
      RelativeLayout rlPending = ViewBindings.findChildViewById(rootView, id);
      if (rlPending == null) {
        break missingId;
      }

      id = R.id.rlStopLoss;
      RelativeLayout rlStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (rlStopLoss == null) {
        break missingId;
      }

      id = R.id.rlTakeProfit;
      RelativeLayout rlTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (rlTakeProfit == null) {
        break missingId;
      }

      id = R.id.rlTrailingStopLoss;
      RelativeLayout rlTrailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (rlTrailingStopLoss == null) {
        break missingId;
      }

      id = R.id.tvExpireOrCloseTime;
      TextView tvExpireOrCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireOrCloseTime == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvStopLoss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tvTakeProfit;
      TextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      id = R.id.tvTrailingStopLoss;
      TextView tvTrailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingStopLoss == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast assumes the layout's top element
      // is a LinearLayout.
      return new DialogEditClosePositionBinding((LinearLayout) rootView, btnNegative, btnPositive,
          ivExpireOrCloseTime, ivPending, ivStopLoss, ivTakeProfit, ivTrailingStopLoss,
          rlExpireOrCloseTime, rlPending, rlStopLoss, rlTakeProfit, rlTrailingStopLoss,
          tvExpireOrCloseTime, tvPending, tvStopLoss, tvTakeProfit, tvTrailingStopLoss);
    }
    // getResourceName turns the numeric ID left in id into its readable package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so the failure reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
