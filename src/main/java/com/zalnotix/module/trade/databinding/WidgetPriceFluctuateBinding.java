/*
 * Gives typed access to the price-fluctuation layout: a progress indicator and three text views.
 * inflate attaches the layout to a parent and hands the result to bind. bind resolves each child
 * by id in a fixed order and builds the binding only when all four are found.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ProgressIndicatorView;

/**
 * Price fluctuate widget
 */
public final class WidgetPriceFluctuateBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressIndicatorView progressIndicator;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  public WidgetPriceFluctuateBinding(@NonNull View rootView,
      @NonNull ProgressIndicatorView progressIndicator, @NonNull TextView tvDesc,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.tvDesc = tvDesc;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPriceFluctuateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path, and id keeps the last id tried. So the
    // message names the first missing view: if both tvDesc and tvMinValue are absent, it reports
    // tvDesc.
    missingId: {
      id = R.id.progressIndicator;
      ProgressIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      return new WidgetPriceFluctuateBinding(rootView, progressIndicator, tvDesc, tvMaxValue,
          tvMinValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetPriceFluctuateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so this makes a null parent fail with a clear
    // message before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent, this overload attaches the new views to it and returns the parent itself, so
    // rootView becomes the parent.
    View view = inflater.inflate(R.layout.widget_price_fluctuate, parent);
    return bind(view);
  }
}
