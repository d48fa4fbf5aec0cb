/*
 * Binds layout_2fa_verify_code, a ConstraintLayout holding a submit button, a code input view and
 * several text views. bind looks up seven children in a fixed order and stops at the first one
 * that is absent. The object keeps six of them: tvSend is required but not stored. inflate only
 * builds the tree and leaves all checking to bind.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.VerifyCodeInputView;

public final class Layout2faVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnSubmit;

  @NonNull
  public final VerifyCodeInputView civVerifyCode;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNowayVerify;

  @NonNull
  public final ContentTextView tvSendDesc;

  @NonNull
  public final TextView tvService;

  public Layout2faVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnSubmit, @NonNull VerifyCodeInputView civVerifyCode,
      @NonNull TextView tvHelp, @NonNull TextView tvNowayVerify, @NonNull ContentTextView tvSendDesc,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.civVerifyCode = civVerifyCode;
    this.tvHelp = tvHelp;
    this.tvNowayVerify = tvNowayVerify;
    this.tvSendDesc = tvSendDesc;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout2faVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout2faVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs to cast. The
    // addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_2fa_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout2faVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order. If btnSubmit is present and civVerifyCode is missing, the
      // break skips the return with id set to R.id.civVerifyCode, and the exception names that
      // view.
      id = R.id.btnSubmit;
      BoldTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.civVerifyCode;
      VerifyCodeInputView civVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (civVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvNowayVerify;
      TextView tvNowayVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvNowayVerify == null) {
        break missingId;
      }

      // tvSend must exist for bind to succeed even though no field holds it. Removing it from the
      // layout makes bind throw at this check.
      id = R.id.tvSend;
      BoldTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendDesc;
      ContentTextView tvSendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDesc == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all seven children were found.
      return new Layout2faVerifyCodeBinding((ConstraintLayout) rootView, btnSubmit, civVerifyCode,
          tvHelp, tvNowayVerify, tvSendDesc, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
