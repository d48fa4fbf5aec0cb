/*
 * Binds the widget_photo_button layout, which is inflated straight into a caller-supplied parent,
 * and checks that its two required children exist. inflate adds the layout's views to that parent
 * and then binds the parent itself, so getRoot returns the caller's own view group. bind looks up
 * each required child in turn and throws a NullPointerException naming the first missing ID.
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

public final class WidgetPhotoButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetPhotoButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhotoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it receives the inflated views and becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_photo_button, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPhotoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDesc;
      TextView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Both children are only checked for presence; neither is kept as a field.
      return new WidgetPhotoButtonBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
