/*
 * Inflates frag_rank_content and binds its RecyclerView and SmartRefreshLayout, with a
 * LoadingLayout as the root. inflate delegates to bind. bind requires recyclerView and then
 * smartRl, and throws on the first one that is absent.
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

public final class FragRankContentBinding implements ViewBinding {
  @NonNull
  public final LoadingLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRl;

  /**
   * This is the same object as rootView, because bind fills both fields from the root it receives.
   * The loading layout is therefore the root itself and is never looked up by id.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  public FragRankContentBinding(@NonNull LoadingLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRl,
      @NonNull LoadingLayout loadingLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRl = smartRl;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRankContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static FragRankContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_rank_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRankContentBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRl;
      SmartRefreshLayout smartRl = ViewBindings.findChildViewById(rootView, id);
      if (smartRl == null) {
        break missingId;
      }

      // No id check happens here. A root that is not a LoadingLayout fails with a
      // ClassCastException instead of the missing-id error.
      LoadingLayout loadingLayout = (LoadingLayout) rootView;

      return new FragRankContentBinding((LoadingLayout) rootView, recyclerView, smartRl,
          loadingLayout);
    }
    // id still holds the lookup that failed. If recyclerView is present but smartRl is not, the
    // message names smartRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
