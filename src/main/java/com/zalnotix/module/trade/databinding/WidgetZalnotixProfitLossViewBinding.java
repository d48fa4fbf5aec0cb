package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.InputProfitLossTipView;

public final class WidgetZalnotixProfitLossViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Holds the view found under dividerInput. Any View class is accepted here.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the view under etInput. That view must be an EditText or a subclass.
   */
  @NonNull
  public final EditText input;

  /**
   * Holds the view under iplTipView. That view must be an InputProfitLossTipView.
   */
  @NonNull
  public final InputProfitLossTipView tipView;

  @NonNull
  public final ImageView clickArea;

  /**
   * Holds the view under rlAdd. It must be an ImageView; reduceButton likewise holds rlReduce.
   */
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView reduceButton;

  /**
   * Holds the view under tabType. That view must be a RectTabLayout.
   */
  @NonNull
  public final RectTabLayout tabType;

  /**
   * Holds the view under tvInputDesc. That view must be a MonospacedTextView.
   */
  @NonNull
  public final MonospacedTextView inputDesc;

  @NonNull
  public final TextView inputTip;

  @NonNull
  public final TextView inputUnit;

  @NonNull
  public final TextView sign;

  public WidgetZalnotixProfitLossViewBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull EditText input, @NonNull InputProfitLossTipView tipView,
      @NonNull ImageView clickArea, @NonNull ImageView addButton, @NonNull ImageView reduceButton,
      @NonNull RectTabLayout tabType, @NonNull MonospacedTextView inputDesc,
      @NonNull TextView inputTip, @NonNull TextView inputUnit, @NonNull TextView sign) {
    this.rootView = rootView;
    this.divider = divider;
    this.input = input;
    this.tipView = tipView;
    this.clickArea = clickArea;
    this.addButton = addButton;
    this.reduceButton = reduceButton;
    this.tabType = tabType;
    this.inputDesc = inputDesc;
    this.inputTip = inputTip;
    this.inputUnit = inputUnit;
    this.sign = sign;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetZalnotixProfitLossViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed,
    // skipping the return below. For example, if tvInputUnit is absent, the first nine lookups
    // succeed, tvSign is never checked, and the message names tvInputUnit.
    missingId: {
      id = R.id.dividerInput;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etInput;
      // Each assignment to a typed local casts the lookup result, so a view of the wrong class
      // under an id fails here with ClassCastException rather than a missing-view error.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iplTipView;
      InputProfitLossTipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.ivClickArea;
      ImageView clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.rlReduce;
      ImageView reduceButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceButton == null) {
        break missingId;
      }

      id = R.id.tabType;
      RectTabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tvInputDesc;
      MonospacedTextView inputDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputDesc == null) {
        break missingId;
      }

      id = R.id.tvInputTip;
      TextView inputTip = ViewBindings.findChildViewById(rootView, id);
      if (inputTip == null) {
        break missingId;
      }

      id = R.id.tvInputUnit;
      TextView inputUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputUnit == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order. Swapping two parameters of the
      // same type, such as addButton and reduceButton, would compile but bind the wrong views.
      return new WidgetZalnotixProfitLossViewBinding(rootView, divider, input, tipView, clickArea,
          addButton, reduceButton, tabType, inputDesc, inputTip, inputUnit, sign);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetZalnotixProfitLossViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is given, the inflated views are attached to it, and bind(parent) then
    // finds them under that parent.
    inflater.inflate(R.layout.widget_zalnotix_profit_loss_view, parent);
    return bind(parent);
  }
}
