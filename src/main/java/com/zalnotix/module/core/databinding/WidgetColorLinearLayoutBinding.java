/*
 * Binds the widget_color_linear_layout layout after inflating it into a required parent, which
 * becomes the root. bind checks that both the title TextView and the value MonospacedTextView
 * exist beneath that root. If either is missing, it throws a NullPointerException naming the first
 * missing ID. The binding holds only the root.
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

public final class WidgetColorLinearLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetColorLinearLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetColorLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to attach to or to bind, so it fails here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent puts the layout's views inside it, which is why parent rather than a
    // returned view is bound.
    inflater.inflate(R.layout.widget_color_linear_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetColorLinearLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID; with title checked before value, a layout missing both
    // reports title.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      MonospacedTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point, but only the root is passed on.
      return new WidgetColorLinearLayoutBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
