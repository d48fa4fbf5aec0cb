/*
 * Wraps the views of the dialog_aml_check_failed layout, exposing the RelativeLayout root, a close
 * icon and a contact-service text view. inflate creates the view tree and sends its root to bind.
 * bind requires five children by id and throws on the first one it cannot find. Only two of those
 * children end up in fields.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;

public final class DialogAmlCheckFailedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BoldTextView tvContractService;

  /**
   * Stores the three views as passed; the non-null guarantee comes from bind, which calls this
   * constructor only after every lookup has succeeded.
   */
  public DialogAmlCheckFailedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull BoldTextView tvContractService) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContractService = tvContractService;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmlCheckFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmlCheckFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent affects only the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_aml_check_failed, parent, false);
    // A null parent combined with attachToParent set to true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmlCheckFailedBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ivFailed, tvContent and tvTitle are required for bind to succeed but are not kept in
      // fields.
      id = R.id.ivFailed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContractService;
      BoldTextView tvContractService = ViewBindings.findChildViewById(rootView, id);
      if (tvContractService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all five lookups, so a wrong root type throws a
      // ClassCastException instead of the missing-view error.
      return new DialogAmlCheckFailedBinding((RelativeLayout) rootView, ivClose, tvContractService);
    }
    // Only a break leads here, with id set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
