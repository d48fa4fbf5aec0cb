/*
 * Gives typed access to the eleven child views of a menu row widget: six images, four text views
 * and a ViewFlipper. inflate adds the layout's views directly into the supplied parent and binds
 * against it, so the parent is the root. bind looks up every child in a fixed order and stores
 * each one it finds. The first absent child stops binding with a NullPointerException carrying its
 * full resource name.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;

public final class WidgetMenuViewBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's container, so getRoot returns a view the
   * caller already owns.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final ImageView ivTipsIcon;

  @NonNull
  public final TextView tvRightBadge;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvRightStatusLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ViewFlipper so callers can switch its children without a cast.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Stores each argument as given without checking; bind is the path that guarantees every
   * argument was found.
   */
  public WidgetMenuViewBinding(@NonNull View rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivTagIcon,
      @NonNull ImageView ivTipsIcon, @NonNull TextView tvRightBadge,
      @NonNull TextView tvRightDesc, @NonNull TextView tvRightStatusLabel,
      @NonNull TextView tvTitle, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightArrow = ivRightArrow;
    this.ivRightIcon = ivRightIcon;
    this.ivTagIcon = ivTagIcon;
    this.ivTipsIcon = ivTipsIcon;
    this.tvRightBadge = tvRightBadge;
    this.tvRightDesc = tvRightDesc;
    this.tvRightStatusLabel = tvRightStatusLabel;
    this.tvTitle = tvTitle;
    this.viewFlipper = viewFlipper;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check throws with the message
    // "parent" before inflating.
    if (parent == null) { throw new NullPointerException("parent"); }
    // Inflating into parent attaches the views there; the returned view is unused because bind
    // searches parent.
    inflater.inflate(R.layout.widget_menu_view, parent);
    return bind(parent);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order from ivDot to viewFlipper. If tvRightDesc and
    // tvTitle are both absent, the break happens at tvRightDesc and only that id is reported.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivLeftIcon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivTagIcon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.ivTipsIcon;
      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.tvRightBadge;
      TextView tvRightBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBadge == null) {
        break missingId;
      }

      id = R.id.tvRightDesc;
      TextView tvRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDesc == null) {
        break missingId;
      }

      id = R.id.tvRightStatusLabel;
      TextView tvRightStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means all eleven children exist and are handed to
      // the constructor below.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new WidgetMenuViewBinding(rootView, ivDot, ivLeftIcon, ivRightArrow, ivRightIcon,
          ivTagIcon, ivTipsIcon, tvRightBadge, tvRightDesc, tvRightStatusLabel, tvTitle,
          viewFlipper);
    }
    // getResourceName gives the full "package:id/name" text, for example ending in
    // ":id/viewFlipper"; an id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
