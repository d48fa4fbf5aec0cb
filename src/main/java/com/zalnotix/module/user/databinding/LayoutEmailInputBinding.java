/*
 * Binds layout_email_input, a RelativeLayout with an auto-complete input, a clear icon and a
 * BoldTextView. bind requires all three children but stores only the root, so the binding gives no
 * typed access to them. inflate builds the tree and then hands it to bind.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class LayoutEmailInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEmailInputBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the RelativeLayout itself. It is attached
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The children are checked in the order etCommonInput, ivClear, tvEdit. For example, with
      // the input and the icon present but tvEdit absent, id is R.id.tvEdit and the exception
      // names it.
      id = R.id.etCommonInput;
      AppCompatAutoCompleteTextView etCommonInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommonInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      BoldTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The three lookups above only confirm that the children exist. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LayoutEmailInputBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
