/*
 * Inflates and binds the widget_history_filter layout, a ConstraintLayout root holding three
 * DrawableTextViews. Both inflate overloads end in bind. bind looks the three views up in order
 * and stores every one of them, failing on the first one absent with its resource name.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.trade.R;

public final class WidgetHistoryFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from tvFilterInstrument, the first id bind checks, so a missing instrument view is
   * reported before the other two.
   */
  @NonNull
  public final DrawableTextView tvFilterInstrument;

  @NonNull
  public final DrawableTextView tvFilterOrder;

  @NonNull
  public final DrawableTextView tvFilterTime;

  public WidgetHistoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView tvFilterInstrument, @NonNull DrawableTextView tvFilterOrder,
      @NonNull DrawableTextView tvFilterTime) {
    this.rootView = rootView;
    this.tvFilterInstrument = tvFilterInstrument;
    this.tvFilterOrder = tvFilterOrder;
    this.tvFilterTime = tvFilterTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent only supplies layout params and the root is attached
   * through addView when attachToParent is true. Passing true with a null parent throws a
   * NullPointerException from addView.
   */
  @NonNull
  public static WidgetHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHistoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the failing view. For example, if
    // only tvFilterTime is missing, the first two lookups pass and the message ends in
    // "…:id/tvFilterTime".
    missingId: {
      id = R.id.tvFilterInstrument;
      DrawableTextView tvFilterInstrument = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterInstrument == null) {
        break missingId;
      }

      id = R.id.tvFilterOrder;
      DrawableTextView tvFilterOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOrder == null) {
        break missingId;
      }

      id = R.id.tvFilterTime;
      DrawableTextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new WidgetHistoryFilterBinding((ConstraintLayout) rootView, tvFilterInstrument,
          tvFilterOrder, tvFilterTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
