/*
 * Binds the dialog_trade_operation layout and exposes only its ConstraintLayout root. bind still
 * requires a CardView container and a head bar image to be present, so a layout without them is
 * rejected when the binding is created.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class DialogTradeOperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogTradeOperationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Adding to it is a separate step, and that step
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_trade_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeOperationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // flContainer is looked up as a CardView. It and ivHeadBar must exist, although neither is
      // kept in a field.
      id = R.id.flContainer;
      CardView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivHeadBar;
      ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and is the only view the binding holds.
      return new DialogTradeOperationBinding((ConstraintLayout) rootView);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
