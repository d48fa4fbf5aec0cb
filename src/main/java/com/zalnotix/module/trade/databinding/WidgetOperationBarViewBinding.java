/*
 * Binds an operation-bar layout that is inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. inflate adds the layout's views to the parent, then
 * bind looks up each required child by ID in a fixed order. It stops at the first child that is
 * absent and throws with that ID's resource name. Four children are exposed as fields under names
 * that differ from their IDs.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetOperationBarViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Bound from R.id.cslOperationText, not from an ID matching this field's name.
   */
  @NonNull
  public final ConstraintLayout operationLayout;

  @NonNull
  public final ImageView icon;

  /**
   * Bound from R.id.ivOperationImg.
   */
  @NonNull
  public final ImageView operationImage;

  @NonNull
  public final BoldTextView content;

  public WidgetOperationBarViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout operationLayout, @NonNull ImageView icon,
      @NonNull ImageView operationImage, @NonNull BoldTextView content) {
    this.rootView = rootView;
    this.operationLayout = operationLayout;
    this.icon = icon;
    this.operationImage = operationImage;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOperationBarViewBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the ID that failed; if
    // ivIcon is absent the message ends with that ID's full resource name, in the form
    // package:id/ivIcon.
    int id;
    missingId: {
      id = R.id.cslOperationText;
      ConstraintLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivOperationImg;
      ImageView operationImage = ViewBindings.findChildViewById(rootView, id);
      if (operationImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BoldTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // R.id.tvEnter must also resolve or bind throws, even though no field of the binding holds
      // it.
      id = R.id.tvEnter;
      BoldTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      return new WidgetOperationBarViewBinding(rootView, operationLayout, icon, operationImage,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetOperationBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent despite @NonNull, because inflate below attaches to it and bind then
    // searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_operation_bar_view, parent);
    return bind(parent);
  }
}
