/*
 * Binds the widget_gpt_attract layout, inflating its children into a given parent and treating
 * that parent as the root. bind requires ivClose, rlContent and tvGuide in that order but keeps
 * only ivClose. The first one missing ends binding with an error naming its resource.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetGptAttractBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivClose;

  public WidgetGptAttractBinding(@NonNull View rootView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflated children attach to parent and parent is bound as the root; a null parent raises a
   * NullPointerException naming "parent" before inflation.
   */
  @NonNull
  public static WidgetGptAttractBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_gpt_attract, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGptAttractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlContent;
      // The assignment casts to LinearLayout, so a view with this id of another class throws
      // ClassCastException rather than the missing-view message.
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // Only ivClose is stored; rlContent and tvGuide serve solely as presence checks.
      return new WidgetGptAttractBinding(rootView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
