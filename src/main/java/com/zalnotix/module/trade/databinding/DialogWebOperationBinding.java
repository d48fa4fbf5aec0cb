/*
 * Binds the dialog_web_operation layout and exposes only its ConstraintLayout root. inflate routes
 * through bind, which checks that the children ivHeadBar and webView are present before building
 * the binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.web.LiteWebView;
import com.zalnotix.module.trade.R;

public final class DialogWebOperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogWebOperationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is added to by hand below and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_web_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebOperationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Both children are looked up only to confirm they exist; neither reference is stored on the
      // binding.
      id = R.id.ivHeadBar;
      ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBar == null) {
        break missingId;
      }

      id = R.id.webView;
      LiteWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogWebOperationBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, where id is the first child ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
