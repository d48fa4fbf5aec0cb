/*
 * Builds a view binding for R.layout.fragment_chart. inflate creates the view tree and passes its
 * root to bind, which checks twenty-two child ids in a fixed order. bind then either wraps the
 * RelativeLayout root in a new binding or throws. Nothing is shared between calls, and each
 * inflate or bind returns a fresh binding. Any child a caller needs has to be reached through
 * getRoot, because none is stored.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ChartTabView;
import com.zalnotix.module.trade.widgets.ChildIndicatorTabView;
import com.zalnotix.module.trade.widgets.MainIndicatorTabView;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixMinuteView;

/**
 * Binding for R.layout.fragment_chart. Only the root RelativeLayout is kept as a field. The child
 * lookups in bind only require those views to exist, so a layout without any one of them fails to
 * bind.
 */
public final class FragmentChartBinding implements ViewBinding {
  /**
   * Set once in the constructor from the cast root, and the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  public FragmentChartBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. A given parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // root is added before bind runs, so if bind fails the root is still left attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a null result that breaks out of this labelled
    // block leaves id naming the missing view. Only the first absent id in this order is reported:
    // if both ivRedSet and tvTradeFullOk are missing, the message names ivRedSet.
    missingId: {
      id = R.id.childIndicatorTab;
      // findChildViewById returns null when no view with the id exists under the root. Its generic
      // return type means a view of another class under this id throws ClassCastException here
      // instead of taking the missing-id path.
      ChildIndicatorTabView childIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (childIndicatorTab == null) {
        break missingId;
      }

      id = R.id.cslChartContent;
      ConstraintLayout cslChartContent = ViewBindings.findChildViewById(rootView, id);
      if (cslChartContent == null) {
        break missingId;
      }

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

      id = R.id.groupTradeFullTip;
      Group groupTradeFullTip = ViewBindings.findChildViewById(rootView, id);
      if (groupTradeFullTip == null) {
        break missingId;
      }

      id = R.id.ivChartSetting;
      ImageView ivChartSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivChartSetting == null) {
        break missingId;
      }

      id = R.id.ivFullTrade;
      ImageView ivFullTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivFullTrade == null) {
        break missingId;
      }

      id = R.id.ivRedSet;
      ImageView ivRedSet = ViewBindings.findChildViewById(rootView, id);
      if (ivRedSet == null) {
        break missingId;
      }

      id = R.id.ivRotateScreen;
      ImageView ivRotateScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateScreen == null) {
        break missingId;
      }

      id = R.id.ivTradeFullArrow;
      ImageView ivTradeFullArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeFullArrow == null) {
        break missingId;
      }

      id = R.id.llTradeFullTip;
      LinearLayout llTradeFullTip = ViewBindings.findChildViewById(rootView, id);
      if (llTradeFullTip == null) {
        break missingId;
      }

      id = R.id.mainIndicatorTab;
      MainIndicatorTabView mainIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorTab == null) {
        break missingId;
      }

      id = R.id.mainTabBottomDivider;
      View mainTabBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBottomDivider == null) {
        break missingId;
      }

      id = R.id.mainTabTopDivider;
      View mainTabTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainTabTopDivider == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException here, but only after the
      // sixteen checks above pass. A missing id among those sixteen is reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.svChildIndicator;
      HorizontalScrollView svChildIndicator = ViewBindings.findChildViewById(rootView, id);
      if (svChildIndicator == null) {
        break missingId;
      }

      id = R.id.tvTradeFullOk;
      BoldTextView tvTradeFullOk = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFullOk == null) {
        break missingId;
      }

      id = R.id.verticalTabLayout;
      ChartTabView verticalTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalTabLayout == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewMinuteTabBottomDivider;
      View viewMinuteTabBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMinuteTabBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewMinuteTabTopDivider;
      View viewMinuteTabTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMinuteTabTopDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The children found are discarded and
      // only the root is stored.
      return new FragmentChartBinding(rootLayout);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
