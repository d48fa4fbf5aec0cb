/*
 * Binds the dialog_trade_sort layout and exposes only its LinearLayout root. bind still requires a
 * close icon, a sort RecyclerView, a confirm TextView, a title and a placeholder view, and it
 * throws with the first missing id before building the binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogTradeSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is kept, so callers reach the children through the root itself.
   */
  public DialogTradeSortBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. If attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_trade_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeSortBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Five lookups run in this order, and none of their results is stored; they only confirm
      // that the layout contains these ids.
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvTradeSorts;
      RecyclerView rvTradeSorts = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeSorts == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      // The placeholder is looked up as a plain View, so any view type with this id passes the
      // check.
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogTradeSortBinding((LinearLayout) rootView);
    }
    // id holds the first lookup that failed; for example, a missing tvSure is reported even if
    // viewPlaceHolder is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
