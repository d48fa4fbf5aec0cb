/*
 * Wraps the views of the dialog_aml_check_close layout: a RelativeLayout root plus close, status,
 * commit and title views in typed fields. inflate creates the tree and passes its root to bind.
 * bind requires six children by id, stops at the first missing one with an exception, and
 * otherwise builds the binding from four of them.
 */
package com.zalnotix.module.user.databinding;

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
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;

public final class DialogAmlCheckCloseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final BoldTextView tvCommit;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Keeps the given references with no checks of its own; bind supplies only views it has already
   * found.
   */
  public DialogAmlCheckCloseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivStatus, @NonNull BoldTextView tvCommit, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStatus = ivStatus;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmlCheckCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmlCheckCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here, because attachToRoot is
    // fixed at false.
    View root = inflater.inflate(R.layout.dialog_aml_check_close, parent, false);
    // attachToParent set to true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmlCheckCloseBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      BoldTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // tvContent and tvTip are checked like the others, so the layout must contain them, but they
      // are not stored.
      id = R.id.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all six lookups have succeeded; the root must be a RelativeLayout, or
      // this cast throws.
      return new DialogAmlCheckCloseBinding((RelativeLayout) rootView, ivClose, ivStatus, tvCommit,
          tvTitle);
    }
    // id still holds the failed lookup's id; for example, a missing tvCommit stops the search
    // after ivClose and ivStatus are found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
