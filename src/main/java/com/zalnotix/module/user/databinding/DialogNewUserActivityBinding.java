/*
 * Gives typed access to the views of the dialog_new_user_activity layout. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id and stops at the first one
 * missing; otherwise it passes the found views to the constructor. The fields are final and set
 * once, so one binding always describes one tree, and getRoot returns that tree's top
 * LinearLayout.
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

/**
 * 新人活动dialog
 */
public final class DialogNewUserActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView bgHead;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewExtra;

  public DialogNewUserActivityBinding(@NonNull LinearLayout root, @NonNull ImageView bgHead,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull BoldTextView tvTitle,
      @NonNull View viewExtra) {
    this.root = root;
    this.bgHead = bgHead;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewExtra = viewExtra;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogNewUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attach is passed as false, the parent only supplies layout params to the inflater. The
   * root is added by hand afterwards, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static DialogNewUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the first missing view.
    // For example, if bgHead and btnNegative are found but btnPositive is not, id is
    // R.id.btnPositive when the block exits.
    missingId: {
      id = R.id.bgHead;
      ImageView bgHead = ViewBindings.findChildViewById(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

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

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewPlaceHolder has to exist, but it is only checked here and is kept in no field.
      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.viewExtra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type fails with a
      // ClassCastException.
      return new DialogNewUserActivityBinding((LinearLayout) rootView, bgHead, btnNegative,
          btnPositive, ivIcon, tvDesc, tvTitle, viewExtra);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
