/*
 * Binds the act_chart_settings layout, keeping only its LinearLayout root and two RecyclerView
 * references. inflate creates the tree without attaching it, attaches it when requested, and then
 * calls bind. Before building the binding, bind requires a title, two dividers and two text views
 * as well as both lists. The first absent id stops it with a NullPointerException naming that id.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;

public final class ActChartSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewChild;

  @NonNull
  public final RecyclerView recyclerviewMain;

  public ActChartSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewChild, @NonNull RecyclerView recyclerviewMain) {
    this.rootView = rootView;
    this.recyclerviewChild = recyclerviewChild;
    this.recyclerviewMain = recyclerviewMain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params based on parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_chart_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChartSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides the reported id when several views are missing: a layout lacking both
      // chartSetTitle and recyclerviewMain reports chartSetTitle.
      id = R.id.chartSetTitle;
      TitleView2 chartSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartSetTitle == null) {
        break missingId;
      }

      id = R.id.dividerChild;
      // The dividers are typed as plain View, so a view of any class with these ids satisfies the
      // check.
      View dividerChild = ViewBindings.findChildViewById(rootView, id);
      if (dividerChild == null) {
        break missingId;
      }

      id = R.id.dividerMain;
      View dividerMain = ViewBindings.findChildViewById(rootView, id);
      if (dividerMain == null) {
        break missingId;
      }

      id = R.id.recyclerviewChild;
      RecyclerView recyclerviewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewChild == null) {
        break missingId;
      }

      id = R.id.recyclerviewMain;
      RecyclerView recyclerviewMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMain == null) {
        break missingId;
      }

      id = R.id.tvTitleChild;
      TextView tvTitleChild = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChild == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // Only the two lists are kept; the title, dividers and text views matter here solely because
      // their absence makes bind throw.
      return new ActChartSettingsBinding((LinearLayout) rootView, recyclerviewChild,
          recyclerviewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
