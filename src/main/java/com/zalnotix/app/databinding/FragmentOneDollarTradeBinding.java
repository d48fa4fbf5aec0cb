/*
 * Gives typed access to the views of the fragment_one_dollar_trade layout. inflate inflates that
 * layout and passes its root to bind. bind looks up four required children in order and builds the
 * binding only if all are found; otherwise it throws with the first missing id's resource name.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;

public final class FragmentOneDollarTradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id pageGroupIds; it is a ConstraintLayout Group, a helper that references other
   * views rather than drawing content of its own.
   */
  @NonNull
  public final Group pageGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrawableTextView swipeTextView;

  @NonNull
  public final BoldTextView tradeTitleView;

  public FragmentOneDollarTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group pageGroup, @NonNull RecyclerView recyclerView,
      @NonNull DrawableTextView swipeTextView, @NonNull BoldTextView tradeTitleView) {
    this.rootView = rootView;
    this.pageGroup = pageGroup;
    this.recyclerView = recyclerView;
    this.swipeTextView = swipeTextView;
    this.tradeTitleView = tradeTitleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneDollarTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneDollarTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still supplies the root's layout params while attach stays false, so
    // bind receives the layout root. Any attach requested is the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_one_dollar_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneDollarTradeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order decides which id is reported: with both rvOneTrade and tvTradeTitle missing,
    // the exception names rvOneTrade, since the block exits at the first null.
    missingId: {
      id = R.id.pageGroupIds;
      Group pageGroupIds = ViewBindings.findChildViewById(rootView, id);
      if (pageGroupIds == null) {
        break missingId;
      }

      id = R.id.rvOneTrade;
      RecyclerView rvOneTrade = ViewBindings.findChildViewById(rootView, id);
      if (rvOneTrade == null) {
        break missingId;
      }

      id = R.id.tvOneDollarSwipe;
      DrawableTextView tvOneDollarSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDollarSwipe == null) {
        break missingId;
      }

      id = R.id.tvTradeTitle;
      BoldTextView tvTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout and runs only after all four
      // children were found.
      return new FragmentOneDollarTradeBinding((ConstraintLayout) rootView, pageGroupIds,
          rvOneTrade, tvOneDollarSwipe, tvTradeTitle);
    }
    // id still holds the failed lookup here, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
