/*
 * Binds the en_dialog_single_date layout and exposes only its ConstraintLayout root. bind checks
 * six descendants, RlTitle, btn_picker_cancel, btn_picker_done, divider, dtpvCurrentTime and
 * tvSelectDate, in that order, and constructs the binding only when all are present. None is kept
 * in a field, so callers find them through the root. The check list matches
 * DialogSingleDateBinding's except for divider, so a layout lacking divider binds there but throws
 * here.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;

import top.defaults.view.DateTimePickerView;

public final class EnDialogSingleDateBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public EnDialogSingleDateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnDialogSingleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnDialogSingleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters; the attach step below decides whether the root
    // joins it.
    View root = inflater.inflate(R.layout.en_dialog_single_date, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnDialogSingleDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.RlTitle;
      RelativeLayout RlTitle = ViewBindings.findChildViewById(rootView, id);
      if (RlTitle == null) {
        break missingId;
      }

      id = R.id.btn_picker_cancel;
      Button btnPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPickerCancel == null) {
        break missingId;
      }

      id = R.id.btn_picker_done;
      // The result is cast to BoldTextView, so a view with this id of another type throws
      // ClassCastException rather than breaking out.
      BoldTextView btnPickerDone = ViewBindings.findChildViewById(rootView, id);
      if (btnPickerDone == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view with this id passes; only a missing one stops the bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dtpvCurrentTime;
      DateTimePickerView dtpvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (dtpvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      BoldTextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout, after all
      // six lookups succeed.
      return new EnDialogSingleDateBinding((ConstraintLayout) rootView);
    }
    // Example: the first three found but divider absent leaves id at R.id.divider, and the message
    // names it before dtpvCurrentTime is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
