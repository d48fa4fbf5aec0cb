/*
 * Binds the dialog_trade_list_filter_stock layout, exposing a filter RecyclerView and two
 * BoldTextView buttons under a ConstraintLayout root. The inflate overloads create the tree and
 * defer to bind. bind requires every listed child, including a title, and throws with the first
 * missing id before any binding object exists.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogTradeListFilterStockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final BoldTextView tvNegative;

  @NonNull
  public final BoldTextView tvPositive;

  public DialogTradeListFilterStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFilter, @NonNull BoldTextView tvNegative,
      @NonNull BoldTextView tvPositive) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeListFilterStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeListFilterStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is the layout's own
    // root even when it is added to parent. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_trade_list_filter_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeListFilterStockBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and only the first view that is absent is reported. If
      // both tvNegative and tvPositive are missing, the error names tvNegative.
      id = R.id.tvNegative;
      BoldTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BoldTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be present, but the binding keeps no field for it.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogTradeListFilterStockBinding((ConstraintLayout) rootView, rvFilter,
          tvNegative, tvPositive);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
