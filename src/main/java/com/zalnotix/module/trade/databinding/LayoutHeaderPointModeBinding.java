/*
 * Wraps the layout_header_point_mode layout, whose views are merged into a caller-supplied parent
 * rather than having a root of their own. inflate attaches the layout to parent, and bind then
 * records parent as the root; bind checks no children.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;

/**
 * A view binding for a layout whose views are inflated directly into the given parent.
 */
public final class LayoutHeaderPointModeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutHeaderPointModeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderPointModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at runtime, so this check turns a null parent into an immediate
    // NullPointerException named parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_header_point_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHeaderPointModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutHeaderPointModeBinding(rootView);
  }
}
