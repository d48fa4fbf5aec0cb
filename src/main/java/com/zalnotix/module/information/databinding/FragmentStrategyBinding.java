/*
 * Binds the views of the fragment_strategy layout. Both inflate overloads build the tree and pass
 * it to bind, which looks up the loading layout, refresh layout, recycler view and strategy type
 * view by id and wraps them with the LinearLayout root. bind throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.widgets.EventRecyclerView;
import com.zalnotix.module.information.R;
import com.zalnotix.module.information.strategy.widget.StrategyTypeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EventRecyclerView recyclerView;

  @NonNull
  public final StrategyTypeView strategyTypeView;

  public FragmentStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EventRecyclerView recyclerView, @NonNull StrategyTypeView strategyTypeView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.strategyTypeView = strategyTypeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; attaching is done
    // explicitly below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id holds the failing one; e.g. a
    // missing refresh view makes the message show the resource name of R.id.refresh.
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_list;
      EventRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.strategyView;
      StrategyTypeView strategyTypeView = ViewBindings.findChildViewById(rootView, id);
      if (strategyTypeView == null) {
        break missingId;
      }

      // bind expects the given root to be a LinearLayout; any other view type fails this cast.
      return new FragmentStrategyBinding((LinearLayout) rootView, loadingLayout, refreshLayout,
          recyclerView, strategyTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
