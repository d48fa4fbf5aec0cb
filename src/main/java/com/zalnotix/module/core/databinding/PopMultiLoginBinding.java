/*
 * Binds the pop_multi_login layout, whose FrameLayout root holds a RelativeLayout container, an
 * icon, a content text and a bold title. The inflate methods lead into bind, which requires all
 * four children but keeps only the container and the title alongside the root. The icon and the
 * content text have to be looked up again from getRoot if a caller needs them.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class PopMultiLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final BoldTextView tvTitle;

  public PopMultiLoginBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMultiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMultiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's FrameLayout, which the cast in bind needs.
    View root = inflater.inflate(R.layout.pop_multi_login, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMultiLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order icon, container, content, title, and the first null ends the block;
    // with the icon missing the message names ivMultiLogin even if later views are absent too.
    missingId: {
      id = R.id.ivMultiLogin;
      ImageView ivMultiLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiLogin == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new PopMultiLoginBinding((FrameLayout) rootView, rlRoot, tvTitle);
    }
    // Reports the first absent id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
