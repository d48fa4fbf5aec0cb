/*
 * Binds the web_activity_simple layout to typed fields. inflate builds the view tree detached,
 * optionally adds it to a parent, and passes the inflated root to bind. bind looks up each
 * required child by ID and throws if one is absent. The root must be a LinearLayout. The titleView
 * and the webViewLty FrameLayout must both be present, and the binding exposes the title view.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.widgets.TitleView2;

public final class WebActivitySimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleView2 titleView;

  public WebActivitySimpleBinding(@NonNull LinearLayout rootView, @NonNull TitleView2 titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivitySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means any layout params declared on the layout's root are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivitySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps the inflated root,
    // not the parent, as what bind receives; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.web_activity_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivitySimpleBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webViewLty;
      FrameLayout webViewLty = ViewBindings.findChildViewById(rootView, id);
      if (webViewLty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new WebActivitySimpleBinding((LinearLayout) rootView, titleView);
    }
    // getResourceName gives the package:type/entry name, so the message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
