/*
 * Binds a row layout whose root is a LinearLayout and keeps only that root, yet still requires two
 * bold text children to exist. Callers either inflate it, optionally attaching it to a parent, or
 * bind a view that is already inflated; both paths end in bind, which checks the children.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetPositionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetPositionItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the view is
    // attached separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPositionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root of another type fails with a
      // ClassCastException instead of a missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvExecuteNums;
      BoldTextView tvExecuteNums = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteNums == null) {
        break missingId;
      }

      id = R.id.tvExecuteTitle;
      BoldTextView tvExecuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteTitle == null) {
        break missingId;
      }

      return new WidgetPositionItemBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
