/*
 * Binds the live-update layout. inflate builds R.layout.activity_open_live_update, and bind checks
 * that five children exist beneath the root. It keeps only the root ConstraintLayout and the
 * tvUpgrade text view. ivUpdate, tvDesc1, tvDesc2 and tvUpdateTitle must still be present, so a
 * layout without any of them makes bind throw.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.widgets.TitleView;

public final class ActivityOpenLiveUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUpgrade;

  public ActivityOpenLiveUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenLiveUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenLiveUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_live_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenLiveUpdateBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, id holds its resource id.
    int id;
    // Lookups stop at the first absent id in this order, e.g. a layout lacking both tvDesc1 and
    // tvUpgrade reports tvDesc1.
    missingId: {
      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      // Assigning to TitleView casts the found view, so a different widget class under this id
      // throws ClassCastException.
      TitleView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityOpenLiveUpdateBinding((ConstraintLayout) rootView, tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
