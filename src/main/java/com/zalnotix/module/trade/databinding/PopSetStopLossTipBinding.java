/*
 * Wraps the pop_set_stop_loss_tip layout, a LinearLayout root, exposing its triangle image and OK
 * button. The inflate overloads feed bind, which requires ivTriangle, tvOk and tvTip in that
 * order. If any is absent, bind throws a NullPointerException naming the first missing one instead
 * of returning a partial holder.
 */
package com.zalnotix.module.trade.databinding;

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

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class PopSetStopLossTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView triangleIcon;

  @NonNull
  public final BoldTextView okButton;

  /**
   * The triangle image is the first parameter and the root the second, unlike the field order, so
   * keep this order when calling.
   */
  public PopSetStopLossTipBinding(@NonNull ImageView triangleIcon, @NonNull LinearLayout rootView,
      @NonNull BoldTextView okButton) {
    this.rootView = rootView;
    this.triangleIcon = triangleIcon;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetStopLossTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the returned root has no parent
    // and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetStopLossTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_set_stop_loss_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetStopLossTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so every view passed in is non-null.
      return new PopSetStopLossTipBinding(ivTriangle, (LinearLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
