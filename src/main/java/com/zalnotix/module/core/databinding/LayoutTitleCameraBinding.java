/*
 * Validates that the layout_title_camera views, a back icon plus camera and flash switch icons,
 * sit under a given container and keeps only that container. inflate puts the layout's content
 * directly into the parent and binds the parent, so getRoot returns the caller's own view group.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class LayoutTitleCameraBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutTitleCameraBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, since the content is attached to the parent and the parent is what
    // gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_title_camera, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The three icons are a presence check only; none is stored. If ivBack is present but
    // ivCameraSwitch is not, the message names ivCameraSwitch and ivFlashSwitch is never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCameraSwitch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.ivFlashSwitch;
      ImageView ivFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSwitch == null) {
        break missingId;
      }

      return new LayoutTitleCameraBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
