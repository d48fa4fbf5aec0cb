/*
 * Builds a typed handle over the close-order dialog layout, whose root must be a ConstraintLayout.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated tree to bind. Both routes end in bind, which checks nine required child ids in a fixed
 * order and stops at the first one that is absent. Only the root is kept: the children are looked
 * up to prove they exist but are not exposed as fields, so callers must find them again
 * themselves.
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
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.CloseOrderHeadView;
import com.zalnotix.module.trade.widgets.MiLotInputView;
import com.zalnotix.module.trade.widgets.QuickCloseView;

public final class DialogCloseOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogCloseOrderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root takes its layout params from a
    // non-null parent while attaching happens below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_close_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseOrderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labeled block
    // leaves it naming the first child that was not found. For example, a layout lacking llLotTip
    // reports that id even if later ids are also absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLotTip;
      LinearLayout llLotTip = ViewBindings.findChildViewById(rootView, id);
      if (llLotTip == null) {
        break missingId;
      }

      id = R.id.msvSetLot;
      MiLotInputView msvSetLot = ViewBindings.findChildViewById(rootView, id);
      if (msvSetLot == null) {
        break missingId;
      }

      id = R.id.ovHeader;
      CloseOrderHeadView ovHeader = ViewBindings.findChildViewById(rootView, id);
      if (ovHeader == null) {
        break missingId;
      }

      id = R.id.qvQuickClose;
      QuickCloseView qvQuickClose = ViewBindings.findChildViewById(rootView, id);
      if (qvQuickClose == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before tvCloseLots and the later ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvCloseLots;
      TextView tvCloseLots = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLots == null) {
        break missingId;
      }

      id = R.id.tvLotPop;
      TextView tvLotPop = ViewBindings.findChildViewById(rootView, id);
      if (tvLotPop == null) {
        break missingId;
      }

      id = R.id.tvSureClose;
      TextView tvSureClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSureClose == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      BoldTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new DialogCloseOrderBinding(root);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
