/*
 * Binds the frg_search_result layout, whose root view is itself the RecyclerView. bind performs no
 * child lookup: it casts the root, so both fields refer to the same object.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;

public final class FrgSearchResultBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView object as rootView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FrgSearchResultBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the RecyclerView root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSearchResultBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FrgSearchResultBinding((RecyclerView) rootView, recyclerView);
  }
}
