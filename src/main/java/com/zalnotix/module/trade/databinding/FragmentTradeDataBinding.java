/*
 * Binds the fragment_trade_data layout to typed references for its RelativeLayout root and four
 * required children. inflate builds the views from the layout resource and hands the root to bind,
 * which finds each child by ID. bind builds the binding only when every child is present;
 * otherwise it throws, naming the first missing ID.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.EstimatedPLView;
import com.zalnotix.module.trade.widgets.VsView;

public final class FragmentTradeDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EstimatedPLView estPl;

  @NonNull
  public final LinearLayout llTradeEmotion;

  @NonNull
  public final BoldTextView tvDataSource;

  @NonNull
  public final VsView vsView;

  /**
   * Keeps each view exactly as passed; rootView is what getRoot returns.
   */
  public FragmentTradeDataBinding(@NonNull RelativeLayout rootView,
      @NonNull EstimatedPLView estPl, @NonNull LinearLayout llTradeEmotion,
      @NonNull BoldTextView tvDataSource, @NonNull VsView vsView) {
    this.rootView = rootView;
    this.estPl = estPl;
    this.llTradeEmotion = llTradeEmotion;
    this.tvDataSource = tvDataSource;
    this.vsView = vsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_trade_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Returns from inside the block on success; a break leaves id at the failed lookup for the
    // message after the block.
    missingId: {
      id = R.id.estPl;
      EstimatedPLView estPl = ViewBindings.findChildViewById(rootView, id);
      if (estPl == null) {
        break missingId;
      }

      id = R.id.llTradeEmotion;
      LinearLayout llTradeEmotion = ViewBindings.findChildViewById(rootView, id);
      if (llTradeEmotion == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only if estPl and llTradeEmotion were both found, and before
      // tvDataSource and vsView are checked.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.tvDataSource;
      BoldTextView tvDataSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSource == null) {
        break missingId;
      }

      id = R.id.vsView;
      VsView vsView = ViewBindings.findChildViewById(rootView, id);
      if (vsView == null) {
        break missingId;
      }

      return new FragmentTradeDataBinding(rootRelativeLayout, estPl, llTradeEmotion,
          tvDataSource, vsView);
    }
    // Example: with every child but vsView present, id is R.id.vsView and the message ends in
    // id/vsView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
