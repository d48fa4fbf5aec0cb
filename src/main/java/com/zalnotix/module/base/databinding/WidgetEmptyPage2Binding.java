/*
 * Wraps the widget_empty_page2 view tree: a LinearLayout root that must contain a BoldTextView
 * empty_btn, an ImageView empty_img and a TextView empty_text. Inflation feeds the root into bind,
 * which looks up the three children in that order and returns a binding over the root only when
 * all are found.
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

public final class WidgetEmptyPage2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetEmptyPage2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it without attaching; the addView
    // below attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_empty_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyPage2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set to that child, so the message names
    // the first missing one; for example, with empty_img and empty_text both absent it names
    // empty_img.
    missingId: {
      id = R.id.empty_btn;
      BoldTextView emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new WidgetEmptyPage2Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
