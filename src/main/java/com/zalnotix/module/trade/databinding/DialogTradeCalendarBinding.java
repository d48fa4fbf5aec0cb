/*
 * Binds the trade calendar dialog, exposing its OK text and calendar list from a LinearLayout
 * root. bind checks seven IDs in order, including the nested scroll container and the description
 * and trade-session texts. It then constructs the binding from the root and two of those views, or
 * throws naming the first missing ID. The inflate overloads produce the tree and pass it to bind.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class DialogTradeCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as BoldTextView, so the layout must use that widget under this ID for bind to succeed.
   */
  @NonNull
  public final BoldTextView btvOk;

  /**
   * RecyclerView for the calendar entries; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvCalendars;

  public DialogTradeCalendarBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView btvOk,
      @NonNull RecyclerView rvCalendars) {
    this.rootView = rootView;
    this.btvOk = btvOk;
    this.rvCalendars = rvCalendars;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; addView attaches the root, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trade_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A null lookup exits this block, skipping the constructor with id left at the missing ID.
    missingId: {
      id = R.id.btvOk;
      BoldTextView btvOk = ViewBindings.findChildViewById(rootView, id);
      if (btvOk == null) {
        break missingId;
      }

      // Resolved as a NestedScrollView, so a different view class with this ID fails with
      // ClassCastException.
      id = R.id.nsScrollRoot;
      NestedScrollView nsScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsScrollRoot == null) {
        break missingId;
      }

      id = R.id.rvCalendars;
      RecyclerView rvCalendars = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendars == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ContentTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTradeSession;
      BoldTextView tvTradeSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSession == null) {
        break missingId;
      }

      id = R.id.tvTradeSessionDesc;
      ContentTextView tvTradeSessionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSessionDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogTradeCalendarBinding((LinearLayout) rootView, btvOk, rvCalendars);
    }
    // For example, if btvOk, nsScrollRoot and rvCalendars resolve but tvDesc does not, id is
    // R.id.tvDesc and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
