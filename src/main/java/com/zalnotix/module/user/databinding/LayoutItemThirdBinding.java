/*
 * Binds layout_item_third, a ConstraintLayout with two text views. bind requires both views to
 * exist but keeps only the root as a field.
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

import com.zalnotix.module.user.R;

public final class LayoutItemThirdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutItemThirdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than parent, which bind then checks and casts.
    // Attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThirdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvThirdKind is checked first. If both views are missing, id stops at R.id.tvThirdKind, so
      // only that name appears in the exception.
      id = R.id.tvThirdKind;
      TextView tvThirdKind = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdKind == null) {
        break missingId;
      }

      id = R.id.tvThirdKindDesc;
      TextView tvThirdKindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdKindDesc == null) {
        break missingId;
      }

      return new LayoutItemThirdBinding((ConstraintLayout) rootView);
    }
    // This is reached only after a break. id then holds the ID of the first missing child, which
    // getResourceName converts into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
