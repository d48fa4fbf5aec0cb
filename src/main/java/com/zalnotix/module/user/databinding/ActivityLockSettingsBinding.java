/*
 * Binds the activity_lock_settings layout, whose root is a LinearLayout, and exposes a settings
 * container, a status image, a status text and a time text. bind searches for six ids in order and
 * throws at the first missing one. ivRightArrow and tvDesc must be present but are not stored.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class ActivityLockSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslSettings;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final BoldTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters come in a different order from the fields (ivStatus first, rootView second), so
   * a direct caller must follow this signature and not the field list.
   */
  public ActivityLockSettingsBinding(@NonNull ImageView ivStatus,
      @NonNull LinearLayout rootView, @NonNull TextView tvTime,
      @NonNull ConstraintLayout cslSettings, @NonNull BoldTextView tvStatus) {
    this.rootView = rootView;
    this.cslSettings = cslSettings;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; whether the root joins the parent is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.activity_lock_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cslSettings;
      ConstraintLayout cslSettings = ViewBindings.findChildViewById(rootView, id);
      if (cslSettings == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      BoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six searches pass, so a missing view is
      // reported before a wrong root type would be.
      return new ActivityLockSettingsBinding(ivStatus, (LinearLayout) rootView, tvTime,
          cslSettings, tvStatus);
    }
    // The stored id is mapped back to its name for the message, for example one ending in
    // :id/ivRightArrow when the arrow image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
