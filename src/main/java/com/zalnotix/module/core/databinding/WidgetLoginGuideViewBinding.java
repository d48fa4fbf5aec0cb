/*
 * Binds the widget_login_guide_view layout, inflated into a required parent that then acts as the
 * root. bind finds two TextViews, under tvAction and tvContent, and keeps both. It throws a
 * NullPointerException naming the first missing ID. Callers reach the two text views through the
 * binding's fields.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class WidgetLoginGuideViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView contentText;

  public WidgetLoginGuideViewBinding(@NonNull View rootView, @NonNull TextView actionText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoginGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front; it is both the attach target and the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the returned view is parent itself, so bind is called on parent.
    inflater.inflate(R.layout.widget_login_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoginGuideViewBinding bind(@NonNull View rootView) {
    // Kept in step with each lookup; with tvAction checked first, a layout lacking both reports
    // tvAction.
    int id;
    missingId: {
      id = R.id.tvAction;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new WidgetLoginGuideViewBinding(rootView, actionText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
