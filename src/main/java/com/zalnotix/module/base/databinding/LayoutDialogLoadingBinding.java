/*
 * Binds the layout_dialog_loading layout and exposes only its ConstraintLayout root. bind requires
 * a single descendant, lavLoad, and throws with that id's name when it is missing; it is checked
 * but not stored.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.R;

public final class LayoutDialogLoadingBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDialogLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters; whether to attach is decided below.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lavLoad;
      // The lookup casts to LottieAnimationView, so a view with this id of another type throws
      // ClassCastException rather than breaking out.
      LottieAnimationView lavLoad = ViewBindings.findChildViewById(rootView, id);
      if (lavLoad == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though lavLoad
      // was found.
      return new LayoutDialogLoadingBinding((ConstraintLayout) rootView);
    }
    // With one lookup, the only id that can reach here is R.id.lavLoad, so the message always
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
