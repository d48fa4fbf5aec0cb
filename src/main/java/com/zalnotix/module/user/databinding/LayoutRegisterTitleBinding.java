/*
 * Binds the layout_register_title layout, whose top element is a RelativeLayout, and keeps only
 * the root. The inflate overloads build the tree and pass it to bind. bind checks for an ivLeft
 * image and a tvRight text view in that order. It throws naming the first one missing.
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

import com.zalnotix.module.user.R;

public final class LayoutRegisterTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutRegisterTitleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_register_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the ID under lookup, so a break carries it to the message; a layout lacking
      // ivLeft reports ivLeft even if tvRight is missing too.
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Both children are presence checks only; the cast requires a RelativeLayout root.
      return new LayoutRegisterTitleBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
