/*
 * Holds typed references to the views of the act_gpt_results layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind looks up each required child by id
 * and either returns a binding or throws, naming the first id it could not find. The fields are
 * fixed at construction, so a binding reflects one inflated view tree.
 */
package com.zalnotix.module.trade.databinding;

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
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActGptResultsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGptResults;

  public ActGptResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGptResults) {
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
  public static ActGptResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGptResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached and adds the view by hand on the next line; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_gpt_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGptResultsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The refreshLayout field is filled from the view with the id named refresh.
      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvGptResults;
      RecyclerView rvGptResults = ViewBindings.findChildViewById(rootView, id);
      if (rvGptResults == null) {
        break missingId;
      }

      // The title view must be present for bind to succeed, though no field keeps it.
      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActGptResultsBinding((LinearLayout) rootView, loadingLayout, refreshLayout,
          rvGptResults);
    }
    // id holds the last id tried, which is the missing one: if refresh is absent, the message
    // names it and rvGptResults and titleView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
