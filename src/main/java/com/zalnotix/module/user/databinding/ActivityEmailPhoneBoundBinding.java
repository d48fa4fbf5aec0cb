/*
 * Gives typed access to the activity_email_phone_bound layout, exposing a checkbox, a title view
 * and four text views as final fields. inflate builds the tree from the layout and passes it to
 * bind, which searches for eight ids in order and throws as soon as one is absent. Two of those
 * views, ivBoundImg and tvNumberDesc, must be present for bind to succeed but go into no field, so
 * callers cannot reach them through this object.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.user.R;

public final class ActivityEmailPhoneBoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAccount;

  @NonNull
  public final TitleView emailPhoneTitle;

  @NonNull
  public final TextView tvBindTitle;

  @NonNull
  public final TextView tvChangeBtn;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTimeTick;

  public ActivityEmailPhoneBoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAccount, @NonNull TitleView emailPhoneTitle,
      @NonNull TextView tvBindTitle, @NonNull TextView tvChangeBtn, @NonNull TextView tvNumber,
      @NonNull TextView tvTimeTick) {
    this.rootView = rootView;
    this.cbAccount = cbAccount;
    this.emailPhoneTitle = emailPhoneTitle;
    this.tvBindTitle = tvBindTitle;
    this.tvChangeBtn = tvChangeBtn;
    this.tvNumber = tvNumber;
    this.tvTimeTick = tvTimeTick;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailPhoneBoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailPhoneBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent only decides whether addView runs below, so
    // the root is never added twice.
    View root = inflater.inflate(R.layout.activity_email_phone_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailPhoneBoundBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure exit: each null result breaks out with id still holding the
    // search that failed.
    missingId: {
      id = R.id.cbAccount;
      CheckBox cbAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbAccount == null) {
        break missingId;
      }

      id = R.id.emailPhoneTitle;
      TitleView emailPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailPhoneTitle == null) {
        break missingId;
      }

      // Must be found for bind to succeed, even though the constructor takes no image view.
      id = R.id.ivBoundImg;
      ImageView ivBoundImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoundImg == null) {
        break missingId;
      }

      id = R.id.tvBindTitle;
      TextView tvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.tvChangeBtn;
      TextView tvChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBtn == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberDesc;
      TextView tvNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDesc == null) {
        break missingId;
      }

      id = R.id.tvTimeTick;
      TextView tvTimeTick = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTick == null) {
        break missingId;
      }

      // The constructor gets six of the eight views found; the other two searches only make sure
      // that the layout contains them.
      return new ActivityEmailPhoneBoundBinding((ConstraintLayout) rootView, cbAccount,
          emailPhoneTitle, tvBindTitle, tvChangeBtn, tvNumber, tvTimeTick);
    }
    // The message carries the resource name of the first missing id, for example one ending in
    // :id/tvTimeTick when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
