/*
 * Inflates or binds the dialog_all_verified_operation_a layout and exposes only its LinearLayout
 * root. bind still checks ten children by ID in a fixed order, with some of them required to be
 * specific custom or library view classes. The layout must therefore contain all of them with
 * matching types even though callers reach them only through the root. A missing child raises a
 * NullPointerException naming the first absent ID.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.TaskStepView;

public final class DialogAllVerifiedOperationABinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is stored; the children verified in bind are reachable through it by ID.
   */
  public DialogAllVerifiedOperationABinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllVerifiedOperationABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllVerifiedOperationABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root takes layout parameters from parent, then attached below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_all_verified_operation_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllVerifiedOperationABinding bind(@NonNull View rootView) {
    int id;
    // Lookup order runs btnNegative, btnPositive, ivClose, ivIcon, ivStatus, progressTask,
    // scrollContent, tvContent, tvStatus, viewPlaceHolder. The first one not found stops the
    // checks, and because id is set before each lookup, that is the ID reported.
    missingId: {
      id = R.id.btnNegative;
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // Despite the image-style ID, the view must be a Lottie animation view, or this assignment
      // throws a ClassCastException.
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.progressTask;
      // The step indicator must be the module's TaskStepView under this ID for the typed
      // assignment to succeed.
      TaskStepView progressTask = ViewBindings.findChildViewById(rootView, id);
      if (progressTask == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; none of the checked children are passed
      // on.
      return new DialogAllVerifiedOperationABinding((LinearLayout) rootView);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
