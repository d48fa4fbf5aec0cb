/*
 * Wraps the dialog_instrument_news layout so callers get its root LinearLayout and four typed
 * children without repeated lookups. Both inflate overloads lead into bind, which resolves each
 * required child by id in a fixed order. The binding is built only when all four children are
 * found; otherwise bind throws, naming the first id that was missing. Every field is final and set
 * once in the constructor, so a binding stays tied to the one view tree it was built from.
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

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.information.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogInstrumentNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final BoldTextView tvDialogTitle;

  /**
   * Takes views that are already resolved; bind is the path that finds all of them under a single
   * root.
   */
  public DialogInstrumentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvNews, @NonNull BoldTextView tvDialogTitle) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.refresh = refresh;
    this.rvNews = rvNews;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstrumentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's XML layout params and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstrumentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_instrument_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstrumentNewsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      BoldTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogInstrumentNewsBinding((LinearLayout) rootView, loadingLayout, refresh,
          rvNews, tvDialogTitle);
    }
    // Reached only through a break, so id still holds the child that was missing. For example, if
    // refresh is absent, the message ends with the resource name id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
