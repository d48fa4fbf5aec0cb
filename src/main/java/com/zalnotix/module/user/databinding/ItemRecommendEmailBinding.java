/*
 * Wraps the item_recommend_email layout, whose whole tree is a single TextView. The binding holds
 * only that root, and bind has no child ids to look up.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.user.R;

public final class ItemRecommendEmailBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemRecommendEmailBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching, so the TextView itself is returned
    // to bind.
    View root = inflater.inflate(R.layout.item_recommend_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendEmailBinding bind(@NonNull View rootView) {
    // Checks rootView for null and throws a NullPointerException with the message "rootView"
    // before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a TextView; any other view type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemRecommendEmailBinding(textView);
  }
}
