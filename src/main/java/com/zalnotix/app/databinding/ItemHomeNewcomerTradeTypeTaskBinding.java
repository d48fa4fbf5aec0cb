/*
 * Binds the newcomer trade type task item layout by inflating it and checking for eight required
 * child views beneath a ConstraintLayout root. The inflate overloads converge on bind, which tries
 * the ids in a fixed order and throws for the first missing one, using the id's resource name in
 * the message. Only the root is stored on the binding.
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

public final class ItemHomeNewcomerTradeTypeTaskBinding implements ViewBinding {
  /**
   * Stored without checks by the constructor; bind is what ensures the required children exist
   * before construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeNewcomerTradeTypeTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewcomerTradeTypeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewcomerTradeTypeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately, and only if
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_newcomer_trade_type_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewcomerTradeTypeTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first view not found; for
    // example a missing tvHotDesc after four successful lookups leaves id at R.id.tvHotDesc.
    missingId: {
      id = R.id.clCardView;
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
      // Checked as an ImageView here, so the view with this id must be an ImageView or its
      // subclass; any other type throws ClassCastException at this assignment.
      ImageView ilvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ilvLogo == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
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

      // Runs only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // here.
      return new ItemHomeNewcomerTradeTypeTaskBinding((ConstraintLayout) rootView);
    }
    // The resource name of the missing id becomes the end of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
