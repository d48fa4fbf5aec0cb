/*
 * Inflates frag_symbol_order and binds a LoadingLayout and a RecyclerView inside a
 * NestedScrollView root. bind looks up loadingLayout first, then reuses the root as scrollView,
 * then looks up recyclerView. It throws on the first id it cannot find.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.R;

public final class FragSymbolOrderBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * This is the same object as rootView under a second name, because bind fills both fields from
   * the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragSymbolOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSymbolOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand when attachToParent is true, so in that case parent must
   * not be null.
   */
  @NonNull
  public static FragSymbolOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_symbol_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSymbolOrderBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root is not looked up by id. This cast throws a ClassCastException for a root that is
      // not a NestedScrollView, even when loadingLayout was found, and recyclerView is checked
      // only after the cast.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragSymbolOrderBinding((NestedScrollView) rootView, loadingLayout, scrollView,
          recyclerView);
    }
    // If recyclerView is the only absent id, id was reassigned at its lookup, so the message names
    // recyclerView rather than loadingLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
