/*
 * Holds typed references to the views of the activity_email_bind layout, so callers can reach the
 * email input, the description texts and the action texts without looking them up again. A caller
 * either calls inflate, which builds the view tree from the layout and hands it to bind, or passes
 * an existing tree straight to bind. bind searches for nine child views in a fixed order and
 * builds the object only when every one is found; otherwise it throws. The fields are final and
 * set once, and getRoot returns the outer ConstraintLayout for the caller to place on screen.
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
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.EmailInputView;

public final class ActivityEmailBindBinding implements ViewBinding {
  /**
   * Top of the tree that bind was given; bind casts that view to ConstraintLayout, so a layout
   * with another root type fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmailInputView eivEmailView;

  @NonNull
  public final ContentTextView tvEmailBottomDesc;

  @NonNull
  public final BoldTextView tvEmailDesc;

  @NonNull
  public final TitleView tvEmailTitle;

  @NonNull
  public final ContentTextView tvEmailTopDesc;

  @NonNull
  public final TextView tvNotReceive;

  @NonNull
  public final BoldTextView tvResentEmail;

  @NonNull
  public final BoldTextView tvSubmit;

  @NonNull
  public final TextView tvVerifyLater;

  public ActivityEmailBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmailInputView eivEmailView, @NonNull ContentTextView tvEmailBottomDesc,
      @NonNull BoldTextView tvEmailDesc, @NonNull TitleView tvEmailTitle,
      @NonNull ContentTextView tvEmailTopDesc, @NonNull TextView tvNotReceive,
      @NonNull BoldTextView tvResentEmail, @NonNull BoldTextView tvSubmit,
      @NonNull TextView tvVerifyLater) {
    this.rootView = rootView;
    this.eivEmailView = eivEmailView;
    this.tvEmailBottomDesc = tvEmailBottomDesc;
    this.tvEmailDesc = tvEmailDesc;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailTopDesc = tvEmailTopDesc;
    this.tvNotReceive = tvNotReceive;
    this.tvResentEmail = tvResentEmail;
    this.tvSubmit = tvSubmit;
    this.tvVerifyLater = tvVerifyLater;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, while attaching is
    // left to the next step; attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_email_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailBindBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so when a search returns null and the block is left, id still
    // names the view that was missing.
    missingId: {
      // The searches run in this order and stop at the first absent view; if both eivEmailView and
      // tvSubmit are missing, only eivEmailView is reported.
      id = R.id.eivEmailView;
      EmailInputView eivEmailView = ViewBindings.findChildViewById(rootView, id);
      if (eivEmailView == null) {
        break missingId;
      }

      id = R.id.tvEmailBottomDesc;
      ContentTextView tvEmailBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailBottomDesc == null) {
        break missingId;
      }

      id = R.id.tvEmailDesc;
      BoldTextView tvEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDesc == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TitleView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailTopDesc;
      ContentTextView tvEmailTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTopDesc == null) {
        break missingId;
      }

      id = R.id.tvNotReceive;
      TextView tvNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceive == null) {
        break missingId;
      }

      id = R.id.tvResentEmail;
      BoldTextView tvResentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvResentEmail == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvVerifyLater;
      TextView tvVerifyLater = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLater == null) {
        break missingId;
      }

      // Reached only when all nine searches succeeded; the root cast comes last, so a root of
      // another type fails with a class cast error rather than the missing-view message.
      return new ActivityEmailBindBinding((ConstraintLayout) rootView, eivEmailView,
          tvEmailBottomDesc, tvEmailDesc, tvEmailTitle, tvEmailTopDesc, tvNotReceive,
          tvResentEmail, tvSubmit, tvVerifyLater);
    }
    // getResourceName turns the numeric id back into a package:id/entry name, so a missing
    // tvSubmit gives "Missing required view with ID: <package>:id/tvSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
