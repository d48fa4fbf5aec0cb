/*
 * Gives typed access to the views of the dialog_bottom_gpt_disclaimer layout. inflate inflates
 * that layout and passes its root to bind, and bind can also be called on a tree already inflated
 * from it. bind checks eight child IDs in turn and hands four of those views plus the root to the
 * constructor, whose final fields then describe that one tree.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class DialogBottomGptDisclaimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final CheckBox chbDesc;

  @NonNull
  public final FrameLayout clHeadBarRoot;

  @NonNull
  public final View viewCheckArea;

  /**
   * Stores the views unchecked; bind is what proves each one exists, so code calling this
   * constructor directly takes on that duty itself.
   */
  public DialogBottomGptDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnPositive, @NonNull CheckBox chbDesc,
      @NonNull FrameLayout clHeadBarRoot, @NonNull View viewCheckArea) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.chbDesc = chbDesc;
    this.clHeadBarRoot = clHeadBarRoot;
    this.viewCheckArea = viewCheckArea;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomGptDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGptDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_gpt_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGptDisclaimerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.chbDesc;
      CheckBox chbDesc = ViewBindings.findChildViewById(rootView, id);
      if (chbDesc == null) {
        break missingId;
      }

      id = R.id.clHeadBarRoot;
      FrameLayout clHeadBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadBarRoot == null) {
        break missingId;
      }

      // This view and the next three must exist for bind to succeed, yet none of them is kept in a
      // field.
      id = R.id.ivHeadBar;
      ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ContentTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCheckArea;
      View viewCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckArea == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout; any other type throws
      // ClassCastException once every lookup has passed.
      return new DialogBottomGptDisclaimerBinding((ConstraintLayout) rootView, btnPositive, chbDesc,
          clHeadBarRoot, viewCheckArea);
    }
    // Reached only by a break, with id still naming the failed lookup: if btnPositive exists but
    // chbDesc does not, id is R.id.chbDesc and the message ends with its name in
    // package:id/chbDesc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
