/*
 * Inflates widget_calendar_item and returns a binding over its root LinearLayout once bind has
 * found the itemDate and itemWeekDay descendants. If either is missing, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.information.R;

public final class WidgetCalendarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetCalendarItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. If attachToParent is true, the root is added to parent, which must then
    // be non-null, before bind checks it.
    View root = inflater.inflate(R.layout.widget_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarItemBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    // itemDate is checked first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.itemDate;
      BoldTextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemWeekDay;
      TextView itemWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WidgetCalendarItemBinding((LinearLayout) rootView);
    }
    // Resolves the numeric ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
