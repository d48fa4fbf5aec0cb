/*
 * Binds the pop_order_state_push layout: a FrameLayout root around a RelativeLayout container, an
 * icon, and content, reason, symbol and bold title texts. Callers inflate through either inflate
 * method or pass an existing root to bind. bind requires all six children, checked in the order
 * the fields are declared, and keeps each of them along with the root; the first missing id stops
 * construction with an exception naming it.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class PopOrderStatePushBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivRegister;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Stores the arguments as given; bind passes them in field order.
   */
  public PopOrderStatePushBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRegister,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvContent, @NonNull TextView tvReason,
      @NonNull TextView tvSymbol, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivRegister = ivRegister;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvReason = tvReason;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrderStatePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrderStatePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.pop_order_state_push, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrderStatePushBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If ivRegister, rlRoot and tvContent are found but tvReason is not, id is R.id.tvReason at
    // the break, and tvSymbol and tvTitle are never searched.
    missingId: {
      id = R.id.ivRegister;
      ImageView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type fails on this cast.
      return new PopOrderStatePushBinding((FrameLayout) rootView, ivRegister, rlRoot, tvContent,
          tvReason, tvSymbol, tvTitle);
    }
    // The full resource name of the absent id makes the failure traceable to one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
