/*
 * Binds the item_op_trade_type_task_platinum layout by inflating it and passing the result to
 * bind, which demands nine child IDs beneath the root before wrapping the root ConstraintLayout.
 * The IDs and their order match ItemOpTradeTypeTaskBinding, so the two layouts must keep the same
 * set of required views. Only the root is stored, assigned once in the constructor.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;

public final class ItemOpTradeTypeTaskPlatinumBinding implements ViewBinding {
  /**
   * The layout's root, stored once and exposed through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemOpTradeTypeTaskPlatinumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpTradeTypeTaskPlatinumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the root ends up detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpTradeTypeTaskPlatinumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for parent's
    // type without adding it yet.
    View root = inflater.inflate(R.layout.item_op_trade_type_task_platinum, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpTradeTypeTaskPlatinumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id first; on a null result the break leaves this block and the
    // code below reports that ID. Only the first missing ID in this order is reported, e.g. a
    // layout lacking both tvHotDesc and tvTopDesc reports tvHotDesc.
    missingId: {
      id = R.id.clCardView;
      // findChildViewById looks among rootView's descendants and yields null if the ID is absent.
      ConstraintLayout clCardView = ViewBindings.findChildViewById(rootView, id);
      if (clCardView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ilvLogo;
      ImageView ilvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ilvLogo == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCurrentLots;
      ContentTextView tvCurrentLots = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLots == null) {
        break missingId;
      }

      id = R.id.tvHotDesc;
      BoldTextView tvHotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDesc == null) {
        break missingId;
      }

      id = R.id.tvLotDesc;
      ContentTextView tvLotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLotDesc == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTopDesc;
      BoldTextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemOpTradeTypeTaskPlatinumBinding((ConstraintLayout) rootView);
    }
    // Looks up the package:id/name string for the failing ID to put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
