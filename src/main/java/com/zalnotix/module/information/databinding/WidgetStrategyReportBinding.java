/*
 * Binds the strategy report widget's child views after its layout is inflated straight into a
 * parent, so that parent serves as the binding's root. inflate attaches the layout and hands the
 * parent to bind, which looks up each required child by id and builds the binding only if every
 * lookup succeeds; otherwise it throws with the resource name of the first id not found.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.information.R;

public final class WidgetStrategyReportBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStrategyReport;

  @NonNull
  public final BoldTextView tvTitle;

  public WidgetStrategyReportBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivStrategyReport, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivStrategyReport = ivStrategyReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStrategyReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent instead of getting a root of its own, so a parent is
    // required and becomes the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is not kept because bind is
    // given parent directly.
    inflater.inflate(R.layout.widget_strategy_report, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetStrategyReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the missing id for the error message.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivStrategyReport;
      ImageView ivStrategyReport = ViewBindings.findChildViewById(rootView, id);
      if (ivStrategyReport == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetStrategyReportBinding(rootView, ivArrow, ivStrategyReport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
