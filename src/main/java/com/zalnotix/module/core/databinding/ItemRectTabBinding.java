/*
 * Binds the item_rect_tab layout, a FrameLayout root that must contain a BoldTextView with id
 * tvName. inflate builds the tree and can add it to a parent, then calls bind. bind checks for
 * tvName and wraps the root, and if tvName is missing it throws a NullPointerException carrying
 * that id's resource name.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class ItemRectTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemRectTabBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; the view is
    // attached only by the addView call below.
    View root = inflater.inflate(R.layout.item_rect_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectTabBinding bind(@NonNull View rootView) {
    int id = R.id.tvName;
    BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a FrameLayout.
    return new ItemRectTabBinding((FrameLayout) rootView);
  }
}
