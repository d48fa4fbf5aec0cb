/*
 * Binds the dialog_switch_phone_email_verify layout to typed fields under a LinearLayout root: a
 * close image, a tvContractUs text view, a tvPositive bold text view and a placeholder. bind
 * checks five ids in order and throws on the first one missing, so a returned binding always has
 * every field filled. inflate is the usual entry and feeds its fresh tree to bind.
 */
package com.zalnotix.module.user.databinding;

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
import com.zalnotix.module.user.R;

public final class DialogSwitchPhoneEmailVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContractUs;

  @NonNull
  public final BoldTextView tvPositive;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Stores the views as given; bind supplies views from one tree, and direct callers must keep
   * that rule themselves.
   */
  public DialogSwitchPhoneEmailVerifyBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivClose, @NonNull TextView tvContractUs,
      @NonNull BoldTextView tvPositive, @NonNull View viewPlaceHolder) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvContractUs = tvContractUs;
    this.tvPositive = tvPositive;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogSwitchPhoneEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the returned root sits in no container, and the caller is left
   * to add it somewhere.
   */
  @NonNull
  public static DialogSwitchPhoneEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_phone_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchPhoneEmailVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContractUs;
      TextView tvContractUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContractUs == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BoldTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // tvTitle is checked but not kept, so a layout without it fails here even though no field
      // would use it.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new DialogSwitchPhoneEmailVerifyBinding((LinearLayout) rootView, ivClose, tvContractUs,
          tvPositive, viewPlaceHolder);
    }
    // Only a failed lookup reaches this line. The thrown message joins a fixed prefix with the
    // resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
