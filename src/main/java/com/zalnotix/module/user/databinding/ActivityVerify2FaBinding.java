/*
 * Holds typed references to the title and content container views of the activity_verify2_fa
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which finds each child
 * by ID and builds the binding only when both are present. If either is missing, bind throws a
 * NullPointerException that names the missing ID.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;

public final class ActivityVerify2FaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleView2 titleView;

  @NonNull
  public final FrameLayout viewContainer;

  public ActivityVerify2FaBinding(@NonNull LinearLayout rootView, @NonNull TitleView2 titleView,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerify2FaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerify2FaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root keeps layout parameters derived from parent; it is
    // added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify2_fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerify2FaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. The
    // title is checked first, so if both children are missing the error names titleView.
    missingId: {
      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityVerify2FaBinding((LinearLayout) rootView, titleView, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
