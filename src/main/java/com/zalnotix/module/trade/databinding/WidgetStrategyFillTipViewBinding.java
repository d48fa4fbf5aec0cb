/*
 * Checks that the strategy-fill tip layout's two text views, tvCancelStrategyFill and
 * tvStrategyFillTipContent, are present under a view and wraps that view as the root. Neither text
 * view gets a field, so callers reach them through getRoot.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetStrategyFillTipViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetStrategyFillTipViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStrategyFillTipViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If tvCancelStrategyFill is missing, tvStrategyFillTipContent is never looked up, and only
    // the first id appears in the exception.
    missingId: {
      id = R.id.tvCancelStrategyFill;
      BoldTextView tvCancelStrategyFill = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelStrategyFill == null) {
        break missingId;
      }

      id = R.id.tvStrategyFillTipContent;
      BoldTextView tvStrategyFillTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyFillTipContent == null) {
        break missingId;
      }

      return new WidgetStrategyFillTipViewBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetStrategyFillTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so this explicit test throws with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to parent before bind runs, so if bind throws they stay attached.
    inflater.inflate(R.layout.widget_strategy_fill_tip_view, parent);
    return bind(parent);
  }
}
