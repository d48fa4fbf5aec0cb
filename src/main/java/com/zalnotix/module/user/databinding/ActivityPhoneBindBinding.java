/*
 * Binds the activity_phone_bind layout and exposes a phone input, a verification code input and
 * five text views as final fields. inflate builds the tree from the layout, adds it to a parent if
 * asked, then calls bind, which searches for eight ids in order and stops with a
 * NullPointerException at the first absent one. tvPhoneTitle must exist but has no field here.
 * getRoot returns the ConstraintLayout root for the caller to show.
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
import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.PhoneInputView;
import com.zalnotix.module.user.widgets.VerifyCodeInputView;

public final class ActivityPhoneBindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeInputView civSmsCode;

  @NonNull
  public final PhoneInputView pivGetPhone;

  @NonNull
  public final TextView tvNotReceive;

  @NonNull
  public final BoldTextView tvPhoneDesc;

  @NonNull
  public final ContentTextView tvPhoneTopDesc;

  @NonNull
  public final BoldTextView tvSubmitPhoneBind;

  @NonNull
  public final TextView tvVerifyLater;

  /**
   * Takes views already found in one tree and checks nothing, so the checks in bind are the only
   * guard against null views.
   */
  public ActivityPhoneBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeInputView civSmsCode, @NonNull PhoneInputView pivGetPhone,
      @NonNull TextView tvNotReceive, @NonNull BoldTextView tvPhoneDesc,
      @NonNull ContentTextView tvPhoneTopDesc, @NonNull BoldTextView tvSubmitPhoneBind,
      @NonNull TextView tvVerifyLater) {
    this.rootView = rootView;
    this.civSmsCode = civSmsCode;
    this.pivGetPhone = pivGetPhone;
    this.tvNotReceive = tvNotReceive;
    this.tvPhoneDesc = tvPhoneDesc;
    this.tvPhoneTopDesc = tvPhoneTopDesc;
    this.tvSubmitPhoneBind = tvSubmitPhoneBind;
    this.tvVerifyLater = tvVerifyLater;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout params for that parent;
    // attaching happens only on the next line.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches the descendants of rootView and leaves the block on null, so id
    // keeps pointing at the search that failed.
    missingId: {
      id = R.id.civSmsCode;
      VerifyCodeInputView civSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (civSmsCode == null) {
        break missingId;
      }

      id = R.id.pivGetPhone;
      PhoneInputView pivGetPhone = ViewBindings.findChildViewById(rootView, id);
      if (pivGetPhone == null) {
        break missingId;
      }

      id = R.id.tvNotReceive;
      TextView tvNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceive == null) {
        break missingId;
      }

      id = R.id.tvPhoneDesc;
      BoldTextView tvPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDesc == null) {
        break missingId;
      }

      // Checked only for presence: the title view is not passed to the constructor.
      id = R.id.tvPhoneTitle;
      TitleView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneTopDesc;
      ContentTextView tvPhoneTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTopDesc == null) {
        break missingId;
      }

      id = R.id.tvSubmitPhoneBind;
      BoldTextView tvSubmitPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPhoneBind == null) {
        break missingId;
      }

      id = R.id.tvVerifyLater;
      TextView tvVerifyLater = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLater == null) {
        break missingId;
      }

      // Runs after all eight searches; the cast to ConstraintLayout comes last, so a wrong root
      // type shows up as a class cast error, not the missing-view message.
      return new ActivityPhoneBindBinding((ConstraintLayout) rootView, civSmsCode, pivGetPhone,
          tvNotReceive, tvPhoneDesc, tvPhoneTopDesc, tvSubmitPhoneBind, tvVerifyLater);
    }
    // For example, if tvSubmitPhoneBind is absent the search stops there, and the message ends in
    // :id/tvSubmitPhoneBind even when tvVerifyLater is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
