/*
 * Binds the position header layout, inflated directly into a caller-supplied parent that becomes
 * the binding's root. bind walks fourteen IDs in a fixed order, from a horizontal barrier and the
 * trade view through balance, equity, margin and profit figures. It stops at the first ID it
 * cannot find and throws with that ID's resource name. Only when every lookup succeeds does it
 * build the binding, which exposes twelve of those children, each value text paired with a hint
 * view except profitLoss.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorFundsTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.DemoTradeView;

public final class WidgetPositionHeadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * From R.id.dtvTradeView; the other fields drop their tv prefix, so tvAvailable becomes
   * available.
   */
  @NonNull
  public final DemoTradeView tradeView;

  @NonNull
  public final MonospacedTextView available;

  /**
   * The hints for available, balance and equity are DrawableTextView, while marginHint and
   * marginLevelHint are ContentTextView; the generic lookup result is cast to the local's declared
   * type, so a view of a different type in the layout fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final DrawableTextView availableHint;

  @NonNull
  public final MonospacedTextView balance;

  @NonNull
  public final DrawableTextView balanceHint;

  @NonNull
  public final MonospacedTextView equity;

  @NonNull
  public final DrawableTextView equityHint;

  @NonNull
  public final MonospacedTextView margin;

  @NonNull
  public final ContentTextView marginHint;

  /**
   * marginLevel and profitLoss use ColorFundsTextView, unlike the MonospacedTextView used for the
   * other figures.
   */
  @NonNull
  public final ColorFundsTextView marginLevel;

  @NonNull
  public final ContentTextView marginLevelHint;

  @NonNull
  public final ColorFundsTextView profitLoss;

  public WidgetPositionHeadBinding(@NonNull View rootView, @NonNull DemoTradeView tradeView,
      @NonNull MonospacedTextView available, @NonNull DrawableTextView availableHint,
      @NonNull MonospacedTextView balance, @NonNull DrawableTextView balanceHint,
      @NonNull MonospacedTextView equity, @NonNull DrawableTextView equityHint,
      @NonNull MonospacedTextView margin, @NonNull ContentTextView marginHint,
      @NonNull ColorFundsTextView marginLevel, @NonNull ContentTextView marginLevelHint,
      @NonNull ColorFundsTextView profitLoss) {
    this.rootView = rootView;
    this.tradeView = tradeView;
    this.available = available;
    this.availableHint = availableHint;
    this.balance = balance;
    this.balanceHint = balanceHint;
    this.equity = equity;
    this.equityHint = equityHint;
    this.margin = margin;
    this.marginHint = marginHint;
    this.marginLevel = marginLevel;
    this.marginLevelHint = marginLevelHint;
    this.profitLoss = profitLoss;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPositionHeadBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; if only tvProfitLoss is absent, thirteen lookups pass and this
    // ends at R.id.tvProfitLoss, the last one checked.
    int id;
    missingId: {
      // The barrier and the vertical guideline are required children too: bind throws if either is
      // absent, although no field holds them.
      id = R.id.barrierHorizontal;
      Barrier barrierHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (barrierHorizontal == null) {
        break missingId;
      }

      id = R.id.dtvTradeView;
      DemoTradeView tradeView = ViewBindings.findChildViewById(rootView, id);
      if (tradeView == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      MonospacedTextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.tvAvailableHint;
      DrawableTextView availableHint = ViewBindings.findChildViewById(rootView, id);
      if (availableHint == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      MonospacedTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.tvBalanceHint;
      DrawableTextView balanceHint = ViewBindings.findChildViewById(rootView, id);
      if (balanceHint == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      MonospacedTextView equity = ViewBindings.findChildViewById(rootView, id);
      if (equity == null) {
        break missingId;
      }

      id = R.id.tvEquityHint;
      DrawableTextView equityHint = ViewBindings.findChildViewById(rootView, id);
      if (equityHint == null) {
        break missingId;
      }

      id = R.id.tvMargin;
      MonospacedTextView margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.tvMarginHint;
      ContentTextView marginHint = ViewBindings.findChildViewById(rootView, id);
      if (marginHint == null) {
        break missingId;
      }

      id = R.id.tvMarginLevel;
      ColorFundsTextView marginLevel = ViewBindings.findChildViewById(rootView, id);
      if (marginLevel == null) {
        break missingId;
      }

      id = R.id.tvMarginLevelHint;
      ContentTextView marginLevelHint = ViewBindings.findChildViewById(rootView, id);
      if (marginLevelHint == null) {
        break missingId;
      }

      id = R.id.tvProfitLoss;
      ColorFundsTextView profitLoss = ViewBindings.findChildViewById(rootView, id);
      if (profitLoss == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which differs from the lookup
      // order because the barrier and guideline are not passed.
      return new WidgetPositionHeadBinding(rootView, tradeView, available, availableHint, balance,
          balanceHint, equity, equityHint, margin, marginHint, marginLevel, marginLevelHint,
          profitLoss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetPositionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", before the inflater or bind can
    // touch it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_position_head, parent);
    // Inflating into parent with attachment makes the caller's container the binding's root, not a
    // newly created view.
    return bind(parent);
  }
}
