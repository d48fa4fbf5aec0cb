/*
 * Binds a click animation panel whose root is a LinearLayout holding a Lottie animation view and a
 * close image. Unlike the bindings that attach to a parent, inflate here creates a standalone
 * root, optionally adds it to a parent, and then binds that root. bind checks five IDs and keeps
 * two of the views.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.trade.R;

public final class WidgetClickAnimViewBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout root;

  public WidgetClickAnimViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull ImageView close) {
    this.root = rootView;
    this.animView = animView;
    this.close = close;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WidgetClickAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params derived from a parent
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClickAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated, with attachment set to false;
    // attaching is then done by addView. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_click_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClickAnimViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The divider, the content layout and the guide text must be present but have no field in
      // the binding.
      id = R.id.ivDivider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root view throws
      // ClassCastException after all lookups have passed.
      return new WidgetClickAnimViewBinding((LinearLayout) rootView, animView, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
