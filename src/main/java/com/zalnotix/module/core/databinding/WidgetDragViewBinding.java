/*
 * Binds the widget_drag_view layout by inflating it into a required parent and treating that
 * parent as the root. bind verifies that the ivCloseFloat and ivFloat images and the rlCloseFloat
 * RelativeLayout exist, in that order. It throws a NullPointerException naming the first that is
 * absent. The binding keeps only the root.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class WidgetDragViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetDragViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since it is the attach target and the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views end up as children of parent, so bind is given parent.
    inflater.inflate(R.layout.widget_drag_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDragViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break reports the first missing view; a missing rlCloseFloat
    // is reported only when both images were found.
    int id;
    missingId: {
      id = R.id.ivCloseFloat;
      ImageView ivCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloat == null) {
        break missingId;
      }

      id = R.id.ivFloat;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.rlCloseFloat;
      RelativeLayout rlCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseFloat == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded.
      return new WidgetDragViewBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
