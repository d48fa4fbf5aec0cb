/*
 * Builds a view binding for R.layout.fragment_monitor. Its children include a RadioGroup with two
 * BoldRadioButtons, two RTLCompatSwitchButtons, and two CheckBoxes, each beside a
 * ConstraintLayout, along with labels. inflate creates the tree and hands the root to bind. bind
 * checks eighteen ids in order, keeps twelve of the found children plus the root, and passes them
 * to the constructor. A missing id stops the checks and raises an exception naming it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.trade.R;

/**
 * Binding for R.layout.fragment_monitor with twelve child fields. bind checks eighteen ids, and
 * six of them are required without getting a field.
 */
public final class FragmentMonitorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every child field is set once from a lookup that succeeded, so each one is non-null in any
   * binding bind returns.
   */
  @NonNull
  public final CheckBox chbOnceADay;

  @NonNull
  public final CheckBox chbUnlimited;

  @NonNull
  public final ConstraintLayout cslOnceADay;

  @NonNull
  public final ConstraintLayout cslUnlimited;

  @NonNull
  public final BoldRadioButton rbtBuy;

  @NonNull
  public final BoldRadioButton rbtSell;

  @NonNull
  public final RadioGroup rgDirection;

  /**
   * Both switches are stored. Of the description labels, only tvQuickChangeDesc is kept, while
   * tv48hChangeDesc is checked in bind and then dropped.
   */
  @NonNull
  public final RTLCompatSwitchButton sBtn48hChange;

  @NonNull
  public final RTLCompatSwitchButton sBtnQuickChange;

  @NonNull
  public final BoldTextView tv48hChange;

  @NonNull
  public final DrawableTextView tvQuickChange;

  @NonNull
  public final TextView tvQuickChangeDesc;

  /**
   * bind passes arguments by position in this order. Reordering these parameters or those
   * arguments alone would quietly swap views of the same type, such as rbtBuy and rbtSell or the
   * two CheckBoxes.
   */
  public FragmentMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chbOnceADay, @NonNull CheckBox chbUnlimited,
      @NonNull ConstraintLayout cslOnceADay, @NonNull ConstraintLayout cslUnlimited,
      @NonNull BoldRadioButton rbtBuy, @NonNull BoldRadioButton rbtSell,
      @NonNull RadioGroup rgDirection, @NonNull RTLCompatSwitchButton sBtn48hChange,
      @NonNull RTLCompatSwitchButton sBtnQuickChange, @NonNull BoldTextView tv48hChange,
      @NonNull DrawableTextView tvQuickChange, @NonNull TextView tvQuickChangeDesc) {
    this.rootView = rootView;
    this.chbOnceADay = chbOnceADay;
    this.chbUnlimited = chbUnlimited;
    this.cslOnceADay = cslOnceADay;
    this.cslUnlimited = cslUnlimited;
    this.rbtBuy = rbtBuy;
    this.rbtSell = rbtSell;
    this.rgDirection = rgDirection;
    this.sBtn48hChange = sBtn48hChange;
    this.sBtnQuickChange = sBtnQuickChange;
    this.tv48hChange = tv48hChange;
    this.tvQuickChange = tvQuickChange;
    this.tvQuickChangeDesc = tvQuickChangeDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id first, so a null lookup that leaves this block leaves id naming the
    // first missing view, in order from barrierEnd to tvUnlimited.
    missingId: {
      id = R.id.barrierEnd;
      // barrierEnd and barrierStart are required but never stored. Their only effect is to make
      // bind fail when either is absent.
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

      id = R.id.chbUnlimited;
      CheckBox chbUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (chbUnlimited == null) {
        break missingId;
      }

      id = R.id.cslOnceADay;
      ConstraintLayout cslOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (cslOnceADay == null) {
        break missingId;
      }

      id = R.id.cslUnlimited;
      ConstraintLayout cslUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (cslUnlimited == null) {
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

      id = R.id.sBtn48hChange;
      RTLCompatSwitchButton sBtn48hChange = ViewBindings.findChildViewById(rootView, id);
      if (sBtn48hChange == null) {
        break missingId;
      }

      id = R.id.sBtnQuickChange;
      RTLCompatSwitchButton sBtnQuickChange = ViewBindings.findChildViewById(rootView, id);
      if (sBtnQuickChange == null) {
        break missingId;
      }

      id = R.id.tv48hChange;
      BoldTextView tv48hChange = ViewBindings.findChildViewById(rootView, id);
      if (tv48hChange == null) {
        break missingId;
      }

      // tv48hChangeDesc and the tvFrequency, tvOnceADay and tvUnlimited lookups below are also
      // required but are not passed to the constructor.
      id = R.id.tv48hChangeDesc;
      TextView tv48hChangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tv48hChangeDesc == null) {
        break missingId;
      }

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

      id = R.id.tvQuickChange;
      DrawableTextView tvQuickChange = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickChange == null) {
        break missingId;
      }

      id = R.id.tvQuickChangeDesc;
      TextView tvQuickChangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickChangeDesc == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      BoldTextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all eighteen children exist. Otherwise the missing-id
      // exception is thrown first.
      return new FragmentMonitorBinding((ConstraintLayout) rootView, chbOnceADay, chbUnlimited,
          cslOnceADay, cslUnlimited, rbtBuy, rbtSell, rgDirection, sBtn48hChange, sBtnQuickChange,
          tv48hChange, tvQuickChange, tvQuickChangeDesc);
    }
    // getResourceName gives the package:type/entry name of the id left by the failed lookup, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
