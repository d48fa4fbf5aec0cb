/*
 * Wraps the layout_header_simple_mode layout, which is merged straight into a caller-supplied
 * parent. inflate attaches the layout's views to parent and passes parent to bind. bind requires
 * tvPriceLabel and tvVolatility before returning a binding rooted at parent.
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

/**
 * A view binding for a layout whose views are inflated directly into the given parent.
 */
public final class LayoutHeaderSimpleModeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutHeaderSimpleModeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderSimpleModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the inflated views to
    // parent, so the binding's root is parent itself, which may also hold other children.
    inflater.inflate(R.layout.layout_header_simple_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHeaderSimpleModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // tvPriceLabel is checked before tvVolatility, which decides which name appears when both
      // are missing.
      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvVolatility;
      TextView tvVolatility = ViewBindings.findChildViewById(rootView, id);
      if (tvVolatility == null) {
        break missingId;
      }

      return new LayoutHeaderSimpleModeBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
