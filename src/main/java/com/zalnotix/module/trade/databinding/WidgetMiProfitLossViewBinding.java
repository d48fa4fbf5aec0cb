/*
 * Binds the profit-and-loss input widget. inflate adds widget_mi_profit_loss_view into a caller's
 * parent, then bind resolves its children beneath that parent and hands the ones it keeps to the
 * constructor. The children include the input field flanked by add and reduce images, several text
 * views and an InputProfitLossTipView. bind either returns a binding with every field set or
 * throws a NullPointerException naming the first child it could not find, so callers never receive
 * a partly filled binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.NoPasteEditText;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.InputProfitLossTipView;

/**
 * Binding for widget_mi_profit_loss_view. Twelve views are exposed; cslType and tvTypeLabel are
 * also required but held only as locals.
 */
public final class WidgetMiProfitLossViewBinding implements ViewBinding {
  /**
   * rootView is the parent that inflate attached the layout to, or the view given to bind; this
   * class never creates it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View dividerInput;

  @NonNull
  public final NoPasteEditText etInput;

  @NonNull
  public final InputProfitLossTipView iplTipView;

  @NonNull
  public final ImageView rlAdd;

  @NonNull
  public final ImageView rlReduce;

  @NonNull
  public final TextView tvClickArea;

  @NonNull
  public final BoldTextView tvInputDesc;

  @NonNull
  public final BoldTextView tvInputTip;

  @NonNull
  public final TextView tvInputUnit;

  @NonNull
  public final TextView lowMarginTip;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final DrawableTextView tvType;

  /**
   * Several parameters share a type: four TextView, two BoldTextView, two ImageView and two View.
   * Swapping any such pair still compiles but wires the wrong view, so the order must match both
   * the field assignments below and the call in bind.
   */
  public WidgetMiProfitLossViewBinding(@NonNull View rootView, @NonNull View dividerInput,
      @NonNull NoPasteEditText etInput, @NonNull InputProfitLossTipView iplTipView,
      @NonNull ImageView rlAdd, @NonNull ImageView rlReduce, @NonNull TextView tvClickArea,
      @NonNull BoldTextView tvInputDesc, @NonNull BoldTextView tvInputTip,
      @NonNull TextView tvInputUnit, @NonNull TextView lowMarginTip, @NonNull TextView tvSign,
      @NonNull DrawableTextView tvType) {
    this.rootView = rootView;
    this.dividerInput = dividerInput;
    this.etInput = etInput;
    this.iplTipView = iplTipView;
    this.rlAdd = rlAdd;
    this.rlReduce = rlReduce;
    this.tvClickArea = tvClickArea;
    this.tvInputDesc = tvInputDesc;
    this.tvInputTip = tvInputTip;
    this.tvInputUnit = tvInputUnit;
    this.lowMarginTip = lowMarginTip;
    this.tvSign = tvSign;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMiProfitLossViewBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups in a fixed order, each setting id first; a null result breaks out with id
    // still naming the view that was not found.
    missingId: {
      // Because cslType is checked first, a layout that lacks it reports cslType, even if every
      // other view is also absent.
      id = R.id.cslType;
      ConstraintLayout cslType = ViewBindings.findChildViewById(rootView, id);
      if (cslType == null) {
        break missingId;
      }

      id = R.id.dividerInput;
      View dividerInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerInput == null) {
        break missingId;
      }

      id = R.id.etInput;
      NoPasteEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iplTipView;
      InputProfitLossTipView iplTipView = ViewBindings.findChildViewById(rootView, id);
      if (iplTipView == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      ImageView rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlReduce;
      ImageView rlReduce = ViewBindings.findChildViewById(rootView, id);
      if (rlReduce == null) {
        break missingId;
      }

      id = R.id.tvClickArea;
      TextView tvClickArea = ViewBindings.findChildViewById(rootView, id);
      if (tvClickArea == null) {
        break missingId;
      }

      id = R.id.tvInputDesc;
      BoldTextView tvInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDesc == null) {
        break missingId;
      }

      id = R.id.tvInputTip;
      BoldTextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tvInputUnit;
      TextView tvInputUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputUnit == null) {
        break missingId;
      }

      id = R.id.lowMarginTip;
      TextView lowMarginTip = ViewBindings.findChildViewById(rootView, id);
      if (lowMarginTip == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvType;
      DrawableTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // tvTypeLabel is the last check; all thirteen earlier lookups have already succeeded when it
      // runs.
      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      return new WidgetMiProfitLossViewBinding(rootView, dividerInput, etInput, iplTipView, rlAdd,
          rlReduce, tvClickArea, tvInputDesc, tvInputTip, tvInputUnit, lowMarginTip, tvSign, tvType);
    }
    // Example: if only tvSign is missing, the eleven lookups before it succeed, the break leaves
    // id at R.id.tvSign, and the message reads "Missing required view with ID: " followed by its
    // name of the form package:id/tvSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetMiProfitLossViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is turned away here with the message "parent", before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the layout's views to parent, so bind searches parent and keeps it as
    // rootView.
    inflater.inflate(R.layout.widget_mi_profit_loss_view, parent);
    return bind(parent);
  }
}
