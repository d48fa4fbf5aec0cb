/*
 * Gives callers typed access to the price-alert dialog layout: its close icon, set-reminder
 * button, and two check boxes with their containers. Both inflate overloads end in bind. bind
 * checks nine child IDs in a fixed order, then either builds the object from the root and six of
 * those views or throws an exception naming the first ID it could not find. Every field is final
 * and set once in the constructor, so each binding stays tied to the single view tree it was built
 * from.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogRightAddPriceAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSetRemind;

  @NonNull
  public final CheckBox chbOnceADay;

  @NonNull
  public final CheckBox chbOnlyOnce;

  @NonNull
  public final ConstraintLayout cslOnceADay;

  @NonNull
  public final ConstraintLayout cslOnlyOnce;

  @NonNull
  public final ImageView ivClose;

  public DialogRightAddPriceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSetRemind, @NonNull CheckBox chbOnceADay, @NonNull CheckBox chbOnlyOnce,
      @NonNull ConstraintLayout cslOnceADay, @NonNull ConstraintLayout cslOnlyOnce,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnSetRemind = btnSetRemind;
    this.chbOnceADay = chbOnceADay;
    this.chbOnlyOnce = chbOnlyOnce;
    this.cslOnceADay = cslOnceADay;
    this.cslOnlyOnce = cslOnlyOnce;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRightAddPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRightAddPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it can build layout params from
    // it, while attaching is left to the explicit addView below. This means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_right_add_price_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRightAddPriceAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.btnSetRemind;
      TextView btnSetRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRemind == null) {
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      BoldTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every one of the nine lookups above returned a view.
      return new DialogRightAddPriceAlertBinding((ConstraintLayout) rootView, btnSetRemind,
          chbOnceADay, chbOnlyOnce, cslOnceADay, cslOnlyOnce, ivClose);
    }
    // For example, if btnSetRemind and chbOnceADay are found but chbOnlyOnce is not, id still
    // equals R.id.chbOnlyOnce here, so the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
