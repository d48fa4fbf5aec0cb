/*
 * Binds the widget_empty_page3 layout, whose LinearLayout root must hold a BoldTextView empty_btn,
 * an ImageView empty_img and a TextView empty_text. Either inflate path ends in bind, which
 * confirms those three children exist, in that order, before wrapping the root, and the binding
 * then exposes only the root.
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

public final class WidgetEmptyPage3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetEmptyPage3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.widget_empty_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyPage3Binding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it identifies the missing child.
    int id;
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new WidgetEmptyPage3Binding((LinearLayout) rootView);
    }
    // getResourceName turns the id into its full resource name, for example one ending in
    // id/empty_text when only empty_text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
