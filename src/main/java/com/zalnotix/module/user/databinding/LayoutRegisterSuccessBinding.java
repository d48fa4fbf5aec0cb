/*
 * Binds the layout_register_success layout, whose top element is a RelativeLayout, and keeps only
 * that root. The inflate overloads build the tree and hand it to bind. bind checks three children,
 * ivRegister, tvContent and tvTitle, in that order, and throws on the first missing. The root cast
 * sits between the first and second checks.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class LayoutRegisterSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutRegisterSuccessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRegister;
      ImageView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      // The cast runs as soon as ivRegister is found. A non-RelativeLayout root therefore throws
      // ClassCastException before tvContent and tvTitle are checked. If ivRegister is missing, the
      // missing-view exception comes first.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after ivRegister and tvContent were found.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three children are not kept; only the already-cast root is stored.
      return new LayoutRegisterSuccessBinding(rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
