/*
 * Holds ready references to the views of the switch layout so callers can reach them without
 * repeated lookups. An inflate overload builds the layout and passes its new root to bind, or a
 * caller can call bind directly on a view that already holds the layout. bind looks up seven child
 * views in a fixed order and fails at the first one it cannot find. getRoot returns the
 * ConstraintLayout the lookups ran against.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.trade.R;

public final class WidgetSwitchLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final ImageView ivLeftInfo;

  @NonNull
  public final ImageView ivRightInfo;

  @NonNull
  public final View leftCoverView;

  @NonNull
  public final RTLCompatSwitchButton switchShow;

  @NonNull
  public final TextView tvSwitchContent;

  @NonNull
  public final TextView tvSwitchTitle;

  /**
   * Only stores the given views and checks nothing, so going through bind is what ensures none of
   * them is null.
   */
  public WidgetSwitchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View coverView,
      @NonNull ImageView ivLeftInfo, @NonNull ImageView ivRightInfo, @NonNull View leftCoverView,
      @NonNull RTLCompatSwitchButton switchShow, @NonNull TextView tvSwitchContent,
      @NonNull TextView tvSwitchTitle) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.ivLeftInfo = ivLeftInfo;
    this.ivRightInfo = ivRightInfo;
    this.leftCoverView = leftCoverView;
    this.switchShow = switchShow;
    this.tvSwitchContent = tvSwitchContent;
    this.tvSwitchTitle = tvSwitchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout attributes into
    // layout params, so the returned root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout params for the root.
    // The view is added by hand below only when attachToParent is true, and the binding's root is
    // the inflated view in both cases, never parent.
    View root = inflater.inflate(R.layout.widget_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSwitchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.coverView;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.ivLeftInfo;
      ImageView ivLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftInfo == null) {
        break missingId;
      }

      id = R.id.ivRightInfo;
      ImageView ivRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRightInfo == null) {
        break missingId;
      }

      id = R.id.leftCoverView;
      View leftCoverView = ViewBindings.findChildViewById(rootView, id);
      if (leftCoverView == null) {
        break missingId;
      }

      id = R.id.switchShow;
      RTLCompatSwitchButton switchShow = ViewBindings.findChildViewById(rootView, id);
      if (switchShow == null) {
        break missingId;
      }

      id = R.id.tvSwitchContent;
      TextView tvSwitchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchContent == null) {
        break missingId;
      }

      id = R.id.tvSwitchTitle;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new WidgetSwitchLayoutBinding((ConstraintLayout) rootView, coverView, ivLeftInfo,
          ivRightInfo, leftCoverView, switchShow, tvSwitchContent, tvSwitchTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // coverView and ivLeftInfo are found but ivRightInfo is not, the message names ivRightInfo and
    // the last four views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
