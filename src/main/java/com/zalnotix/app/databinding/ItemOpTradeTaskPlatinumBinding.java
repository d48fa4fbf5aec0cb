/*
 * Connects the item_op_trade_task_platinum layout to code: inflate builds the view tree from the
 * layout resource and hands it to bind, which confirms that fourteen required child IDs are
 * present before wrapping the root ConstraintLayout. Callers that already hold an inflated view
 * can call bind directly and skip inflate. The only state kept is the root view, set once in the
 * constructor. A missing ID ends in a NullPointerException whose message names that ID.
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

public final class ItemOpTradeTaskPlatinumBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the only view this binding holds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemOpTradeTaskPlatinumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpTradeTaskPlatinumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpTradeTaskPlatinumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_op_trade_task_platinum, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpTradeTaskPlatinumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the null check, and a null result breaks out of this
    // block so the code after it can report exactly that ID. Checks run in order, so if both
    // tvAction and tvSymbol are absent the error names tvAction and the later lookups never run.
    missingId: {
      id = R.id.bgHotDesc;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // ID.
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
      IconLetterView ilvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ilvLogo == null) {
        break missingId;
      }

      id = R.id.latestPrice;
      // The result is assigned to the declared widget type, so a view of another class under
      // latestPrice fails with ClassCastException rather than null.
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

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemOpTradeTaskPlatinumBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
