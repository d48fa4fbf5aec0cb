/*
 * Binds a layout whose root is a ConstraintLayout, exposing the root and three text views while
 * checking that three more children exist. Unlike the merged layouts, inflate here creates a
 * standalone root, may attach it to a parent afterwards, and then binds that root. bind verifies
 * six IDs in order and casts the root to ConstraintLayout before building the binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetTradeTimeSettingViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView tvError;
  @NonNull
  public final TextView tvLabel;
  @NonNull
  public final TextView tvTime;

  public WidgetTradeTimeSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvError, @NonNull TextView tvLabel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeTimeSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are not generated
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTradeTimeSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still uses parent, when one is given, to create
    // layout params. It returns the new root itself, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.widget_trade_time_setting_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTradeTimeSettingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception below names the first missing view.
    // groupTime, ivArrow and viewBg are checked but not kept.
    missingId: {
      id = R.id.groupTime;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout. Any other view type fails here
      // with a ClassCastException, even when all six children exist.
      return new WidgetTradeTimeSettingViewBinding((ConstraintLayout) rootView, tvError, tvLabel,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
