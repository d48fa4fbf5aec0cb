/*
 * Inflates the widget_batch_tpsl_tip layout into an existing parent and binds the parent as root,
 * exposing the close-tip and triangle images. bind requires ivCloseTip, ivDivider, ivTriangle and
 * tvGuide in that order. The first absent one ends the lookups with a NullPointerException
 * carrying its resource name.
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

public final class WidgetBatchTpslTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeTipIcon;

  @NonNull
  public final ImageView triangleIcon;

  public WidgetBatchTpslTipBinding(@NonNull View rootView, @NonNull ImageView closeTipIcon,
      @NonNull ImageView triangleIcon) {
    this.rootView = rootView;
    this.closeTipIcon = closeTipIcon;
    this.triangleIcon = triangleIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBatchTpslTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation means bind finds the new children under parent. Binding the value
    // returned by inflate would search the same group, since with attach the inflater returns the
    // parent.
    inflater.inflate(R.layout.widget_batch_tpsl_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBatchTpslTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivCloseTip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      // Looked up as a plain View, so any widget type under ivDivider passes the check.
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

      // Both image views come from the lookups above, which have already proved them non-null.
      return new WidgetBatchTpslTipBinding(rootView, ivCloseTip, ivTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
