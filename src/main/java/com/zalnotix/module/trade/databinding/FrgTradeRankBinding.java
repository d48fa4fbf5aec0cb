/*
 * Binds the frg_trade_rank layout, whose root is a FrameLayout, to four typed child references.
 * inflate creates the tree, may attach it to a parent, and delegates to bind. bind checks five ids
 * in order and throws with the resource name of the first one it cannot find. The tvViewAll view
 * must exist, but no field keeps it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.R;

public final class FrgTradeRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslViewAll;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * LoadingLayout is from the base widgets module; the layout must declare this type, or a
   * subclass, for tradeLoadingLayout, or the assignment in bind fails.
   */
  @NonNull
  public final LoadingLayout tradeLoadingLayout;

  public FrgTradeRankBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslViewAll, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull LoadingLayout tradeLoadingLayout) {
    this.rootView = rootView;
    this.cslViewAll = cslViewAll;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tradeLoadingLayout = tradeLoadingLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTradeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTradeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.frg_trade_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTradeRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Order decides which id is reported: with both ivArrow and tvViewAll absent, the message
    // names ivArrow.
    missingId: {
      id = R.id.cslViewAll;
      ConstraintLayout cslViewAll = ViewBindings.findChildViewById(rootView, id);
      if (cslViewAll == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tradeLoadingLayout;
      LoadingLayout tradeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLoadingLayout == null) {
        break missingId;
      }

      // This view must be present for bind to succeed, but only its presence is checked.
      id = R.id.tvViewAll;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new FrgTradeRankBinding((FrameLayout) rootView, cslViewAll, ivArrow, recyclerView,
          tradeLoadingLayout);
    }
    // Builds the error text from the resource name, for example one ending in id/tvViewAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
