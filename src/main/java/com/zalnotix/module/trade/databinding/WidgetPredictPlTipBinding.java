/*
 * Binds a tip widget inflated into a caller's parent, exposing a close icon and a triangle image.
 * bind checks four children and keeps two of them. If a child cannot be found, bind throws with
 * that child's resource name.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetPredictPlTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTriangle;

  public WidgetPredictPlTipBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTriangle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTriangle = ivTriangle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPredictPlTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent even though it is annotated non-null, since the annotation has no runtime
    // effect.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_predict_pl_tip, parent);
    // The parent is bound rather than the inflated content, so getRoot returns the caller's view
    // group.
    return bind(parent);
  }

  @NonNull
  public static WidgetPredictPlTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ivDivider and tvGuide are checked only for presence; neither reaches the constructor.
      id = R.id.ivDivider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new WidgetPredictPlTipBinding(rootView, ivClose, ivTriangle);
    }
    // For a layout lacking tvGuide, all three earlier lookups succeed and id still holds
    // R.id.tvGuide when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
