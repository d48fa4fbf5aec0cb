/*
 * Wraps the views of the dialog_change_email_address layout, whose root is a ConstraintLayout, in
 * typed fields. inflate builds the tree and passes its root to bind. bind requires five children
 * by id and throws on the first one missing. The binding exposes the root twice, as rootView and
 * as rootContainer, along with the email input, the bottom description and the submit view.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.EmailInputView;

public final class DialogChangeEmailAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind passes the one root view, cast to ConstraintLayout,
   * for both fields.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Filled from the child whose id is eivEmailView, so the field name and the id differ.
   */
  @NonNull
  public final EmailInputView emailInputView;

  @NonNull
  public final ContentTextView tvEmailBottomDesc;

  @NonNull
  public final BoldTextView tvSubmit;

  /**
   * Takes the views as given; bind passes the same root for rootView and rootContainer.
   */
  public DialogChangeEmailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull EmailInputView emailInputView,
      @NonNull ContentTextView tvEmailBottomDesc, @NonNull BoldTextView tvSubmit) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.emailInputView = emailInputView;
    this.tvEmailBottomDesc = tvEmailBottomDesc;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here, because the root is not attached
    // during inflation.
    View root = inflater.inflate(R.layout.dialog_change_email_address, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any missing child can be reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.eivEmailView;
      EmailInputView emailInputView = ViewBindings.findChildViewById(rootView, id);
      if (emailInputView == null) {
        break missingId;
      }

      id = R.id.tvEmailBottomDesc;
      ContentTextView tvEmailBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailBottomDesc == null) {
        break missingId;
      }

      // tvEmailDesc and tvEmailTopDesc must be present for bind to succeed, though neither is
      // stored.
      id = R.id.tvEmailDesc;
      BoldTextView tvEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDesc == null) {
        break missingId;
      }

      id = R.id.tvEmailTopDesc;
      ContentTextView tvEmailTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTopDesc == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The same root is cast again here, filling both rootView and rootContainer with one object.
      return new DialogChangeEmailAddressBinding((ConstraintLayout) rootView, rootContainer,
          emailInputView, tvEmailBottomDesc, tvSubmit);
    }
    // id still holds the lookup that failed; for example, if tvSubmit is absent, the four lookups
    // before it succeed and the message names tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
