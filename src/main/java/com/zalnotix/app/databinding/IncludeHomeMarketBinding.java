/*
 * Binds the two children of the include_home_market layout, a dot indicator and a pager, under its
 * ConstraintLayout root. The tree is either created through inflate or taken as an existing one
 * through bind.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.app.widgets.HomeDotIndicator;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.CustomViewPager;

public final class IncludeHomeMarketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeDotIndicator hdiIndicator;

  @NonNull
  public final CustomViewPager vpMarket;

  public IncludeHomeMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeDotIndicator hdiIndicator, @NonNull CustomViewPager vpMarket) {
    this.rootView = rootView;
    this.hdiIndicator = hdiIndicator;
    this.vpMarket = vpMarket;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.include_home_market, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMarketBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when both children exist.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.hdiIndicator;
      HomeDotIndicator hdiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hdiIndicator == null) {
        break missingId;
      }

      // The lookup uses the resource ID vp_market, while the field is named vpMarket.
      id = R.id.vp_market;
      CustomViewPager vpMarket = ViewBindings.findChildViewById(rootView, id);
      if (vpMarket == null) {
        break missingId;
      }

      return new IncludeHomeMarketBinding(layout, hdiIndicator, vpMarket);
    }
    // This is reached only when a break fired. id holds whichever lookup failed first, so a
    // missing indicator is reported even if the pager is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
