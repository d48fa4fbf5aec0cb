/*
 * Holds typed references to the views of the dialog_bottom_login_failed layout, so callers reach
 * them without their own lookups. The inflate methods build the view tree from the layout and pass
 * its root to bind, and bind can also be called on a tree that already exists. bind looks up a
 * fixed sequence of child ids under the root and builds the binding only when every one is found.
 * Otherwise it throws. The fields are final, so one binding stays tied to one view tree.
 */
package com.zalnotix.module.core.databinding;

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
import com.zalnotix.module.core.R;

public final class DialogBottomLoginFailedBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPlaceHolder;

  public DialogBottomLoginFailedBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull ImageView ivState, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivState = ivState;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLoginFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the LayoutInflater builds the root without parent layout params and
    // leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLoginFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent. The parent is still used to create layout params for that root.
    View root = inflater.inflate(R.layout.dialog_bottom_login_failed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLoginFailedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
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

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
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

      return new DialogBottomLoginFailedBinding((LinearLayout) rootView, btnNegative, btnPositive,
          ivState, tvContent, tvTitle, viewPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
