/*
 * Wraps the item_trade_list_sort_forex layout, a LinearLayout root with ivFlag, ivSelect and
 * tvName children. bind verifies ivFlag and ivSelect, casts the root, then verifies tvName, and
 * reports the first absent ID by resource name in a NullPointerException. When all three exist it
 * returns a binding holding only the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class ItemTradeListSortForexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTradeListSortForexBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeListSortForexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeListSortForexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent but leaves the view detached; attaching is done
    // by the addView call below when requested.
    View root = inflater.inflate(R.layout.item_trade_list_sort_forex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeListSortForexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after both image views were found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvName;
      ContentTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTradeListSortForexBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
