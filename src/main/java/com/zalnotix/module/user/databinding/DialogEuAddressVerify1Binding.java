/*
 * Binds the dialog_eu_address_verify_1 layout to fields for a positive button, a close icon, a
 * content text and a title. inflate creates the layout and hands the root to bind. bind checks
 * five ids in a fixed order, including ivState, which it requires but does not keep. It returns a
 * populated instance, or throws with the first id that is absent.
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

public final class DialogEuAddressVerify1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under btnPositive; closeIcon, contentText and titleText come from ivClose, tvContent and
   * tvTitle.
   */
  @NonNull
  public final BoldTextView positiveButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ContentTextView contentText;

  /**
   * Declared as TextView, so any TextView subclass under tvTitle satisfies the typed assignment in
   * bind.
   */
  @NonNull
  public final TextView titleText;

  public DialogEuAddressVerify1Binding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView positiveButton, @NonNull ImageView closeIcon,
      @NonNull ContentTextView contentText, @NonNull TextView titleText) {
    // Stores views without checking them; bind ensures they were all found.
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEuAddressVerify1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEuAddressVerify1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind requires; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_eu_address_verify_1, parent, false);
    // attachToParent true assumes a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEuAddressVerify1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a null result breaks out with id naming that view.
    // For example, if ivState and tvTitle are both absent, the message names ivState, which is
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

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // A view of another class under tvContent throws ClassCastException at this typed assignment
      // instead of yielding null.
      ContentTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogEuAddressVerify1Binding((ConstraintLayout) rootView, positiveButton,
          closeIcon, contentText, titleText);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
