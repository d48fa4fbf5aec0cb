/*
 * Binds the fr_trade_recommend layout to its ConstraintLayout root plus four children: a
 * RecyclerView, a loading layout and two text views. The inflate overloads inflate the layout,
 * then delegate to bind. bind checks five child IDs in sequence and throws a NullPointerException
 * naming the first absent one, so a binding returned by bind has no null fields.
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
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.R;

public final class FrTradeRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingLayout tradeLoadingLayout;

  @NonNull
  public final BoldTextView tvOneKeyAdd;

  @NonNull
  public final DrawableTextView tvRecommendNext;

  /**
   * Parameters follow the order in which bind passes them; no checks happen here.
   */
  public FrTradeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LoadingLayout tradeLoadingLayout,
      @NonNull BoldTextView tvOneKeyAdd, @NonNull DrawableTextView tvRecommendNext) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tradeLoadingLayout = tradeLoadingLayout;
    this.tvOneKeyAdd = tvOneKeyAdd;
    this.tvRecommendNext = tvRecommendNext;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTradeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTradeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root at this point. The explicit addView below
    // attaches it and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fr_trade_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTradeRecommendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The resource ID is recycler_view, while the field is recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tradeLoadingLayout;
      LoadingLayout tradeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLoadingLayout == null) {
        break missingId;
      }

      id = R.id.tvOneKeyAdd;
      BoldTextView tvOneKeyAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyAdd == null) {
        break missingId;
      }

      // tvRecommendLabel is checked for presence only. It has no field, so bind fails without it,
      // yet callers cannot reach it through this binding.
      id = R.id.tvRecommendLabel;
      BoldTextView tvRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      id = R.id.tvRecommendNext;
      DrawableTextView tvRecommendNext = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendNext == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FrTradeRecommendBinding((ConstraintLayout) rootView, recyclerView,
          tradeLoadingLayout, tvOneKeyAdd, tvRecommendNext);
    }
    // Runs only after a break, with id holding the ID of the first child that was not found, for
    // example R.id.tvOneKeyAdd if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
