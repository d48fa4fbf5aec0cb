/*
 * Binds the base_fragment layout, whose root must be a FrameLayout and which has no child views
 * looked up by ID. Both inflate overloads pass the view they create to bind, so the null check and
 * the cast happen in one place.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.base.R;

public final class BaseFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public BaseFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, and false keeps
    // the view detached, so attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.base_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new BaseFragmentBinding(rootLayout);
  }
}
