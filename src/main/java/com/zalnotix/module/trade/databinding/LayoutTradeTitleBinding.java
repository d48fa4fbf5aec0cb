/*
 * Exposes the search area of the trade title layout through three typed fields plus its
 * LinearLayout root. inflate always inflates detached, optionally adds the result to the parent,
 * and hands it to bind. bind checks five ids in order and throws naming the first one missing.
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
import com.zalnotix.module.base.widgets.VerticalTextSwitcher;
import com.zalnotix.module.trade.R;

public final class LayoutTradeTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final VerticalTextSwitcher vtsSearch;

  public LayoutTradeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslSearch, @NonNull TextView tvSearch,
      @NonNull VerticalTextSwitcher vtsSearch) {
    this.rootView = rootView;
    this.cslSearch = cslSearch;
    this.tvSearch = tvSearch;
    this.vtsSearch = vtsSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes have no parent to
    // turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs for its LinearLayout cast. When attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_trade_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cslSearch;
      ConstraintLayout cslSearch = ViewBindings.findChildViewById(rootView, id);
      if (cslSearch == null) {
        break missingId;
      }

      // ivSearch and, next, tvMarket are required for the bind to succeed but are not kept as
      // fields.
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      BoldTextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vtsSearch;
      VerticalTextSwitcher vtsSearch = ViewBindings.findChildViewById(rootView, id);
      if (vtsSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new LayoutTradeTitleBinding((LinearLayout) rootView, cslSearch, tvSearch, vtsSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
