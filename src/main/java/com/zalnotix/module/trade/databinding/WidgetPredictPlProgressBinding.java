/*
 * Binds a predicted profit-or-loss progress widget inflated into a caller's parent, exposing a
 * price row container, a seek bar and a monospaced current-price view. bind checks four children
 * in order, including a background view it does not keep. If one is absent, it throws and names
 * the first such child.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;

public final class WidgetPredictPlProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout rlPriceRoot;

  @NonNull
  public final SeekBar topSeekbar;

  @NonNull
  public final MonospacedTextView tvCurrentPrice;

  public WidgetPredictPlProgressBinding(@NonNull View rootView,
      @NonNull LinearLayout rlPriceRoot, @NonNull SeekBar topSeekbar,
      @NonNull MonospacedTextView tvCurrentPrice) {
    this.rootView = rootView;
    this.rlPriceRoot = rlPriceRoot;
    this.topSeekbar = topSeekbar;
    this.tvCurrentPrice = tvCurrentPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPredictPlProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws immediately instead of passing null on, since @NonNull is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root attaches the content to parent, which becomes the binding root through
    // the bind call below.
    inflater.inflate(R.layout.widget_predict_pl_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPredictPlProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgProgressView;
      // bgProgressView must exist for binding to succeed but is not stored.
      View bgProgressView = ViewBindings.findChildViewById(rootView, id);
      if (bgProgressView == null) {
        break missingId;
      }

      id = R.id.rlPriceRoot;
      LinearLayout rlPriceRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceRoot == null) {
        break missingId;
      }

      id = R.id.topSeekbar;
      SeekBar topSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (topSeekbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      return new WidgetPredictPlProgressBinding(rootView, rlPriceRoot, topSeekbar, tvCurrentPrice);
    }
    // If topSeekbar is missing, the first two lookups pass, id holds R.id.topSeekbar, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
