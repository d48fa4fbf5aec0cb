/*
 * Gives typed access to the frg_main_notification layout: a LoadingLayout, a RecyclerView, a
 * SmartRefreshLayout, and a nested binding for the layout found under R.id.openPushRoot. inflate
 * inflates the layout and hands the root to bind. bind looks up each required child in order and
 * throws a NullPointerException naming the first missing id; otherwise it builds the instance with
 * the root cast to LinearLayout.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.databinding.LayoutOpenPushBinding;
import com.zalnotix.module.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FrgMainNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * A binding rather than a view. Callers reach the included layout's views through it, and its
   * root is the view found under R.id.openPushRoot.
   */
  @NonNull
  public final LayoutOpenPushBinding openPushBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from R.id.refresh, an id that does not match the field name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FrgMainNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull LayoutOpenPushBinding openPushBinding,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.openPushBinding = openPushBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMainNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMainNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the return value is the layout root.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.frg_main_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMainNotificationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.openPushRoot;
      View openPushRoot = ViewBindings.findChildViewById(rootView, id);
      if (openPushRoot == null) {
        break missingId;
      }
      // The included layout's own bind runs before recyclerView and refreshLayout are looked up.
      // Anything that bind throws therefore stops this method before those later checks.
      LayoutOpenPushBinding openPushBinding = LayoutOpenPushBinding.bind(openPushRoot);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FrgMainNotificationBinding((LinearLayout) rootView, loadingLayout, openPushBinding,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
