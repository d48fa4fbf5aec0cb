/*
 * Binds the trade list filter dialog. It exposes two RecyclerViews with their titles plus the
 * negative and positive texts as final fields over a ConstraintLayout root. bind resolves seven
 * IDs in a fixed order, ending with the title, and either builds the binding or throws an
 * exception naming the first ID it could not find. Both inflate overloads inflate the filter
 * layout and end in bind.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogTradeListFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The rvMajor and rvSecondary lists arrive with no adapter set by this class; whoever holds the
   * binding configures them.
   */
  @NonNull
  public final RecyclerView rvMajor;

  @NonNull
  public final RecyclerView rvSecondary;

  @NonNull
  public final BoldTextView tvMajorTitle;

  /**
   * tvNegative and tvPositive are typed BoldTextView, so bind needs that widget class under these
   * IDs.
   */
  @NonNull
  public final BoldTextView tvNegative;

  @NonNull
  public final BoldTextView tvPositive;

  @NonNull
  public final BoldTextView tvSecondaryTitle;

  public DialogTradeListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMajor, @NonNull RecyclerView rvSecondary,
      @NonNull BoldTextView tvMajorTitle, @NonNull BoldTextView tvNegative,
      @NonNull BoldTextView tvPositive, @NonNull BoldTextView tvSecondaryTitle) {
    this.rootView = rootView;
    this.rvMajor = rvMajor;
    this.rvSecondary = rvSecondary;
    this.tvMajorTitle = tvMajorTitle;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params here; attaching is the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trade_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeListFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking from this block on a null lookup leaves id on the failing ID and skips the return.
    missingId: {
      id = R.id.rvMajor;
      RecyclerView rvMajor = ViewBindings.findChildViewById(rootView, id);
      if (rvMajor == null) {
        break missingId;
      }

      id = R.id.rvSecondary;
      RecyclerView rvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondary == null) {
        break missingId;
      }

      id = R.id.tvMajorTitle;
      BoldTextView tvMajorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorTitle == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      BoldTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BoldTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      BoldTextView tvSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      // The title must also be present for bind to succeed, since its lookup runs before the
      // constructor call.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs a ConstraintLayout root.
      return new DialogTradeListFilterBinding((ConstraintLayout) rootView, rvMajor, rvSecondary,
          tvMajorTitle, tvNegative, tvPositive, tvSecondaryTitle);
    }
    // For example, if rvMajor resolves but rvSecondary does not, id holds R.id.rvSecondary and the
    // exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
