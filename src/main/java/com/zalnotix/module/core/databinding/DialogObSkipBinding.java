/*
 * Gives typed access to the dialog_ob_skip layout: a ConstraintLayout root with title, content and
 * tip text, a state image and two buttons. The inflate overloads produce the root and defer to
 * bind. bind resolves each of the six children in a set order and only then calls the constructor.
 * The first child not found stops the process with a NullPointerException carrying its resource
 * name. The binding stores nothing but these final references.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class DialogObSkipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnNegative, btnPositive and tvTitle are BoldTextView, while tvContent and tvTip are plain
   * TextView. bind looks each one up with the matching type.
   */
  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Stores the given views as they are without checking them, so direct callers must pass a fully
   * resolved set.
   */
  public DialogObSkipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull ImageView ivState, @NonNull TextView tvContent, @NonNull TextView tvTip,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivState = ivState;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params if a parent is given, but the inflater does not attach
    // it. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ob_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObSkipBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The six lookups share one id variable so the failing ID survives the break. For a layout
    // missing both ivState and tvTip, ivState is reported because it comes first.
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

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all six lookups return non-null; the cast needs a ConstraintLayout
      // root.
      return new DialogObSkipBinding((ConstraintLayout) rootView, btnNegative, btnPositive, ivState,
          tvContent, tvTip, tvTitle);
    }
    // The resource name turns the numeric ID into something readable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
