/*
 * Holds typed references to the two AppCompatTextViews of the activity_lock layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * returns a binding only when both texts are found and throws naming the first missing one.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  @NonNull
  public final AppCompatTextView tvUnlock;

  public ActivityLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOtherLogin, @NonNull AppCompatTextView tvUnlock) {
    this.rootView = rootView;
    this.tvOtherLogin = tvOtherLogin;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; parent must be
    // non-null when attachToParent is true, since the root is then added to it by hand.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tvOtherLogin is searched first, so if both texts are missing the message names tvOtherLogin.
    missingId: {
      id = R.id.tvOtherLogin;
      AppCompatTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      AppCompatTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityLockBinding((ConstraintLayout) rootView, tvOtherLogin, tvUnlock);
    }
    // getResourceName converts the id left in id into its resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
