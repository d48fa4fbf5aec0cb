/*
 * Inflates fragment_alert and binds its views under a ConstraintLayout root: a NumberView, a
 * RadioGroup with two BoldRadioButtons, two check boxes each with a ConstraintLayout, and a price
 * tip row. inflate delegates to bind, which checks seventeen ids in order and throws on the first
 * one that is absent. Ten child views are kept as fields. The two guidelines and five text views
 * are only checked for presence, yet they must stay in the layout or bind fails.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldRadioButton;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.NumberView;

public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The check boxes and their ConstraintLayout containers are separate fields; this binding sets
   * no behaviour that ties a box to its container.
   */
  @NonNull
  public final CheckBox chbOnceADay;

  @NonNull
  public final CheckBox chbOnlyOnce;

  @NonNull
  public final ConstraintLayout cslOnceADay;

  @NonNull
  public final ConstraintLayout cslOnlyOnce;

  @NonNull
  public final LinearLayout llPriceTip;

  @NonNull
  public final NumberView nvPrice;

  /**
   * rbtBuy and rbtSell are bound separately from rgDirection. bind only checks that each id exists
   * somewhere below the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final BoldRadioButton rbtBuy;

  @NonNull
  public final BoldRadioButton rbtSell;

  @NonNull
  public final RadioGroup rgDirection;

  @NonNull
  public final TextView tvPriceTip;

  /**
   * Arguments follow the field order, and bind passes the views in that same order. Several
   * arguments share a type, so swapping two of them, such as chbOnceADay and chbOnlyOnce, would
   * still compile.
   */
  public FragmentAlertBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chbOnceADay,
      @NonNull CheckBox chbOnlyOnce, @NonNull ConstraintLayout cslOnceADay,
      @NonNull ConstraintLayout cslOnlyOnce, @NonNull LinearLayout llPriceTip,
      @NonNull NumberView nvPrice, @NonNull BoldRadioButton rbtBuy,
      @NonNull BoldRadioButton rbtSell, @NonNull RadioGroup rgDirection,
      @NonNull TextView tvPriceTip) {
    this.rootView = rootView;
    this.chbOnceADay = chbOnceADay;
    this.chbOnlyOnce = chbOnlyOnce;
    this.cslOnceADay = cslOnceADay;
    this.cslOnlyOnce = cslOnlyOnce;
    this.llPriceTip = llPriceTip;
    this.nvPrice = nvPrice;
    this.rbtBuy = rbtBuy;
    this.rbtSell = rbtSell;
    this.rgDirection = rgDirection;
    this.tvPriceTip = tvPriceTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag leads to
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The guidelines are checked first, so a layout missing barrierEnd reports it before any
      // control. The lookup result is typed by the variable, so a view with this id that is not a
      // Guideline fails with a ClassCastException rather than the missing-id error.
      id = R.id.barrierEnd;
      Guideline barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrierStart;
      Guideline barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.chbOnceADay;
      CheckBox chbOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (chbOnceADay == null) {
        break missingId;
      }

      id = R.id.chbOnlyOnce;
      CheckBox chbOnlyOnce = ViewBindings.findChildViewById(rootView, id);
      if (chbOnlyOnce == null) {
        break missingId;
      }

      id = R.id.cslOnceADay;
      ConstraintLayout cslOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (cslOnceADay == null) {
        break missingId;
      }

      id = R.id.cslOnlyOnce;
      ConstraintLayout cslOnlyOnce = ViewBindings.findChildViewById(rootView, id);
      if (cslOnlyOnce == null) {
        break missingId;
      }

      id = R.id.llPriceTip;
      LinearLayout llPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTip == null) {
        break missingId;
      }

      id = R.id.nvPrice;
      NumberView nvPrice = ViewBindings.findChildViewById(rootView, id);
      if (nvPrice == null) {
        break missingId;
      }

      id = R.id.rbtBuy;
      BoldRadioButton rbtBuy = ViewBindings.findChildViewById(rootView, id);
      if (rbtBuy == null) {
        break missingId;
      }

      id = R.id.rbtSell;
      BoldRadioButton rbtSell = ViewBindings.findChildViewById(rootView, id);
      if (rbtSell == null) {
        break missingId;
      }

      id = R.id.rgDirection;
      RadioGroup rgDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgDirection == null) {
        break missingId;
      }

      // From here to tvWhen, every view except tvPriceTip is checked and then discarded.
      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvOnceADay;
      BoldTextView tvOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceADay == null) {
        break missingId;
      }

      id = R.id.tvOnlyOnce;
      BoldTextView tvOnlyOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyOnce == null) {
        break missingId;
      }

      id = R.id.tvPriceReach;
      TextView tvPriceReach = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReach == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tvWhen;
      TextView tvWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvWhen == null) {
        break missingId;
      }

      return new FragmentAlertBinding((ConstraintLayout) rootView, chbOnceADay, chbOnlyOnce,
          cslOnceADay, cslOnlyOnce, llPriceTip, nvPrice, rbtBuy, rbtSell, rgDirection,
          tvPriceTip);
    }
    // For example, a layout lacking both tvPriceReach and tvWhen passes the first fourteen checks
    // and breaks at tvPriceReach. The message names only that resource, so the second absent id
    // shows up only after the first one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
