/*
 * Binds the frag_gpt_results layout, whose root is a SmartRefreshLayout holding a loading layout
 * and a RecyclerView. inflate passes the new root to bind, which checks the two child IDs and
 * throws a NullPointerException naming the first missing one.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragGptResultsBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGptResults;

  /**
   * The parameter order differs from the field order: the list comes first and the root third.
   * Argument positions must match this signature, not the field layout.
   */
  public FragGptResultsBinding(@NonNull RecyclerView rvGptResults,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.rvGptResults = rvGptResults;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGptResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGptResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it directly.
    View root = inflater.inflate(R.layout.frag_gpt_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGptResultsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so it is cast instead of looked up; a root of
      // another type throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvGptResults;
      RecyclerView rvGptResults = ViewBindings.findChildViewById(rootView, id);
      if (rvGptResults == null) {
        break missingId;
      }

      return new FragGptResultsBinding(rvGptResults, loadingLayout, refreshLayout,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
