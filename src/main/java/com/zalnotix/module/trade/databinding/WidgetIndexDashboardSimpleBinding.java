/*
 * Holds typed references to the two image views of the simple dashboard layout, ivDashLine and
 * ivPointer. Callers either use inflate, which adds the layout to a parent and then calls bind on
 * that parent, or call bind on a view that already contains the layout. bind checks each required
 * child in turn and builds the holder only when both are found.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetIndexDashboardSimpleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final ImageView ivPointer;

  public WidgetIndexDashboardSimpleBinding(@NonNull View rootView, @NonNull ImageView ivDashLine,
      @NonNull ImageView ivPointer) {
    this.rootView = rootView;
    this.ivDashLine = ivDashLine;
    this.ivPointer = ivPointer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndexDashboardSimpleBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed. For example, a missing ivPointer gives a message ending in
    // ":id/ivPointer".
    int id;
    missingId: {
      id = R.id.ivDashLine;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.ivPointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      return new WidgetIndexDashboardSimpleBinding(rootView, ivDashLine, ivPointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetIndexDashboardSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_index_dashboard_simple, parent);
    return bind(parent);
  }
}
