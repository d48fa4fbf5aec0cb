/*
 * Builds a view binding for R.layout.fragment_chart_land with a ConstraintLayout root. It follows
 * the same inflate-then-bind path as the fragment_chart binding, but requires a different set of
 * children, including a Barrier and an ExpandChartTabView. bind checks each id in order and
 * returns a binding that holds only the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ChildIndicatorTabView;
import com.zalnotix.module.trade.widgets.ExpandChartTabView;
import com.zalnotix.module.trade.widgets.MainIndicatorTabView;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixMinuteView;

/**
 * Binding for R.layout.fragment_chart_land. Only the ConstraintLayout root is kept. Every lookup
 * in bind still has to succeed, so the layout must contain all eleven ids.
 */
public final class FragmentChartLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentChartLandBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached root and must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's own root, and a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_chart_land, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the exception after this block names the first missing
    // child. The checks run from barrierIndicator first to viewDivider last.
    missingId: {
      id = R.id.barrierIndicator;
      Barrier barrierIndicator = ViewBindings.findChildViewById(rootView, id);
      if (barrierIndicator == null) {
        break missingId;
      }

      id = R.id.childIndicatorTab;
      ChildIndicatorTabView childIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (childIndicatorTab == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after only
      // barrierIndicator and childIndicatorTab have been checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.flChartViewDetails;
      FrameLayout flChartViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (flChartViewDetails == null) {
        break missingId;
      }

      id = R.id.groupIndicator;
      Group groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.horizontalTabLayout;
      ExpandChartTabView horizontalTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTabLayout == null) {
        break missingId;
      }

      id = R.id.ivRotateScreen;
      ImageView ivRotateScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateScreen == null) {
        break missingId;
      }

      id = R.id.mainIndicatorTab;
      MainIndicatorTabView mainIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorTab == null) {
        break missingId;
      }

      id = R.id.minuteView;
      ZalnoTixMinuteView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.mtcv;
      ZalnoTixChartView mtcv = ViewBindings.findChildViewById(rootView, id);
      if (mtcv == null) {
        break missingId;
      }

      id = R.id.svChildIndicator;
      // In this layout svChildIndicator must be a ScrollView, while fragment_chart uses a
      // HorizontalScrollView under the same id. Because neither class extends the other, a view of
      // the wrong one throws ClassCastException here.
      ScrollView svChildIndicator = ViewBindings.findChildViewById(rootView, id);
      if (svChildIndicator == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed, and none of the found children are kept.
      return new FragmentChartLandBinding(rootLayout);
    }
    // The message is built from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
