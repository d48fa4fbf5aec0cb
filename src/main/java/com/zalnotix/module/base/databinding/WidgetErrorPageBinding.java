/*
 * Binds the widget_error_page layout, whose LinearLayout root must hold an ImageView error_img, a
 * BoldTextView error_reload_btn and a TextView error_text. Inflation always goes through bind,
 * which verifies the three children in order and wraps the root, or throws NullPointerException
 * naming the first one missing.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class WidgetErrorPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetErrorPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; the parent only shapes layout params, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.widget_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetErrorPageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break reaches the throw it identifies the
    // first child that was not found.
    missingId: {
      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_reload_btn;
      BoldTextView errorReloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorReloadBtn == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new WidgetErrorPageBinding((LinearLayout) rootView);
    }
    // getResourceName expands the id to the full resource name, for example one ending in
    // id/error_text when only error_text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
