/*
 * Holds typed references to the views of the dialog_order_time_picker layout, so callers do not
 * have to look each one up by id. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up twelve child views by id in a fixed order and passes them, with the root,
 * to the constructor. A caller that already has an inflated root can call bind directly. Every
 * field is final and set once, so a binding always points into a single view tree.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DateTimeWheelPickerView;
import com.zalnotix.module.trade.R;

@SuppressWarnings("unused")
public final class DialogOrderTimePickerBinding implements ViewBinding {

  /**
   * This is the same object that was passed to bind or produced by inflate, cast to LinearLayout;
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llCollapsedTime;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * The lookup result in bind is assigned to this custom wheel type, so a layout that puts another
   * view class under this id fails there with ClassCastException.
   */
  @NonNull
  public final DateTimeWheelPickerView singlePicker;

  @NonNull
  public final TextView tv24h;

  @NonNull
  public final TextView tvAutoCloseTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndOfDay;

  @NonNull
  public final TextView tvEndOfWeek;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Stores each reference as given, without checking it. bind keeps the NonNull contract by
   * leaving before construction whenever any lookup returns null.
   */
  public DialogOrderTimePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llCollapsedTime, @NonNull LinearLayout llOptions,
      @NonNull DateTimeWheelPickerView singlePicker, @NonNull TextView tv24h,
      @NonNull TextView tvAutoCloseTip, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvEndOfDay, @NonNull TextView tvEndOfWeek,
      @NonNull TextView tvSelectedTime, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llCollapsedTime = llCollapsedTime;
    this.llOptions = llOptions;
    this.singlePicker = singlePicker;
    this.tv24h = tv24h;
    this.tvAutoCloseTip = tvAutoCloseTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndOfDay = tvEndOfDay;
    this.tvEndOfWeek = tvEndOfWeek;
    this.tvSelectedTime = tvSelectedTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout attributes and attaches nothing, so the
    // caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type, while the attach step stays with the lines below.
    View root = inflater.inflate(R.layout.dialog_order_time_picker, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws. The view is added
    // before bind runs, so a missing child is reported after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // block, id still holds the view that failed. The order matters: if tvCancel and tvTitle were
    // both absent, the error would name tvCancel.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llCollapsedTime;
      LinearLayout llCollapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (llCollapsedTime == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.singlePicker;
      DateTimeWheelPickerView singlePicker = ViewBindings.findChildViewById(rootView, id);
      if (singlePicker == null) {
        break missingId;
      }

      id = R.id.tv24h;
      TextView tv24h = ViewBindings.findChildViewById(rootView, id);
      if (tv24h == null) {
        break missingId;
      }

      id = R.id.tvAutoCloseTip;
      TextView tvAutoCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCloseTip == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndOfDay;
      TextView tvEndOfDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOfDay == null) {
        break missingId;
      }

      id = R.id.tvEndOfWeek;
      TextView tvEndOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOfWeek == null) {
        break missingId;
      }

      id = R.id.tvSelectedTime;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // the root given to bind is not a LinearLayout.
      return new DialogOrderTimePickerBinding((LinearLayout) rootView, ivEdit, llCollapsedTime,
          llOptions, singlePicker, tv24h, tvAutoCloseTip, tvCancel, tvConfirm, tvEndOfDay,
          tvEndOfWeek, tvSelectedTime, tvTitle);
    }
    // getResourceName turns the integer id into its full resource name, so a missing tvTitle is
    // reported by a name ending in id/tvTitle instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, and neither inflate overload catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
