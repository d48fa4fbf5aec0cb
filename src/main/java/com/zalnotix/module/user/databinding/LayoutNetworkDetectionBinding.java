/*
 * Binds the layout_network_detection layout, whose top element is a RelativeLayout. It exposes six
 * of its child views under names that differ from their layout IDs. The inflate overloads build
 * the tree and hand the root to bind. bind looks up seven IDs in a fixed order and throws on the
 * first one missing. It then passes six of the found views to the constructor.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;

public final class LayoutNetworkDetectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to tvCheckButton in the layout.
   */
  @NonNull
  public final BoldTextView checkButton;

  /**
   * Bound to rvCheckDetail in the layout.
   */
  @NonNull
  public final RecyclerView checkDetailList;

  /**
   * Bound to ivProgressBoard in the layout.
   */
  @NonNull
  public final ImageView progressBoard;

  /**
   * Bound to tvProgressPercent; progressText is bound to tvProgress.
   */
  @NonNull
  public final TextView progressPercentText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TitleView2 titleView;

  /**
   * Parameter order differs from field order: board, list, title, button, progress text, percent
   * text. Callers must pass views in that order, not in field order.
   */
  public LayoutNetworkDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView progressBoard, @NonNull RecyclerView checkDetailList,
      @NonNull TitleView2 titleView, @NonNull BoldTextView checkButton,
      @NonNull TextView progressText, @NonNull TextView progressPercentText) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.checkDetailList = checkDetailList;
    this.progressBoard = progressBoard;
    this.progressPercentText = progressPercentText;
    this.progressText = progressText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_network_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding that lookup's ID. For example, if
    // rvCheckDetail is absent, id is R.id.rvCheckDetail when the exception below is built.
    missingId: {
      id = R.id.ivProgressBoard;
      ImageView ivProgressBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBoard == null) {
        break missingId;
      }

      id = R.id.rvCheckDetail;
      RecyclerView rvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckDetail == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCheckButton;
      BoldTextView tvCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckButton == null) {
        break missingId;
      }

      // tvCheckDesc must exist or bind throws, yet it is not handed to the constructor and has no
      // field.
      id = R.id.tvCheckDesc;
      TextView tvCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDesc == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressPercent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here after every lookup has passed.
      return new LayoutNetworkDetectionBinding((RelativeLayout) rootView, ivProgressBoard,
          rvCheckDetail, titleView, tvCheckButton, tvProgress, tvProgressPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
