/*
 * Binds the dialog_splash_retry layout and exposes only its ConstraintLayout root. bind requires
 * four descendants, tvCenterContent, tvCommit, tvNetDetection and tvTitle, looked up in that
 * order, and builds the binding only when all exist. The children are verified but not stored, so
 * callers reach them through the root. The first id not found is named in the thrown exception.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class DialogSplashRetryBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public DialogSplashRetryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; attaching is handled by the next step.
    View root = inflater.inflate(R.layout.dialog_splash_retry, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashRetryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCenterContent;
      TextView tvCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterContent == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      // The lookup casts to BoldTextView, so a plain TextView with this id throws
      // ClassCastException instead of reporting it as missing.
      BoldTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvNetDetection;
      BoldTextView tvNetDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDetection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // four children are found.
      return new DialogSplashRetryBinding((ConstraintLayout) rootView);
    }
    // Example: tvCenterContent and tvCommit present but tvNetDetection absent leaves id at
    // R.id.tvNetDetection for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
