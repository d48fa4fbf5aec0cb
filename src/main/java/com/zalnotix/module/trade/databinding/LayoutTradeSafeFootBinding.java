/*
 * Wraps a footer layout whose root is a FrameLayout, with no children to check. inflate builds it
 * detached and adds it to the parent only on request, and bind just casts the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;

public final class LayoutTradeSafeFootBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutTradeSafeFootBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeSafeFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeSafeFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the footer root even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.layout_trade_safe_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeSafeFootBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, instead of failing later in the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new LayoutTradeSafeFootBinding((FrameLayout) rootView);
  }
}
