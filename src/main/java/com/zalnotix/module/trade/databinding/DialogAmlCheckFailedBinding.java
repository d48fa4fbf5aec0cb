/*
 * Inflates or wraps the dialog_aml_check_failed layout. inflate builds the views, adds them to a
 * parent only when asked, and hands the root to bind. bind checks that five required children
 * exist before wrapping the root RelativeLayout. The first absent child ends the checks with a
 * NullPointerException that names its ID.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogAmlCheckFailedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogAmlCheckFailedBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmlCheckFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmlCheckFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; attachment happens below only if
    // requested, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_aml_check_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmlCheckFailedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing child in this order. If
    // ivFailed and tvContent exist but tvContractService does not, the error names
    // tvContractService.
    missingId: {
      id = R.id.ivFailed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContractService;
      BoldTextView tvContractService = ViewBindings.findChildViewById(rootView, id);
      if (tvContractService == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      BoldTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five children are found; the cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new DialogAmlCheckFailedBinding((RelativeLayout) rootView);
    }
    // Converts the numeric ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
