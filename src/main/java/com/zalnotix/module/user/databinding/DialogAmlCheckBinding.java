/*
 * Wraps the views of the dialog_aml_check layout, whose root is a RelativeLayout, in typed fields.
 * inflate builds the view tree from the layout and hands its root to bind. bind checks eight
 * children by id in a fixed order and throws on the first one it cannot find. When all are
 * present, it keeps five of them and the root, and getRoot returns that root.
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
import com.zalnotix.module.core.widgets.BirthdayView;
import com.zalnotix.module.user.R;

public final class DialogAmlCheckBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bottomHolder;

  @NonNull
  public final BirthdayView bvBirthDay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BoldTextView tvCommit;

  @NonNull
  public final ContentTextView tvContent;

  public DialogAmlCheckBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomHolder,
      @NonNull BirthdayView bvBirthDay, @NonNull ImageView ivClose, @NonNull BoldTextView tvCommit,
      @NonNull ContentTextView tvContent) {
    this.rootView = rootView;
    this.bottomHolder = bottomHolder;
    this.bvBirthDay = bvBirthDay;
    this.ivClose = ivClose;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmlCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the inflated root keeps no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmlCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters; whether the root is actually added is decided by attachToParent below.
    View root = inflater.inflate(R.layout.dialog_aml_check, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmlCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ivStatus, tvTip and tvTitle must exist in the layout for bind to succeed, though no field
      // of this binding holds them.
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

      // The root is cast only after all eight lookups pass; a root of another type fails here with
      // a ClassCastException.
      return new DialogAmlCheckBinding((RelativeLayout) rootView, bottomHolder, bvBirthDay, ivClose,
          tvCommit, tvContent);
    }
    // id is left at the first failed lookup. If bvBirthDay were missing, bottomHolder is found
    // first, the break follows, and the message names bvBirthDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
