/*
 * Gives typed access to the frg_economic_news layout, whose LinearLayout root holds a loading
 * layout, a MagicIndicator tab strip, a RecyclerView and a SmartRefreshLayout. Callers inflate
 * through one of the two inflate methods, or call bind on a view they already have; both routes
 * end in the same checks. bind walks the four children in a fixed order and either returns a fully
 * populated binding or throws on the first missing one.
 */
package com.zalnotix.module.information.databinding;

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
import com.zalnotix.module.information.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrgEconomicNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  public FrgEconomicNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull MagicIndicator miTab,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.miTab = miTab;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgEconomicNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding whose root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgEconomicNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false keeps the layout params while leaving the
    // choice to attach to the caller. With attachToParent true and a null parent, addView would
    // throw.
    View root = inflater.inflate(R.layout.frg_economic_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgEconomicNewsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The checks run loadingLayout, miTab, recyclerView, refresh. Each null result breaks out with
    // id pointing at that child, so later lookups are skipped.
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.miTab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all four children were found.
      return new FrgEconomicNewsBinding((LinearLayout) rootView, loadingLayout, miTab, recyclerView,
          refresh);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
