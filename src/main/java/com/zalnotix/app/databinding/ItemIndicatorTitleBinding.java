/*
 * Wraps the item_indicator_title layout, whose root is itself a BoldTextView, as a ViewBinding;
 * the inflate overloads inflate the layout and hand the root to bind, which only checks and casts
 * it.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class ItemIndicatorTitleBinding implements ViewBinding {
  @NonNull
  public final BoldTextView rootView;

  public ItemIndicatorTitleBinding(@NonNull BoldTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorTitleBinding bind(@NonNull View rootView) {
    // The layout has no child views to look up, so the root is the only thing checked; a root of
    // another type fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemIndicatorTitleBinding((BoldTextView) rootView);
  }
}
