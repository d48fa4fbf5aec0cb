/*
 * Gives typed access to the header image, close and action controls, progress widgets and task
 * title of the dialog_all_verified_newcomer layout, whose root is a LinearLayout. The layout is
 * inflated through one of the inflate overloads or an existing root is passed to bind. bind checks
 * fourteen children in a fixed order and constructs the binding only when every one is found. Nine
 * of those children become fields, and the rest are only required to exist. The first missing
 * child aborts binding with a NullPointerException naming its ID.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.NewComerTaskDotProgressView;

public final class DialogAllVerifiedNewcomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bgHead;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final ImageView ivProgressStep;

  /**
   * A ConstraintLayout Layer helper, which is itself a View, so it is found and stored like the
   * other children.
   */
  @NonNull
  public final Layer layerContentBg;

  /**
   * Typed as the module's own dot progress widget; the view with ID progress must be of that class
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NewComerTaskDotProgressView progress;

  @NonNull
  public final TextView tvProgressStep;

  @NonNull
  public final DrawableTextView tvTaskTitle;

  /**
   * Every argument must be non-null; bind guarantees this by checking each lookup before calling
   * here.
   */
  public DialogAllVerifiedNewcomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgHead,
      @NonNull BoldTextView btnPositive, @NonNull ImageView ivClose,
      @NonNull ImageView ivOperation, @NonNull ImageView ivProgressStep,
      @NonNull Layer layerContentBg, @NonNull NewComerTaskDotProgressView progress,
      @NonNull TextView tvProgressStep, @NonNull DrawableTextView tvTaskTitle) {
    this.rootView = rootView;
    this.bgHead = bgHead;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivOperation = ivOperation;
    this.ivProgressStep = ivProgressStep;
    this.layerContentBg = layerContentBg;
    this.progress = progress;
    this.tvProgressStep = tvProgressStep;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllVerifiedNewcomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllVerifiedNewcomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so layout parameters come from parent, and it is added to
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_all_verified_newcomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllVerifiedNewcomerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the fourteen lookups, so a break leaves it holding the
    // failing ID. For example, if ivStatus is absent, the six earlier lookups succeed, the checks
    // stop there, and the message names ivStatus.
    missingId: {
      id = R.id.bgHead;
      ImageView bgHead = ViewBindings.findChildViewById(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The divider is checked as a plain View, so any view type with this ID passes. The binding
      // does not keep it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.ivProgressStep;
      ImageView ivProgressStep = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStep == null) {
        break missingId;
      }

      // The status image must exist for binding to succeed, though no field exposes it.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layerContentBg;
      // Found by the same child lookup as ordinary views, so the Layer must carry this ID in the
      // layout.
      Layer layerContentBg = ViewBindings.findChildViewById(rootView, id);
      if (layerContentBg == null) {
        break missingId;
      }

      id = R.id.progress;
      NewComerTaskDotProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The scroll container is only checked for presence; callers reach it through the root if
      // needed.
      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvProgressStep;
      TextView tvProgressStep = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStep == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      // The status text must be a BoldTextView under this ID; otherwise the assignment throws a
      // ClassCastException.
      BoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      DrawableTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The placeholder is the last check, so it is reported only when every earlier child was
      // found.
      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Requires a LinearLayout root; only nine of the fourteen checked children are passed on.
      return new DialogAllVerifiedNewcomerBinding((LinearLayout) rootView, bgHead, btnPositive,
          ivClose, ivOperation, ivProgressStep, layerContentBg, progress, tvProgressStep,
          tvTaskTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
