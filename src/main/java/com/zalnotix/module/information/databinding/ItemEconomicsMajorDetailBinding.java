/*
 * Binds the major-detail economics row, a ConstraintLayout holding a bottom divider, a date-time
 * label and a bold title. It also holds AppCompat text views for the actual, forecast and previous
 * values, each with a matching title. Both inflate overloads send the newly built view through
 * bind, which requires all nine children in a set order and throws for the first missing one. The
 * binding then exposes only the root through getRoot.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.information.R;

public final class ItemEconomicsMajorDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemEconomicsMajorDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEconomicsMajorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEconomicsMajorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource passed here fixes which layout this binding serves. The ids that bind checks
    // must exist in that same layout, or every inflation throws.
    View root = inflater.inflate(R.layout.item_economics_major_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEconomicsMajorDetailBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; the id of the first missing one is reported.
    int id;
    // Order matters only for the error message. If tvActual and tvForecast are both absent, the
    // block breaks at tvActual first, so only that id is reported.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.tvActual;
      // findChildViewById applies each lookup's declared type through an unchecked generic cast. A
      // child of another class with this id fails with ClassCastException at this assignment.
      AppCompatTextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tvActualTitle;
      AppCompatTextView tvActualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTitle == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvForecast;
      AppCompatTextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tvForecastTitle;
      AppCompatTextView tvForecastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastTitle == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      AppCompatTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvPreviousTitle;
      AppCompatTextView tvPreviousTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEconomicsMajorDetailBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
