/*
 * Inflates or binds the trade screen layout into a binding object that keeps only its
 * RelativeLayout root. Both inflate overloads funnel into bind, which looks up five child views by
 * id in a fixed order and throws on the first one absent, so a returned binding means all five
 * were found.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.LoginGuideView;
import com.zalnotix.module.core.widgets.MovedGroupView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeBonusView;
import com.zalnotix.module.trade.widgets.TradeTitle;

public final class FrgMainTradeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FrgMainTradeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMainTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMainTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below, so bind receives the layout root
    // rather than the parent; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.frg_main_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMainTradeBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.cslBonus;
      TradeBonusView cslBonus = ViewBindings.findChildViewById(rootView, id);
      if (cslBonus == null) {
        break missingId;
      }

      id = R.id.loginGuideView;
      LoginGuideView loginGuideView = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideView == null) {
        break missingId;
      }

      id = R.id.tradeFloatView;
      MovedGroupView tradeFloatView = ViewBindings.findChildViewById(rootView, id);
      if (tradeFloatView == null) {
        break missingId;
      }

      id = R.id.trade_fr_container;
      FrameLayout tradeFrContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeFrContainer == null) {
        break missingId;
      }

      id = R.id.tradeTitle;
      TradeTitle tradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FrgMainTradeBinding((RelativeLayout) rootView);
    }
    // Converts the numeric id into its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
