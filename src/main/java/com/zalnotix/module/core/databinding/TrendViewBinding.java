/*
 * Wraps the trend layout, whose root is itself a LineChart, so the binding holds only that chart
 * and returns it as its root view.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.zalnotix.module.core.R;

public final class TrendViewBinding implements ViewBinding {
  @NonNull
  public final LineChart rootView;

  public TrendViewBinding(@NonNull LineChart rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed because the root view is the chart. A root of any other type
    // makes this cast throw ClassCastException.
    LineChart chart = (LineChart) rootView;

    return new TrendViewBinding(chart);
  }
}
