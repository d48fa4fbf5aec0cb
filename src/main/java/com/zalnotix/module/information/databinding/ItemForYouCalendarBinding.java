/*
 * Inflates the item_for_you_calendar layout and checks that eighteen child views exist under its
 * root before returning a binding. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout, attaches the root to a parent if asked, and then calls bind. bind
 * looks up each child ID in a fixed order. It either returns a binding over the root
 * ConstraintLayout or throws, naming the first ID it could not find. Only the root is kept, and
 * getRoot returns it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.HotLevelView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.information.R;

public final class ItemForYouCalendarBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind; it is the only view this binding stores.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps a root as given; unlike bind, it checks no children.
   */
  public ItemForYouCalendarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated without layout params from any
   * container.
   */
  @NonNull
  public static ItemForYouCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForYouCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params; attaching
    // happens separately. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_for_you_calendar, parent, false);
    // Attaching comes before bind, so a layout missing a child is already in parent when the
    // exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouCalendarBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    // A failed lookup breaks out of this labeled block past the return, with id still set to the
    // ID just tried. Example: if ivCountry and tvTitle are both absent, the message names
    // ivCountry, since it is checked third and tvTitle last.
    missingId: {
      id = R.id.calendarRemind;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none has the ID.
      ImageView calendarRemind = ViewBindings.findChildViewById(rootView, id);
      if (calendarRemind == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivVerticalDots;
      ImageView ivVerticalDots = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalDots == null) {
        break missingId;
      }

      id = R.id.llLevelRoot;
      HotLevelView llLevelRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLevelRoot == null) {
        break missingId;
      }

      id = R.id.rlDataRoot;
      RelativeLayout rlDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDataRoot == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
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

      id = R.id.tvDataRelease;
      TextView tvDataRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRelease == null) {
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

      id = R.id.tvKeyEconomic;
      TextView tvKeyEconomic = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyEconomic == null) {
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
      ContentTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemForYouCalendarBinding((ConstraintLayout) rootView);
    }
    // Converts the numeric ID into its package:id/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
