package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetTradeSearchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final RelativeLayout switchRoot;

  public WidgetTradeSearchBinding(@NonNull View rootView, @NonNull ConstraintLayout searchLayout,
      @NonNull ImageView editIcon, @NonNull ImageView switchIcon,
      @NonNull RelativeLayout switchRoot) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.editIcon = editIcon;
    this.switchIcon = switchIcon;
    this.switchRoot = switchRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each typed local casts the lookup result, so a view of the wrong class under an id fails
      // with ClassCastException, not the missing-view error.
      id = R.id.cslSearch;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // ivSearch must exist and be an ImageView, but the result is discarded. The same holds for
      // ivSwitchDot and the TextView tvSearch below.
      id = R.id.ivSearch;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.ivSwitchDot;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.rlSwitchRoot;
      RelativeLayout switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order: the search container, then the
      // edit icon, the switch icon and the switch container.
      return new WidgetTradeSearchBinding(rootView, searchLayout, editIcon, switchIcon, switchRoot);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added to parent, and bind(parent) then finds its views under that same parent.
    inflater.inflate(R.layout.widget_trade_search, parent);
    return bind(parent);
  }
}
