/*
 * Inflates or wraps the dialog_aml_check layout. inflate builds the views, adds them to a parent
 * only on request, and passes the root to bind. bind confirms that seven required children exist,
 * then wraps the root RelativeLayout, the only view it keeps. If a required child is absent, it
 * throws a NullPointerException that names that ID.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.BirthdayView;
import com.zalnotix.module.trade.R;

public final class DialogAmlCheckBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogAmlCheckBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmlCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmlCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while attaching stays with
    // the check below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_aml_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmlCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before testing. A break therefore leaves id naming the first
    // missing child in this order. For example, if bottomHolder is present but bvBirthDay is not,
    // the message names bvBirthDay.
    missingId: {
      id = R.id.bottomHolder;
      TextView bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.bvBirthDay;
      BirthdayView bvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (bvBirthDay == null) {
        break missingId;
      }

      id = R.id.tvBirthHint;
      TextView tvBirthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthHint == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      BoldTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeed; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new DialogAmlCheckBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
