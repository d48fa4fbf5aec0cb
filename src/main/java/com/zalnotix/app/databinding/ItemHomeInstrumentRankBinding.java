/*
 * Binds the instrument rank list item layout by inflating it and confirming that seven required
 * child views exist under a ConstraintLayout root. Both inflate overloads lead into bind, which
 * tests the ids in a fixed order and stops at the first absent one, turning its resource name into
 * an exception message. The child views are looked up only to confirm they are present; the
 * binding keeps just the root.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.app.widgets.QuotationTextView;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;

public final class ItemHomeInstrumentRankBinding implements ViewBinding {
  /**
   * The constructor stores this as given without checking its children, so bind is the route that
   * guarantees the layout is complete.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeInstrumentRankBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeInstrumentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInstrumentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while the attach step stays under attachToParent below; with attachToParent true and
    // a null parent, addView is called on null and throws.
    View root = inflater.inflate(R.layout.item_home_instrument_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInstrumentRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id always holds the id being tested, so after a break it names the missing view: if tvPrice
    // is absent, the first three lookups pass and id is left at R.id.tvPrice.
    missingId: {
      id = R.id.llHotRot;
      LinearLayout llHotRot = ViewBindings.findChildViewById(rootView, id);
      if (llHotRot == null) {
        break missingId;
      }

      id = R.id.trendView;
      MiTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      ColorTradeTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      QuotationTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRankNumber;
      AppCompatTextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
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

      // The cast runs only after every child is found, so a root of another type fails here with a
      // ClassCastException instead of the missing-view message.
      return new ItemHomeInstrumentRankBinding((ConstraintLayout) rootView);
    }
    // getResourceName returns the full package:type/entry form of the id, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
