/*
 * Wraps the pop_plus_minus layout, rooted in a CardView, and exposes its two text views as
 * minusText and plusText. Inflation goes through the inflate overloads into bind. bind requires
 * dividerInput, tvMinus and tvPlus in that order and throws a NullPointerException naming the
 * first one absent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class PopPlusMinusBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView minusText;

  @NonNull
  public final TextView plusText;

  public PopPlusMinusBinding(@NonNull CardView rootView, @NonNull TextView minusText,
      @NonNull TextView plusText) {
    this.rootView = rootView;
    this.minusText = minusText;
    this.plusText = plusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPlusMinusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlusMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_plus_minus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlusMinusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID it was searching for. For instance, if only tvPlus is absent, id holds
    // R.id.tvPlus and the message names that resource.
    missingId: {
      id = R.id.dividerInput;
      View dividerInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerInput == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      return new PopPlusMinusBinding((CardView) rootView, tvMinus, tvPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
