/*
 * Binds layout_2fa_reset, a LinearLayout holding a reset button and a reset-type text, and keeps
 * typed references to both. Callers can then set the text and wire the button without looking
 * views up again. If either child is missing under the root, bind throws and no binding is
 * created.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class Layout2faResetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnReset;

  @NonNull
  public final TextView tvResetType;

  public Layout2faResetBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView btnReset,
      @NonNull TextView tvResetType) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.tvResetType = tvResetType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout2faResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout2faResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root instead of parent. When attachToParent is true, the root is
    // added to parent by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_2fa_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout2faResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both views are absent, the break happens
      // at btnReset, so the message names btnReset rather than tvResetType.
      id = R.id.btnReset;
      BoldTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.tvResetType;
      TextView tvResetType = ViewBindings.findChildViewById(rootView, id);
      if (tvResetType == null) {
        break missingId;
      }

      return new Layout2faResetBinding((LinearLayout) rootView, btnReset, tvResetType);
    }
    // This line is reached only through a break, with id holding the missing view's ID.
    // getResourceName turns that number into its package:type/name form so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
