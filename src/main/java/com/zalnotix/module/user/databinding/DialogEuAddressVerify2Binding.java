/*
 * Binds the dialog_eu_address_verify_2 layout and exposes its root, positive button, close icon
 * and content text. bind checks twelve ids in a fixed order, and nine of those views are required
 * without being kept as fields. If all twelve are found, bind builds an instance; otherwise it
 * throws with the first absent id. The layout therefore has to keep every one of those ids even
 * though callers reach only four views.
 */
package com.zalnotix.module.user.databinding;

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
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;

public final class DialogEuAddressVerify2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under btnPositive; closeIcon and contentText come from ivClose and tvContent.
   */
  @NonNull
  public final BoldTextView positiveButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ContentTextView contentText;

  public DialogEuAddressVerify2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView positiveButton, @NonNull ImageView closeIcon,
      @NonNull ContentTextView contentText) {
    // Assigns the given views unchecked; bind is what ensures that each one exists in the layout.
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEuAddressVerify2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEuAddressVerify2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_eu_address_verify_2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires ivCorrect, ivState, ivWrong, tvCorrect, tvDo1, tvDont1, tvTip, tvTitle and tvWrong as
   * well as the three stored views, so dropping any of them from the layout makes binding throw.
   */
  @NonNull
  public static DialogEuAddressVerify2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. For
    // example, if tvDont1 and ivWrong are both absent, the message names ivWrong because it is
    // checked earlier.
    missingId: {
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

      id = R.id.ivCorrect;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivWrong;
      ImageView ivWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ContentTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      BoldTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvDo1;
      TextView tvDo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDo1 == null) {
        break missingId;
      }

      id = R.id.tvDont1;
      TextView tvDont1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDont1 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      // tvTip must be a ContentTextView here, unlike tvTitle, which only needs to be a TextView; a
      // view of the wrong class throws ClassCastException at this assignment.
      ContentTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWrong;
      BoldTextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogEuAddressVerify2Binding((ConstraintLayout) rootView, positiveButton,
          closeIcon, contentText);
    }
    // Reached only through a break; turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
