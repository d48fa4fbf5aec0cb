/*
 * Binds the week calendar widget, whose root is a RelativeLayout holding a RecyclerView of dates.
 * Both inflate variants create the layout unattached and then call bind, which checks the required
 * child ids in order and throws naming the first one missing.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.information.R;

public final class WidgetWeekCalendarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rlDateList;

  public WidgetWeekCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlDateList) {
    this.rootView = rootView;
    this.rlDateList = rlDateList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeekCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, the same as passing attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters; the root is
    // added by hand afterwards, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.widget_week_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeekCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.centerSelectView;
      View centerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (centerSelectView == null) {
        break missingId;
      }

      id = R.id.rlDateList;
      RecyclerView rlDateList = ViewBindings.findChildViewById(rootView, id);
      if (rlDateList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new WidgetWeekCalendarBinding((RelativeLayout) rootView, rlDateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
