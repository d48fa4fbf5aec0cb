/*
 * Inflates and binds the widget_empty_page_trade layout, whose root must be a ConstraintLayout.
 * The two inflate overloads share one path into bind. bind requires four children, including a
 * TradeSafeTipView, but stores none of them, so the binding exposes only its root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.TradeSafeTipView;

public final class WidgetEmptyPageTradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WidgetEmptyPageTradeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyPageTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, giving a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, because attachToRoot is always false; parent only shapes layout
   * params, and addView attaches the root when attachToParent is true. attachToParent true with a
   * null parent throws a NullPointerException from addView.
   */
  @NonNull
  public static WidgetEmptyPageTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_empty_page_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyPageTradeBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order empty_btn, empty_img, emptySafeTip, empty_text. If both
    // emptySafeTip and empty_text are absent, the message names emptySafeTip, because the check
    // stops at the first miss.
    missingId: {
      id = R.id.empty_btn;
      BoldTextView emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptySafeTip;
      // The generic lookup result is cast by this assignment, so a view with this id that is not a
      // TradeSafeTipView throws ClassCastException rather than the missing-view error.
      TradeSafeTipView emptySafeTip = ViewBindings.findChildViewById(rootView, id);
      if (emptySafeTip == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // ClassCastException here means the layout's root is not a ConstraintLayout.
      return new WidgetEmptyPageTradeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
