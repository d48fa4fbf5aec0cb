/*
 * Binds the close-chart layout and exposes only its chart group and minute tab view. Both inflate
 * methods end in bind, which finds each required child by id and throws NullPointerException
 * naming the first one missing.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ChartTabView;
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView;

public final class FragmentPositionsCloseChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id flChartView, not from an id named after the field.
   */
  @NonNull
  public final MiniChartGroupView chartGroup;

  @NonNull
  public final ChartTabView minuteTabView;

  public FragmentPositionsCloseChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniChartGroupView chartGroup, @NonNull ChartTabView minuteTabView) {
    this.rootView = rootView;
    this.chartGroup = chartGroup;
    this.minuteTabView = minuteTabView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionsCloseChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionsCloseChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of the parent, while a
    // given parent still supplies layout params; passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_positions_close_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionsCloseChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dividerChart is required but not kept, so the layout must still contain it for bind to
      // succeed.
      id = R.id.dividerChart;
      View dividerChart = ViewBindings.findChildViewById(rootView, id);
      if (dividerChart == null) {
        break missingId;
      }

      id = R.id.flChartView;
      MiniChartGroupView chartGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartGroup == null) {
        break missingId;
      }

      id = R.id.minuteTabView;
      ChartTabView minuteTabView = ViewBindings.findChildViewById(rootView, id);
      if (minuteTabView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentPositionsCloseChartBinding((ConstraintLayout) rootView, chartGroup,
          minuteTabView);
    }
    // id still holds the value of the failed lookup, so the message names the first missing view,
    // e.g. minuteTabView when only the tab view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
