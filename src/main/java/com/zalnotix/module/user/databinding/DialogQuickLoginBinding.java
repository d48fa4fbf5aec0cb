/*
 * Gives typed access to the views of the dialog_quick_login layout: two bold buttons, three
 * images, two text views and a placeholder under a LinearLayout root. Callers go through inflate,
 * which passes the inflated tree to bind. bind resolves nine ids in order and builds the binding
 * from eight of them. getRoot returns the root LinearLayout, and every field is set once by the
 * constructor.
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

public final class DialogQuickLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView civHead;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Assigns each argument to its field without checks; bind is the path that guarantees none of
   * them is null.
   */
  public DialogQuickLoginBinding(@NonNull LinearLayout root, @NonNull BoldTextView btnNegative,
      @NonNull BoldTextView btnPositive, @NonNull ImageView civHead, @NonNull ImageView ivClose,
      @NonNull ImageView ivType, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewPlaceHolder) {
    this.root = root;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.civHead = civHead;
    this.ivClose = ivClose;
    this.ivType = ivType;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attach off lets the root take the parent's layout params
   * without being added yet. addView then attaches it only when asked.
   */
  @NonNull
  public static DialogQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first null, so only one missing id is ever
    // reported even when several are absent.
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

      id = R.id.civHead;
      ImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      // ivCircle must be present for bind to succeed, but the binding keeps no reference to it, so
      // no field reaches it.
      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new DialogQuickLoginBinding((LinearLayout) rootView, btnNegative, btnPositive, civHead,
          ivClose, ivType, tvContent, tvTitle, viewPlaceHolder);
    }
    // The NullPointerException message names that id, so the missing layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
