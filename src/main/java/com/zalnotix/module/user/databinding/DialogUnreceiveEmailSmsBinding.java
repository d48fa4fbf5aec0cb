/*
 * Binds the dialog_unreceive_email_sms layout: two bold buttons, a content text view and a bold
 * title under a ConstraintLayout root. Every id bind looks up is also stored in a field, so
 * nothing is checked without being exposed. inflate builds the tree and bind returns a binding
 * only when all four views are found.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class DialogUnreceiveEmailSmsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Assigns the views bind found, without checks of its own.
   */
  public DialogUnreceiveEmailSmsBinding(@NonNull ConstraintLayout root,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull TextView tvContent, @NonNull BoldTextView tvTitle) {
    this.root = root;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and attaching off, so the root comes back detached.
   */
  @NonNull
  public static DialogUnreceiveEmailSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnreceiveEmailSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.dialog_unreceive_email_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnreceiveEmailSmsBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order; the first null breaks out with id still set to that view's
    // id.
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four views are found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new DialogUnreceiveEmailSmsBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, tvContent, tvTitle);
    }
    // Turns the unresolved id into its resource name, so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
