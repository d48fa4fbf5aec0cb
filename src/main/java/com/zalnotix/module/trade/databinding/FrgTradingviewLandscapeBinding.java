/*
 * Binds frg_tradingview_landscape and exposes the root twice, as rootView and as container, both
 * set from the same cast in bind. Field names differ from the layout ids; the constructor
 * parameters keep the id names and map them onto the fields. Otherwise the flow matches the other
 * bindings here: inflate, an optional attach, then id lookups in order that throw on the first
 * missing view.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;
import com.zalnotix.module.trade.widgets.RegisterMaskView;

public final class FrgTradingviewLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final InstrumentBuySellHeader buySellHeader;

  @NonNull
  public final ImageView rotateScreenIcon;

  @NonNull
  public final RegisterMaskView maskView;

  @NonNull
  public final EasyBridgeWebView webView;

  /**
   * Maps id-named parameters onto differently named fields: ibsBuySell to buySellHeader,
   * ivRotateScreen to rotateScreenIcon, rmvMask to maskView.
   */
  public FrgTradingviewLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull InstrumentBuySellHeader ibsBuySell,
      @NonNull ImageView ivRotateScreen, @NonNull RegisterMaskView rmvMask,
      @NonNull EasyBridgeWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.buySellHeader = ibsBuySell;
    this.rotateScreenIcon = ivRotateScreen;
    this.maskView = rmvMask;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTradingviewLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTradingviewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for LayoutParams; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.frg_tradingview_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTradingviewLandscapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.ibsBuySell;
      InstrumentBuySellHeader ibsBuySell = ViewBindings.findChildViewById(rootView, id);
      if (ibsBuySell == null) {
        break missingId;
      }

      id = R.id.ivRotateScreen;
      ImageView ivRotateScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateScreen == null) {
        break missingId;
      }

      // The id rmvMask also appears in the portrait layout, but each lookup searches only beneath
      // this binding's own root.
      id = R.id.rmvMask;
      RegisterMaskView rmvMask = ViewBindings.findChildViewById(rootView, id);
      if (rmvMask == null) {
        break missingId;
      }

      // Last check: a missing webView is reported only after the three earlier ids have been
      // found.
      id = R.id.webView;
      EasyBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FrgTradingviewLandscapeBinding((ConstraintLayout) rootView, container, ibsBuySell,
          ivRotateScreen, rmvMask, webView);
    }
    // Resolves the id that failed into a name such as one ending in id/webView, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
