/*
 * Inflates and binds the full economics row. It is a ConstraintLayout containing a divider,
 * reminder and country icons, a data container, a hot-level view and a trend chart. It also holds
 * value and title label pairs for the actual, forecast and previous readings, plus date-time and
 * title text. Both inflate paths end in bind, which checks all fourteen children in a fixed order
 * and throws on the first one missing. Only the root is stored, and getRoot hands it back.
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
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.HotLevelView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.information.R;

public final class ItemEconomicsFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemEconomicsFullBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEconomicsFullBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from the
    // inflater until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEconomicsFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but without attaching lets the inflater build the root's
    // layout params from the parent. The explicit addView below then decides whether the root
    // joins the hierarchy.
    View root = inflater.inflate(R.layout.item_economics_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEconomicsFullBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; the id of the first missing one is reported.
    int id;
    // Checks run in declaration order, and id is overwritten before each lookup. After a break, id
    // names exactly the first missing child, and no later child is looked up.
    missingId: {
      id = R.id.bottomDivider;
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

      id = R.id.llDataRoot;
      // Lookups search the subtrees under rootView, so these views need not be direct children of
      // the root, only descendants with matching ids.
      RelativeLayout llDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDataRoot == null) {
        break missingId;
      }

      id = R.id.llLevelRoot;
      HotLevelView llLevelRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLevelRoot == null) {
        break missingId;
      }

      id = R.id.trendView;
      MiTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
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
      ContentTextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new ItemEconomicsFullBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
