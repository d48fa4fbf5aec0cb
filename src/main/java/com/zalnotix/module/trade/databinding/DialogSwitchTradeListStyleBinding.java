/*
 * Holds typed references to the views of the dialog_switch_trade_list_style layout so callers
 * avoid repeated lookups. A caller inflates the layout through either inflate overload, and both
 * end in bind. bind looks up each required child by id, fails with the resource name of the first
 * one it cannot find, and hands the views it found to the constructor. After that, getRoot returns
 * the layout's top view.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

/**
 * Every field is set once in the constructor and never reassigned; the image and text views come
 * in pairs sharing the suffixes Large, Point, Simple and Square.
 */
public final class DialogSwitchTradeListStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStyleLarge;

  @NonNull
  public final ImageView ivStylePoint;

  @NonNull
  public final ImageView ivStyleSimple;

  @NonNull
  public final ImageView ivStyleSquare;

  @NonNull
  public final TextView tvStyleLarge;

  @NonNull
  public final TextView tvStylePoint;

  @NonNull
  public final TextView tvStyleSimple;

  @NonNull
  public final TextView tvStyleSquare;

  public DialogSwitchTradeListStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull ImageView ivClose, @NonNull ImageView ivStyleLarge,
      @NonNull ImageView ivStylePoint, @NonNull ImageView ivStyleSimple,
      @NonNull ImageView ivStyleSquare, @NonNull TextView tvStyleLarge,
      @NonNull TextView tvStylePoint, @NonNull TextView tvStyleSimple,
      @NonNull TextView tvStyleSquare) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivStyleLarge = ivStyleLarge;
    this.ivStylePoint = ivStylePoint;
    this.ivStyleSimple = ivStyleSimple;
    this.ivStyleSquare = ivStyleSquare;
    this.tvStyleLarge = tvStyleLarge;
    this.tvStylePoint = tvStylePoint;
    this.tvStyleSimple = tvStyleSimple;
    this.tvStyleSquare = tvStyleSquare;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchTradeListStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchTradeListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_switch_trade_list_style, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call fails with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchTradeListStyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing one.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // run where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStyleLarge;
      ImageView ivStyleLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleLarge == null) {
        break missingId;
      }

      id = R.id.ivStylePoint;
      ImageView ivStylePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStylePoint == null) {
        break missingId;
      }

      id = R.id.ivStyleSimple;
      ImageView ivStyleSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleSimple == null) {
        break missingId;
      }

      id = R.id.ivStyleSquare;
      ImageView ivStyleSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleSquare == null) {
        break missingId;
      }

      id = R.id.tvStyleLarge;
      TextView tvStyleLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleLarge == null) {
        break missingId;
      }

      id = R.id.tvStylePoint;
      TextView tvStylePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStylePoint == null) {
        break missingId;
      }

      id = R.id.tvStyleSimple;
      TextView tvStyleSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleSimple == null) {
        break missingId;
      }

      id = R.id.tvStyleSquare;
      TextView tvStyleSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleSquare == null) {
        break missingId;
      }

      // tvTitle must also be present under the root for bind to succeed.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type makes this throw
      // ClassCastException.
      return new DialogSwitchTradeListStyleBinding((ConstraintLayout) rootView, btnPositive, ivClose,
          ivStyleLarge, ivStylePoint, ivStyleSimple, ivStyleSquare, tvStyleLarge, tvStylePoint,
          tvStyleSimple, tvStyleSquare);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the missing view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
