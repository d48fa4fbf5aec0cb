/*
 * Inflates the select-share dialog layout and keeps typed references to its root LinearLayout, the
 * share RelativeLayout, the cancel text and a placeholder view. Both inflate overloads pass the
 * inflated view to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when all three are found.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class DialogSelectShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final BoldTextView cancelText;

  @NonNull
  public final View placeHolderView;

  public DialogSelectShareBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout shareButton, @NonNull BoldTextView cancelText,
      @NonNull View placeHolderView) {
    this.root = rootView;
    this.shareButton = shareButton;
    this.cancelText = cancelText;
    this.placeHolderView = placeHolderView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The addView below does any attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectShareBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up. After a break out of the labelled block, it names the
    // missing child used in the error message.
    int id;
    missingId: {
      id = R.id.btnShare;
      RelativeLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BoldTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSelectShareBinding((LinearLayout) rootView, shareButton, cancelText,
          placeHolderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
