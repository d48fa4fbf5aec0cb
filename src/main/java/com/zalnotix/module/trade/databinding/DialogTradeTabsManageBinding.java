/*
 * Binds the dialog_trade_tabs_manage layout, exposing its tab RecyclerView under a LinearLayout
 * root. inflate builds the tree and calls bind, which requires both the list and a title and
 * throws if either is absent.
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

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogTradeTabsManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTabs;

  public DialogTradeTabsManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTabs) {
    this.rootView = rootView;
    this.rvTabs = rvTabs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeTabsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeTabsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. Attaching is a separate step, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_trade_tabs_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeTabsManageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      // tvTitle must exist, but no field keeps it.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new DialogTradeTabsManageBinding((LinearLayout) rootView, rvTabs);
    }
    // id is either rvTabs or tvTitle, whichever lookup failed first, and its resource name is put
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
