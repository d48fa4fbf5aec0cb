/*
 * Wraps the item_op_trade_task layout, a ConstraintLayout card row, as a ViewBinding. Both inflate
 * overloads create the view tree, using the optional parent for layout params, and pass the root
 * to bind. bind looks up thirteen required children in a fixed order, from clCardView through
 * tvTopDesc, mixing platform TextViews with custom price, percent, trend, logo and text widgets.
 * The first absent id halts the checks and is named in a NullPointerException; when all are
 * present the binding wraps only the root.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.IconLetterView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;
import com.zalnotix.module.trade.widgets.ColorPercentRelativeLayout;

public final class ItemOpTradeTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemOpTradeTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpTradeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpTradeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is held off here and done by hand below, so the root is never added to parent
    // twice; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_op_trade_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpTradeTaskBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one that was missing.
    int id;
    missingId: {
      id = R.id.clCardView;
      // Lookups search all descendants of rootView, not just its direct children, so nesting depth
      // does not matter.
      ConstraintLayout clCardView = ViewBindings.findChildViewById(rootView, id);
      if (clCardView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ilvLogo;
      IconLetterView ilvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ilvLogo == null) {
        break missingId;
      }

      id = R.id.latestPrice;
      // A view with this id that is not a ColorLatestPriceTextView causes a ClassCastException at
      // this assignment instead of the missing-view error.
      ColorLatestPriceTextView latestPrice = ViewBindings.findChildViewById(rootView, id);
      if (latestPrice == null) {
        break missingId;
      }

      id = R.id.symbolPercent;
      ColorPercentRelativeLayout symbolPercent = ViewBindings.findChildViewById(rootView, id);
      if (symbolPercent == null) {
        break missingId;
      }

      id = R.id.trTrendView;
      MiTrendView trTrendView = ViewBindings.findChildViewById(rootView, id);
      if (trTrendView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCurrentLots;
      ContentTextView tvCurrentLots = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLots == null) {
        break missingId;
      }

      id = R.id.tvHotDesc;
      // This child is declared as a plain TextView, so any TextView subclass with this id passes.
      TextView tvHotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDesc == null) {
        break missingId;
      }

      id = R.id.tvLotDesc;
      ContentTextView tvLotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLotDesc == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTopDesc;
      BoldTextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      return new ItemOpTradeTaskBinding((ConstraintLayout) rootView);
    }
    // For example, if tvSymbol and tvTopDesc are both absent, the checks stop at tvSymbol, the
    // eleventh, and only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
