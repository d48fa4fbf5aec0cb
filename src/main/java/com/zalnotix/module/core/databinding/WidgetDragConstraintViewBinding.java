/*
 * Binds the widget_drag_constraint_view layout, which is inflated into a required parent that then
 * acts as the root. bind checks for three children in a fixed order: the ivCloseFloat image, the
 * ivFloat image and the rlCloseFloat RelativeLayout. It throws a NullPointerException naming the
 * first one missing, and the binding stores only the root.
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

public final class WidgetDragConstraintViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetDragConstraintViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDragConstraintViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must exist because the layout is attached to it and it is what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here places the three required children inside parent.
    inflater.inflate(R.layout.widget_drag_constraint_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDragConstraintViewBinding bind(@NonNull View rootView) {
    // Holds the ID under test; if ivFloat is missing, for example, the check of ivCloseFloat has
    // passed and id is R.id.ivFloat when the block is left.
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

      // All three views were found; none is stored beyond the lookup.
      return new WidgetDragConstraintViewBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
