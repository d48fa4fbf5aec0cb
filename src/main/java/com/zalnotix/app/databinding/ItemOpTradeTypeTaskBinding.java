/*
 * Binds the item_op_trade_type_task layout: inflate creates the tree from the resource and passes
 * it to bind, which requires nine child IDs to be present and then wraps the root
 * ConstraintLayout. The root view is the only state, set once at construction, and bind can also
 * be used on a view inflated elsewhere.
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

public final class ItemOpTradeTypeTaskBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the inflated layout, returned as-is by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemOpTradeTypeTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpTradeTypeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpTradeTypeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching layout params; attachToRoot stays
    // false and attaching happens below.
    View root = inflater.inflate(R.layout.item_op_trade_type_task, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpTradeTypeTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the failing ID. For example, if clCardView and dividerLine are found but ilvLogo is
    // not, id is R.id.ilvLogo when the block is left and the six later IDs are never looked up.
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
      // In this layout ilvLogo is requested as an ImageView; a view of another class under that ID
      // fails with ClassCastException at this assignment.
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

      // Runs only after all nine IDs were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemOpTradeTypeTaskBinding((ConstraintLayout) rootView);
    }
    // Converts the failing numeric ID to its package:id/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
