/*
 * Binds the newcomer trade task item layout, which requires thirteen child views under a
 * ConstraintLayout root. Inflation goes through the three-argument inflate, with the
 * single-argument form passing no parent, and every path ends in bind. bind checks the ids one by
 * one in a fixed order, and the first one with no matching view ends the checks and raises an
 * exception naming it. Many of the required views are custom widgets from other modules, and each
 * lookup also enforces that the found view has the declared type. Only the root is stored.
 */
package com.zalnotix.app.databinding;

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

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.IconLetterView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;
import com.zalnotix.module.trade.widgets.ColorPercentRelativeLayout;

public final class ItemHomeNewcomerTradeTaskBinding implements ViewBinding {
  /**
   * Holds the inflated root; callers reach the children through it because this binding stores no
   * child fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeNewcomerTradeTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewcomerTradeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewcomerTradeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment is decided solely by attachToParent;
    // when that flag is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_newcomer_trade_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewcomerTradeTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The labeled block acts as an early exit: falling off its end is impossible because the last
    // statement returns, so code after it runs only on a break.
    missingId: {
      id = R.id.bgHotDesc;
      ImageView bgHotDesc = ViewBindings.findChildViewById(rootView, id);
      if (bgHotDesc == null) {
        break missingId;
      }

      id = R.id.clCardView;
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
      // findChildViewById is generic, so the result is cast to IconLetterView at this assignment;
      // a different view type with this id throws ClassCastException before the null check. The
      // same type check applies to each later custom widget lookup.
      IconLetterView ilvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ilvLogo == null) {
        break missingId;
      }

      id = R.id.latestPrice;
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

      id = R.id.tvHotDesc;
      TextView tvHotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDesc == null) {
        break missingId;
      }

      id = R.id.tvLotDesc;
      ContentTextView tvLotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLotDesc == null) {
        break missingId;
      }

      // With tvSymbol missing but the ten earlier views present, the break leaves id at
      // R.id.tvSymbol and tvSymbolName and tvTopDesc are never looked up.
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

      // The root is cast only here, after all thirteen checks pass, so a wrong root type surfaces
      // as ClassCastException.
      return new ItemHomeNewcomerTradeTaskBinding((ConstraintLayout) rootView);
    }
    // Turns the numeric id into its package:type/entry name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
