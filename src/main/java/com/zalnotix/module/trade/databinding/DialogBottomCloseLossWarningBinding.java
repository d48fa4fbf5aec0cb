/*
 * Binds the dialog_bottom_close_loss_warning layout and keeps its negative and positive buttons
 * and its close icon for callers to wire up. Both inflate overloads end in bind. bind requires
 * five ids, including a state image and a content text. It stops at the first id it cannot find
 * and throws a NullPointerException with that id's resource name.
 */
package com.zalnotix.module.trade.databinding;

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
import com.zalnotix.module.trade.R;

public final class DialogBottomCloseLossWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView negativeButton;

  @NonNull
  public final BoldTextView positiveButton;

  @NonNull
  public final ImageView closeIcon;

  /**
   * negativeButton and positiveButton share the BoldTextView type. Swapping the arguments compiles
   * but reverses which button each field holds.
   */
  public DialogBottomCloseLossWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView negativeButton, @NonNull BoldTextView positiveButton,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCloseLossWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCloseLossWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so it happens only when the flag asks for it. A null
    // parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_close_loss_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCloseLossWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is guarded by a break. The first null exits the block, and the throw after it
    // reports the id saved just before that search.
    missingId: {
      id = R.id.btnNegative;
      BoldTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // ivState and tvContent must both be found for binding to succeed.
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

      // The cast throws ClassCastException unless the root is a ConstraintLayout. The buttons are
      // passed negative first, matching the constructor's order.
      return new DialogBottomCloseLossWarningBinding((ConstraintLayout) rootView, negativeButton,
          positiveButton, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
