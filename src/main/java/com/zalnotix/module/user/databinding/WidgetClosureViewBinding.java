/*
 * Provides typed access to the closure widget's mark image, bold action text and tip text. inflate
 * adds the layout's views into the supplied parent and binds against that parent. bind requires
 * five child views to be present but stores only three of them. A missing view stops binding with
 * a NullPointerException carrying the full resource name.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class WidgetClosureViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final BoldTextView tvAction;

  @NonNull
  public final TextView tvTip;

  public WidgetClosureViewBinding(@NonNull View rootView, @NonNull ImageView ivMark,
      @NonNull BoldTextView tvAction, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.tvAction = tvAction;
    this.tvTip = tvTip;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetClosureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime check: a null parent throws with the message "parent" before inflating.
    if (parent == null) { throw new NullPointerException("parent"); }
    // Views are attached to parent here, so parent serves as the binding's root.
    inflater.inflate(R.layout.widget_closure_view, parent);
    return bind(parent);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetClosureViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivIcon is looked up only to require its presence; it is not stored, so callers must find
      // it themselves through the root.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // tvTitle is likewise checked but not kept. Because it is checked last, a layout missing
      // both tvTip and tvTitle reports tvTip.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the three stored views are passed on; a successful return means all five lookups
      // above found their views.
      return new WidgetClosureViewBinding(rootView, ivMark, tvAction, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
