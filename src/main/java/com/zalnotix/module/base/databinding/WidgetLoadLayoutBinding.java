/*
 * Binds the widget_load_layout view tree, whose root must be a ConstraintLayout containing a
 * LottieAnimationView lavLoad. Inflation goes through bind, which checks that child and wraps the
 * root or throws NullPointerException with the full resource name of lavLoad.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.R;

public final class WidgetLoadLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WidgetLoadLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout params; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If lavLoad is missing, the break skips the return and reaches the throw with id still
    // R.id.lavLoad.
    missingId: {
      id = R.id.lavLoad;
      LottieAnimationView lavLoad = ViewBindings.findChildViewById(rootView, id);
      if (lavLoad == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new WidgetLoadLayoutBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
