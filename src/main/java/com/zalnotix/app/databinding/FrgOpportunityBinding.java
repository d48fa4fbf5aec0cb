/*
 * Binds the frg_opportunity layout. It finds three FrameLayouts, a refresh image, a
 * NestedScrollView and a SmartRefreshLayout by id and keeps them as final fields. inflate inflates
 * the layout and hands its root to bind. bind stops with a NullPointerException naming the first
 * missing id, so a binding exists only when all six views are present.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FrgOpportunityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from id flFeedContainer; the next two FrameLayout fields come from flIndicatorContainer
   * and flStrategyContainer.
   */
  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final FrameLayout strategyContainer;

  /**
   * Filled from id ivRefreshFeed4You.
   */
  @NonNull
  public final ImageView refreshImage;

  /**
   * Filled from id nestScroll; refreshLayout below comes from id smartRefresh.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FrgOpportunityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout feedContainer, @NonNull FrameLayout indicatorContainer,
      @NonNull FrameLayout strategyContainer, @NonNull ImageView refreshImage,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.feedContainer = feedContainer;
    this.indicatorContainer = indicatorContainer;
    this.strategyContainer = strategyContainer;
    this.refreshImage = refreshImage;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind needs. The parent, when
    // given, still provides layout params, and a requested attach is done by addView with a
    // non-null parent.
    View root = inflater.inflate(R.layout.frg_opportunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgOpportunityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order shown and the block exits at the first null. For example, with
    // nestScroll and smartRefresh both missing, only nestScroll is reported.
    missingId: {
      id = R.id.flFeedContainer;
      FrameLayout flFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFeedContainer == null) {
        break missingId;
      }

      id = R.id.flIndicatorContainer;
      FrameLayout flIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.flStrategyContainer;
      FrameLayout flStrategyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStrategyContainer == null) {
        break missingId;
      }

      id = R.id.ivRefreshFeed4You;
      ImageView ivRefreshFeed4You = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshFeed4You == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the layout root must be a FrameLayout or this
      // cast throws ClassCastException.
      return new FrgOpportunityBinding((FrameLayout) rootView, flFeedContainer,
          flIndicatorContainer, flStrategyContainer, ivRefreshFeed4You, nestScroll, smartRefresh);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
