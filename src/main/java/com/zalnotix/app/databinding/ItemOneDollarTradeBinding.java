/*
 * Wraps the item_one_dollar_trade layout, a ConstraintLayout, as a ViewBinding. The two inflate
 * overloads create the view tree, attach it to a parent only on request, and pass the root to
 * bind. bind looks up seven required children in a fixed order: the logo, two descriptions,
 * symbol, percent, price and trade button views. It throws on the first one that is absent, and on
 * success the binding holds only the root.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.app.widgets.QuotationTextView;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.IconLetterView;

public final class ItemOneDollarTradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemOneDollarTradeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneDollarTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneDollarTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching stays off, so the root is not added
    // twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_one_dollar_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneDollarTradeBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one that was missing.
    int id;
    missingId: {
      id = R.id.ilvLogo;
      // If a view with this id exists but is not an IconLetterView, this assignment throws a
      // ClassCastException instead of producing the missing-view error.
      IconLetterView ilvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ilvLogo == null) {
        break missingId;
      }

      id = R.id.tvBottomDesc;
      AppCompatTextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tvPercentYTD;
      BoldTextView tvPercentYTD = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentYTD == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      BoldTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbolPercent;
      AppCompatTextView tvSymbolPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolPercent == null) {
        break missingId;
      }

      id = R.id.tvSymbolPrice;
      QuotationTextView tvSymbolPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolPrice == null) {
        break missingId;
      }

      id = R.id.tvTradeBtn;
      BoldTextView tvTradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeBtn == null) {
        break missingId;
      }

      // All seven lookups succeeded here; a root that is not a ConstraintLayout still fails this
      // cast.
      return new ItemOneDollarTradeBinding((ConstraintLayout) rootView);
    }
    // For example, if only tvSymbolPrice is absent, the first five checks pass, id is left at
    // R.id.tvSymbolPrice, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
