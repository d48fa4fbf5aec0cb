/*
 * Binds the pop_funds_info layout, a ConstraintLayout holding six FundsInfoItemLayout rows, a
 * table container and a bold deposit text. Both inflate paths inflate the layout detached,
 * optionally add it to a parent, then pass the root to bind. bind looks up the eight ids in a
 * fixed order, stops at the first absent one and throws, naming it; with all present it casts the
 * root to ConstraintLayout and stores the six rows and the deposit text. The table container is
 * checked but not stored.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.widgets.FundsInfoItemLayout;

public final class PopFundsInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each fsl field is one FundsInfoItemLayout row found under the root by its id.
   */
  @NonNull
  public final FundsInfoItemLayout fslAvailable;

  @NonNull
  public final FundsInfoItemLayout fslBalance;

  @NonNull
  public final FundsInfoItemLayout fslEquity;

  @NonNull
  public final FundsInfoItemLayout fslMargin;

  @NonNull
  public final FundsInfoItemLayout fslMarginLevel;

  @NonNull
  public final FundsInfoItemLayout fslProfitOrLoss;

  /**
   * tvDeposit is the only plain text view kept; it uses the bold text type.
   */
  @NonNull
  public final BoldTextView tvDeposit;

  public PopFundsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FundsInfoItemLayout fslAvailable, @NonNull FundsInfoItemLayout fslBalance,
      @NonNull FundsInfoItemLayout fslEquity, @NonNull FundsInfoItemLayout fslMargin,
      @NonNull FundsInfoItemLayout fslMarginLevel, @NonNull FundsInfoItemLayout fslProfitOrLoss,
      @NonNull BoldTextView tvDeposit) {
    this.rootView = rootView;
    this.fslAvailable = fslAvailable;
    this.fslBalance = fslBalance;
    this.fslEquity = fslEquity;
    this.fslMargin = fslMargin;
    this.fslMarginLevel = fslMarginLevel;
    this.fslProfitOrLoss = fslProfitOrLoss;
    this.tvDeposit = tvDeposit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFundsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFundsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's ConstraintLayout and not the parent, which
    // is what bind and the later cast expect.
    View root = inflater.inflate(R.layout.pop_funds_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFundsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the first five rows are found but fslProfitOrLoss is not, id is R.id.fslProfitOrLoss at
    // the break, tableRoot and tvDeposit are never searched, and the message names
    // fslProfitOrLoss.
    missingId: {
      id = R.id.fslAvailable;
      FundsInfoItemLayout fslAvailable = ViewBindings.findChildViewById(rootView, id);
      if (fslAvailable == null) {
        break missingId;
      }

      id = R.id.fslBalance;
      FundsInfoItemLayout fslBalance = ViewBindings.findChildViewById(rootView, id);
      if (fslBalance == null) {
        break missingId;
      }

      id = R.id.fslEquity;
      FundsInfoItemLayout fslEquity = ViewBindings.findChildViewById(rootView, id);
      if (fslEquity == null) {
        break missingId;
      }

      id = R.id.fslMargin;
      FundsInfoItemLayout fslMargin = ViewBindings.findChildViewById(rootView, id);
      if (fslMargin == null) {
        break missingId;
      }

      id = R.id.fslMarginLevel;
      FundsInfoItemLayout fslMarginLevel = ViewBindings.findChildViewById(rootView, id);
      if (fslMarginLevel == null) {
        break missingId;
      }

      id = R.id.fslProfitOrLoss;
      FundsInfoItemLayout fslProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
      if (fslProfitOrLoss == null) {
        break missingId;
      }

      // tableRoot is required but not kept, so a layout without it fails here.
      id = R.id.tableRoot;
      TableLayout tableRoot = ViewBindings.findChildViewById(rootView, id);
      if (tableRoot == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      BoldTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException.
      return new PopFundsInfoBinding((ConstraintLayout) rootView, fslAvailable, fslBalance,
          fslEquity, fslMargin, fslMarginLevel, fslProfitOrLoss, tvDeposit);
    }
    // The resource name of the id left in id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
