/*
 * Binds layout_onboard_large: inflate builds the tree and hands it to bind, which requires ten
 * child IDs before wrapping the root ConstraintLayout. The ten IDs, their types and their order
 * are the same as in LayoutOnboardNormalBinding and LayoutOnboardSmallBinding, so the three
 * layouts must keep that shared set of views. Only the root is stored.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;

public final class LayoutOnboardLargeBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the large layout, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutOnboardLargeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create layout params for its container type; attachToRoot false
    // leaves adding to the step below.
    View root = inflater.inflate(R.layout.layout_onboard_large, parent, false);
    // With attachToParent true a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that a break from this block leaves it naming the first
    // absent view. With startDivider and tvOr both missing, the message names startDivider, since
    // it is checked earlier.
    missingId: {
      id = R.id.endDivider;
      // findChildViewById searches below rootView and returns null if nothing carries this ID.
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.ivOpenLive;
      ImageView ivOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLive == null) {
        break missingId;
      }

      id = R.id.rlFBSignUp;
      // rlFBSignUp must be a RelativeLayout; another widget class under that ID raises
      // ClassCastException at this assignment.
      RelativeLayout rlFBSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rlFBSignUp == null) {
        break missingId;
      }

      id = R.id.rlGoogleSignUp;
      RelativeLayout rlGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.rlOpenLive;
      RelativeLayout rlOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenLive == null) {
        break missingId;
      }

      id = R.id.startDivider;
      View startDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      id = R.id.tvFBSignUp;
      TextView tvFBSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFBSignUp == null) {
        break missingId;
      }

      id = R.id.tvGoogleSignUp;
      TextView tvGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.tvOpenLive;
      TextView tvOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLive == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // All ten IDs were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutOnboardLargeBinding((ConstraintLayout) rootView);
    }
    // Resolves the failing ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
