/*
 * Binds the widget_gps_position layout, inflating it into a required parent that becomes the root.
 * bind needs a BoldTextView under tvGetLocation and a TextView under tvShowText. It throws a
 * NullPointerException naming the first that is missing. The binding exposes the root and the
 * tvGetLocation view.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class WidgetGpsPositionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BoldTextView getLocationText;

  public WidgetGpsPositionBinding(@NonNull View rootView,
      @NonNull BoldTextView getLocationText) {
    this.rootView = rootView;
    this.getLocationText = getLocationText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGpsPositionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because inflate attaches to it and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent rather than returning a separate root.
    inflater.inflate(R.layout.widget_gps_position, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGpsPositionBinding bind(@NonNull View rootView) {
    // Carries the current ID so the exception names tvGetLocation or tvShowText, whichever is
    // missing first.
    int id;
    missingId: {
      id = R.id.tvGetLocation;
      BoldTextView getLocationText = ViewBindings.findChildViewById(rootView, id);
      if (getLocationText == null) {
        break missingId;
      }

      id = R.id.tvShowText;
      TextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      // tvShowText has been confirmed present but is not part of the binding.
      return new WidgetGpsPositionBinding(rootView, getLocationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
