/*
 * Wraps the widget_loading_page view tree, whose LinearLayout root has no required children, so
 * bind only checks the root itself before wrapping it.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.base.R;

public final class WidgetLoadingPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetLoadingPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.widget_loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingPageBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check: a null root throws NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new WidgetLoadingPageBinding((LinearLayout) rootView);
  }
}
