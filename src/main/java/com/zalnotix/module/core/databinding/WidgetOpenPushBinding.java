/*
 * Binds the widget_open_push layout by inflating it into a required parent, which becomes the
 * root. bind verifies that an ImageView under img_close and a TextView under tvShowText exist. It
 * throws a NullPointerException naming the first one missing. The binding keeps only the root.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class WidgetOpenPushBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetOpenPushBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOpenPushBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the view bound, so a null is rejected immediately.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent, so bind searches parent.
    inflater.inflate(R.layout.widget_open_push, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetOpenPushBinding bind(@NonNull View rootView) {
    // Follows the current lookup so the failure names img_close before tvShowText.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvShowText;
      TextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      return new WidgetOpenPushBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
