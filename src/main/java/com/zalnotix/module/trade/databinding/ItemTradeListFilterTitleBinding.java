/*
 * Wraps the item_trade_list_filter_title layout, whose root is a single BoldTextView. The
 * one-argument inflate builds it with no parent and unattached, while the three-argument form may
 * add it to a parent first. Both end in bind, which checks for null and casts, with no child views
 * to verify.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class ItemTradeListFilterTitleBinding implements ViewBinding {
  @NonNull
  public final BoldTextView rootView;

  public ItemTradeListFilterTitleBinding(@NonNull BoldTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeListFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeListFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trade_list_filter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeListFilterTitleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null in Java
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTradeListFilterTitleBinding((BoldTextView) rootView);
  }
}
