/*
 * Holds typed references to views inflated from the dialog_bottom_price_alert layout. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * throws if any is absent. It keeps five of those children, plus the root, in public final fields.
 * Callers reach the tree through getRoot or these fields, and no field changes after construction.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogBottomPriceAlertBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupListTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRemind;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final BoldTextView tvSymbolName;

  /**
   * Stores the given views as they are; bind is the path that checks they exist before calling
   * this.
   */
  public DialogBottomPriceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupListTitle, @NonNull ImageView ivClose, @NonNull RecyclerView rvRemind,
      @NonNull TextView tvSymbol, @NonNull BoldTextView tvSymbolName) {
    this.rootView = rootView;
    this.groupListTitle = groupListTitle;
    this.ivClose = ivClose;
    this.rvRemind = rvRemind;
    this.tvSymbol = tvSymbol;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // addView below, so the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_price_alert, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPriceAlertBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.barrierFrequency;
      // The guideline must exist but is not kept in a field. The same holds for headDivider,
      // tvAction, tvFrequency, tvPrice and tvTitle.
      Guideline barrierFrequency = ViewBindings.findChildViewById(rootView, id);
      if (barrierFrequency == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a layout missing barrierFrequency reports that
      // id before a wrong root type can surface.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.groupListTitle;
      Group groupListTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupListTitle == null) {
        break missingId;
      }

      id = R.id.headDivider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvRemind;
      RecyclerView rvRemind = ViewBindings.findChildViewById(rootView, id);
      if (rvRemind == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomPriceAlertBinding(rootLayout, groupListTitle, ivClose, rvRemind,
          tvSymbol, tvSymbolName);
    }
    // id still holds the last id tried. For example, if ivClose is null, the message names the
    // ivClose resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
