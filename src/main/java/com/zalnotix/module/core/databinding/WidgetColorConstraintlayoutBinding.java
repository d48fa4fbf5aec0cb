/*
 * Binds the widget_color_constraintlayout layout. Its views are inflated straight into a required
 * parent, and that parent then serves as the binding's root. inflate attaches the layout to the
 * parent and calls bind on the parent. bind finds the title TextView and the value
 * MonospacedTextView by ID and keeps both. It throws a NullPointerException naming the first ID
 * that is missing.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.R;

public final class WidgetColorConstraintlayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MonospacedTextView valueText;

  public WidgetColorConstraintlayoutBinding(@NonNull View rootView,
      @NonNull TextView titleText, @NonNull MonospacedTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetColorConstraintlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent and parent becomes the root, so a null is rejected at once
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so parent itself is what bind must
    // search.
    inflater.inflate(R.layout.widget_color_constraintlayout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetColorConstraintlayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error after a break names the first absent view:
    // tvTitle is checked before tvValue.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvValue;
      MonospacedTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type is accepted.
      return new WidgetColorConstraintlayoutBinding(rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
