/*
 * Gives typed access to the quick-close layout, whose root is a RelativeLayout holding a warning
 * row, a switch and a label. inflate builds the views detached and adds the root to the parent
 * only when asked. bind then checks four child ids, one of which has no field.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.trade.R;

/**
 * Quick close widget
 */
public final class WidgetQuickCloseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlQuickWarn;

  @NonNull
  public final RTLCompatSwitchButton tradeQuickClose;

  @NonNull
  public final TextView tvQuickClose;

  public WidgetQuickCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlQuickWarn, @NonNull RTLCompatSwitchButton tradeQuickClose,
      @NonNull TextView tvQuickClose) {
    this.rootView = rootView;
    this.rlQuickWarn = rlQuickWarn;
    this.tradeQuickClose = tradeQuickClose;
    this.tvQuickClose = tvQuickClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetQuickCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlQuickWarn;
      RelativeLayout rlQuickWarn = ViewBindings.findChildViewById(rootView, id);
      if (rlQuickWarn == null) {
        break missingId;
      }

      id = R.id.tradeQuickClose;
      RTLCompatSwitchButton tradeQuickClose = ViewBindings.findChildViewById(rootView, id);
      if (tradeQuickClose == null) {
        break missingId;
      }

      id = R.id.tvQuickClose;
      TextView tvQuickClose = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickClose == null) {
        break missingId;
      }

      // tvWarning is checked like the others, so a layout without it fails to bind.
      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new WidgetQuickCloseBinding(rootLayout, rlQuickWarn, tradeQuickClose,
          tvQuickClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetQuickCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and no attachment, so the result stands alone until a
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetQuickCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the layout's own
    // root, which the cast in bind relies on. Attaching is done just below instead.
    View root = inflater.inflate(R.layout.widget_quick_close, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
