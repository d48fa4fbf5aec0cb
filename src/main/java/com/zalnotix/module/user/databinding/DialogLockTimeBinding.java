/*
 * Binds the dialog_lock_time layout to five BoldTextView options: ten, thirty and five minutes,
 * immediate, and no. inflate creates the layout and passes the root to bind. bind checks six ids
 * in a fixed order, including a title that it requires but does not keep. It returns an instance,
 * or throws with the first absent id.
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
import com.zalnotix.module.user.R;

public final class DialogLockTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields map to the ids tv10Min, tv30Min, tv5Min, tvImme and tvNo, in that order, matching the
   * constructor's parameter order.
   */
  @NonNull
  public final BoldTextView tenMinText;

  @NonNull
  public final BoldTextView thirtyMinText;

  @NonNull
  public final BoldTextView fiveMinText;

  @NonNull
  public final BoldTextView immediateText;

  @NonNull
  public final BoldTextView noText;

  public DialogLockTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tenMinText, @NonNull BoldTextView thirtyMinText,
      @NonNull BoldTextView fiveMinText, @NonNull BoldTextView immediateText,
      @NonNull BoldTextView noText) {
    // Assigns the views without checks; bind ensures they exist.
    this.rootView = rootView;
    this.tenMinText = tenMinText;
    this.thirtyMinText = thirtyMinText;
    this.fiveMinText = fiveMinText;
    this.immediateText = immediateText;
    this.noText = noText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_lock_time, parent, false);
    // attachToParent true assumes a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups follow the id names in string order, so tv30Min is checked before tv5Min. For
    // example, if both are absent, the message names tv30Min. Setting id before each lookup is
    // what lets the break carry that id out.
    missingId: {
      id = R.id.tv10Min;
      BoldTextView tenMinText = ViewBindings.findChildViewById(rootView, id);
      if (tenMinText == null) {
        break missingId;
      }

      id = R.id.tv30Min;
      BoldTextView thirtyMinText = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMinText == null) {
        break missingId;
      }

      id = R.id.tv5Min;
      BoldTextView fiveMinText = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinText == null) {
        break missingId;
      }

      id = R.id.tvImme;
      BoldTextView immediateText = ViewBindings.findChildViewById(rootView, id);
      if (immediateText == null) {
        break missingId;
      }

      id = R.id.tvNo;
      BoldTextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be present for binding to succeed, although it is not stored.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogLockTimeBinding((ConstraintLayout) rootView, tenMinText, thirtyMinText,
          fiveMinText, immediateText, noText);
    }
    // Reached only through a break; builds the exception message from the resource name of the id
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
