/*
 * Binds the include_refresh_header layout, whose root is a LinearLayout, and exposes only that
 * root. bind casts the root first, then checks that lottieAnimationView and tv_refresh_title
 * exist, in that order. The binding is built only when both are found, and neither child is
 * stored. A missing id ends in an exception naming it.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.R;

public final class IncludeRefreshHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public IncludeRefreshHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment is handled by the next step.
    View root = inflater.inflate(R.layout.include_refresh_header, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefreshHeaderBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a LinearLayout throws ClassCastException
    // even when both children are absent, so that error hides missing-id errors.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_refresh_title;
      TextView tvRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTitle == null) {
        break missingId;
      }

      return new IncludeRefreshHeaderBinding(rootLayout);
    }
    // Example: lottieAnimationView found but tv_refresh_title missing leaves id at
    // R.id.tv_refresh_title, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
