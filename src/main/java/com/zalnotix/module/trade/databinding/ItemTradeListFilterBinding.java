/*
 * Wraps the item_trade_list_filter layout, whose whole content is a single TextView root.
 * Inflation adds the view to the parent only when attachToParent is true, then hands it to bind.
 * bind rejects null and casts to TextView without looking up any children.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;

public final class ItemTradeListFilterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemTradeListFilterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated view layout params from it, while false defers attaching
    // to the explicit addView call.
    View root = inflater.inflate(R.layout.item_trade_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeListFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTradeListFilterBinding((TextView) rootView);
  }
}
