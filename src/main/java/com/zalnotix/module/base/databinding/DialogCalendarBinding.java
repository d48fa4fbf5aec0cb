/*
 * Binds the dialog_calendar layout: a ConstraintLayout root with a CalendarView from the
 * com.haibin.calendarview library, a close image, four images with last and next month and year
 * IDs, and two text views. bind looks up nine children in a fixed order and builds the binding
 * only if all of them exist. Eight become public final fields; tvCalendarTitle is required by the
 * lookup but not stored, so code reaching it must go through the root view. A missing child
 * produces a NullPointerException naming its resource ID.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivLastYear;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivNextYear;

  @NonNull
  public final BoldTextView tvBack2Today;

  @NonNull
  public final ContentTextView tvSelectedDate;

  /**
   * Takes the eight stored children in field order. The five ImageView parameters are
   * interchangeable to the compiler, so callers must keep the order ivClose, ivLastMonth,
   * ivLastYear, ivNextMonth, ivNextYear.
   */
  public DialogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLastMonth, @NonNull ImageView ivLastYear,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivNextYear,
      @NonNull BoldTextView tvBack2Today, @NonNull ContentTextView tvSelectedDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivClose = ivClose;
    this.ivLastMonth = ivLastMonth;
    this.ivLastYear = ivLastYear;
    this.ivNextMonth = ivNextMonth;
    this.ivNextYear = ivNextYear;
    this.tvBack2Today = tvBack2Today;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and false mean no parent layout params and no addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the root take layout params from parent; the
    // addView below then attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Nine lookups run in order, and id is reassigned before each one, so the exception after the
    // block names the one that failed. For example, a layout with every view but tvSelectedDate
    // passes eight lookups and reports R.id.tvSelectedDate.
    missingId: {
      id = R.id.calendarView;
      // The CalendarView local fixes the expected class, so a view with this ID of an unrelated
      // class fails with ClassCastException instead of taking the missing-ID path.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLastMonth;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.ivLastYear;
      ImageView ivLastYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLastYear == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivNextYear;
      ImageView ivNextYear = ViewBindings.findChildViewById(rootView, id);
      if (ivNextYear == null) {
        break missingId;
      }

      id = R.id.tvBack2Today;
      BoldTextView tvBack2Today = ViewBindings.findChildViewById(rootView, id);
      if (tvBack2Today == null) {
        break missingId;
      }

      // tvCalendarTitle is checked only for presence and is not passed to the constructor, so a
      // layout without it still fails here even though the binding never exposes it.
      id = R.id.tvCalendarTitle;
      BoldTextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      ContentTextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new DialogCalendarBinding((ConstraintLayout) rootView, calendarView, ivClose,
          ivLastMonth, ivLastYear, ivNextMonth, ivNextYear, tvBack2Today, tvSelectedDate);
    }
    // Reached only through a break, so the resource name is that of the first absent child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
