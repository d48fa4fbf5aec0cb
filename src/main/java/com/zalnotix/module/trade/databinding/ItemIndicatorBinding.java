/*
 * Wraps the item_indicator layout as a ViewBinding with a LinearLayout root. Both inflate
 * overloads pass the inflated root to bind, which requires a CheckBox, an inner LinearLayout, a
 * NumberView and three text views, and throws with the first missing id. The binding holds only
 * the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.NumberView;

public final class ItemIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemIndicatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicator, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorBinding bind(@NonNull View rootView) {
    // Fails with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id first, so on a break id holds the id that was not found. For
      // example, it holds R.id.chb_indicator when the checkbox is absent.
      id = R.id.chb_indicator;
      CheckBox chbIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chbIndicator == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // A view with this id but a class other than NumberView fails with ClassCastException
      // instead of the missing-view message.
      id = R.id.number_view;
      NumberView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ContentTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      ContentTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, and a root that is not a LinearLayout
      // fails here.
      return new ItemIndicatorBinding((LinearLayout) rootView);
    }
    // Example: if ll_content is missing, the block ends right after the CheckBox check with id at
    // R.id.ll_content, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
