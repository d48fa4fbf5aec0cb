/*
 * Binds the item_economics_list layout, whose root is a ConstraintLayout, after checking that
 * seventeen child views with fixed IDs are present. Only the root is kept, so the child lookups
 * act purely as a validation pass: a layout change that drops or renames one of those IDs fails at
 * bind time with its name in the error. The inflate overloads create the view and pass it to bind,
 * and bind can also wrap a view the caller inflated some other way.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.information.R;

public final class ItemEconomicsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemEconomicsListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEconomicsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEconomicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent straight to the inflater would make it return the parent, which bind
    // would then validate instead of the item. Inflating with false and adding the view afterwards
    // avoids that, but a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_economics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEconomicsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each check sets id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. The checks run in a fixed order and stop at the first miss, so
    // only one missing ID is ever reported even if several are absent.
    missingId: {
      id = R.id.bottomDivider;
      // The found view is cast to the declared local type. A view that has this ID but a different
      // class would fail with a ClassCastException rather than the missing-ID error.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.calendarRemind;
      ImageView calendarRemind = ViewBindings.findChildViewById(rootView, id);
      if (calendarRemind == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivRating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.llDataRoot;
      RelativeLayout llDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDataRoot == null) {
        break missingId;
      }

      id = R.id.rlStatusRoot;
      RelativeLayout rlStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusRoot == null) {
        break missingId;
      }

      id = R.id.tvActual;
      BoldTextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tvActualTitle;
      TextView tvActualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTitle == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvForecast;
      BoldTextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tvForecastTitle;
      TextView tvForecastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastTitle == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      BoldTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvPreviousTitle;
      TextView tvPreviousTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeed. The found children are discarded
      // and the root is cast to ConstraintLayout.
      return new ItemEconomicsListBinding((ConstraintLayout) rootView);
    }
    // For example, if ivCountry is absent, bottomDivider and calendarRemind pass and id holds
    // R.id.ivCountry at the break. getResourceName then returns a name of the form
    // package:id/ivCountry, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
