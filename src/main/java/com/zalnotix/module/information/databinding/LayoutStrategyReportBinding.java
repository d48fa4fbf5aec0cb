/*
 * Binds a layout with two required image views under a ConstraintLayout root, either by inflating
 * it or by wrapping an existing view. Both inflate overloads pass the new view to bind, which
 * checks that each required child exists before it builds the binding. A binding is returned only
 * when every required child is present.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.information.R;

public final class LayoutStrategyReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LayoutStrategyReportBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStrategyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStrategyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the parent only supplies layout parameters;
    // attaching happens on the next line, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_strategy_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStrategyReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so leaving the block leaves id naming the first missing
    // child.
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

      // The two image views are only checked, not kept, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutStrategyReportBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
