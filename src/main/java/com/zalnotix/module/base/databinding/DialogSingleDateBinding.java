/*
 * Binds the dialog_single_date layout and exposes only its ConstraintLayout root. bind confirms
 * five descendants exist, RlTitle, btn_picker_cancel, btn_picker_done, dtpvCurrentTime and
 * tvSelectDate, in that order, and constructs the binding only when all are found. None of the
 * five is kept in a field, so code that needs them must look them up from the root itself. A
 * missing id ends in an exception naming it.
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

public final class DialogSingleDateBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public DialogSingleDateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at inflation; whether to attach is decided
    // separately below.
    View root = inflater.inflate(R.layout.dialog_single_date, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.RlTitle;
      RelativeLayout RlTitle = ViewBindings.findChildViewById(rootView, id);
      if (RlTitle == null) {
        break missingId;
      }

      id = R.id.btn_picker_cancel;
      // The result is cast to Button; a view with this id of an unrelated type throws
      // ClassCastException rather than breaking out.
      Button btnPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPickerCancel == null) {
        break missingId;
      }

      id = R.id.btn_picker_done;
      BoldTextView btnPickerDone = ViewBindings.findChildViewById(rootView, id);
      if (btnPickerDone == null) {
        break missingId;
      }

      id = R.id.dtpvCurrentTime;
      // The picker's type comes from the top.defaults.view library; a view with this id of another
      // type fails the implicit cast.
      DateTimePickerView dtpvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (dtpvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      BoldTextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new DialogSingleDateBinding((ConstraintLayout) rootView);
    }
    // Example: RlTitle and btn_picker_cancel found, btn_picker_done absent: id holds
    // R.id.btn_picker_done and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
