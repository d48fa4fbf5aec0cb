/*
 * Binds the landscape symbol layout, and its LinearLayout root is the only view the binding
 * exposes. bind still requires the chart container and the buy and sell header to exist, and
 * throws NullPointerException naming the first one missing.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;

public final class FragmentSymbolLandscapeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentSymbolLandscapeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymbolLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymbolLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root rather than the parent reaches bind; passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_symbol_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymbolLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before ibsLandHead, so if both are absent the message names flChartContainer.
      id = R.id.flChartContainer;
      FrameLayout flChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChartContainer == null) {
        break missingId;
      }

      id = R.id.ibsLandHead;
      InstrumentBuySellHeader ibsLandHead = ViewBindings.findChildViewById(rootView, id);
      if (ibsLandHead == null) {
        break missingId;
      }

      // The found children are not passed on, so the binding gives access only to the root, which
      // must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentSymbolLandscapeBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
