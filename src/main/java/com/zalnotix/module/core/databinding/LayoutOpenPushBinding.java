/*
 * Binds the layout_open_push layout, a LinearLayout root with a close ImageView and a TextView,
 * and keeps references to both. inflate builds the tree and calls bind, which finds img_close and
 * tvShowText by id and throws a NullPointerException naming the first one missing. The root is
 * stored twice, as rootView and as contentLayout, so both fields refer to the same LinearLayout.
 */
package com.zalnotix.module.core.databinding;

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

import com.zalnotix.module.core.R;

public final class LayoutOpenPushBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * When built through bind, this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvShowText;

  public LayoutOpenPushBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvShowText) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.contentLayout = contentLayout;
    this.tvShowText = tvShowText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; the view is added by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_open_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenPushBinding bind(@NonNull View rootView) {
    // id holds the view id checked last, so the error names the missing one
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // the root layout itself serves as the content layout
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a LinearLayout fails
      // with ClassCastException even if tvShowText is also absent.
      id = R.id.tvShowText;
      TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowText == null) {
        break missingId;
      }

      return new LayoutOpenPushBinding(contentLayout, imgClose, contentLayout, tvShowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
