/*
 * Binds the views of the widget_demo_trade layout, whose children inflate adds straight into a
 * caller-supplied parent. The parent then serves as the root. bind looks up six required ids in a
 * fixed order and stops at the first one it cannot find, reporting that id by resource name. Only
 * four of the found views are kept as fields; the other two are checked for presence alone.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;

public final class WidgetDemoTradeBinding implements ViewBinding {
  /**
   * Holds the view handed to bind: after inflate this is the parent, not a separately inflated
   * view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final TextView tvAttend;

  @NonNull
  public final MonospacedTextView tvRank;

  @NonNull
  public final TextView tvTime;

  public WidgetDemoTradeBinding(@NonNull View rootView, @NonNull ImageView ivDirection,
      @NonNull TextView tvAttend, @NonNull MonospacedTextView tvRank, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDirection = ivDirection;
    this.tvAttend = tvAttend;
    this.tvRank = tvRank;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout's children into parent and binds parent itself, so getRoot returns the
   * caller's parent. The explicit check makes a null parent fail with a NullPointerException
   * naming "parent" before any inflation happens.
   */
  @NonNull
  public static WidgetDemoTradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_demo_trade, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDemoTradeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id set to the id that failed. For
    // example, if tvAttend is absent, ivDirection passes, id becomes R.id.tvAttend, and the
    // message ends in the resource name "…:id/tvAttend".
    missingId: {
      id = R.id.ivDirection;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.tvAttend;
      TextView tvAttend = ViewBindings.findChildViewById(rootView, id);
      if (tvAttend == null) {
        break missingId;
      }

      // tvLeftRank must exist for binding to succeed, but it is not passed to the constructor, so
      // no field exposes it.
      id = R.id.tvLeftRank;
      TextView tvLeftRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftRank == null) {
        break missingId;
      }

      id = R.id.tvRank;
      MonospacedTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tvTradeDemo, like tvLeftRank, is required to be present but is not kept.
      id = R.id.tvTradeDemo;
      BoldTextView tvTradeDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDemo == null) {
        break missingId;
      }

      return new WidgetDemoTradeBinding(rootView, ivDirection, tvAttend, tvRank, tvTime);
    }
    // getResourceName turns the failing int id into its "package:type/entry" form so the error
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
