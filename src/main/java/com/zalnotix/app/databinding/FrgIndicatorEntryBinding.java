/*
 * Binds the frg_indicator_entry layout and exposes its header, loading layout, list and scrollable
 * tab view as typed fields. inflate defers to bind. bind requires six child ids to be present,
 * checks them in a fixed order and throws on the first one absent. The constructor then takes four
 * of the found views plus the root cast to ConstraintLayout.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.base.widgets.ScrollableTabView;

public final class FrgIndicatorEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id cslHeader.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from id tabView.
   */
  @NonNull
  public final ScrollableTabView scrollableTabView;

  public FrgIndicatorEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull LoadingLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull ScrollableTabView scrollableTabView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.scrollableTabView = scrollableTabView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgIndicatorEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgIndicatorEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, since attach is false. That way bind
    // sees the layout root, and attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.frg_indicator_entry, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgIndicatorEntryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Worked case: if only tvTitle is absent, the five earlier lookups succeed, id ends as
    // R.id.tvTitle, and that is the name in the exception; nothing is returned.
    missingId: {
      id = R.id.cslHeader;
      ConstraintLayout cslHeader = ViewBindings.findChildViewById(rootView, id);
      if (cslHeader == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabView;
      ScrollableTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all six ids have been found.
      return new FrgIndicatorEntryBinding((ConstraintLayout) rootView, cslHeader, loadingLayout,
          recyclerView, tabView);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
