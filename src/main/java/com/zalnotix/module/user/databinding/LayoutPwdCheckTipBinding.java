/*
 * Binds the layout_pwd_check_tip layout, whose top element is a RelativeLayout, and keeps only
 * that root. The inflate overloads build the tree and call bind. bind checks that three text
 * children exist, tvLength, tvLetter and tvNum, in that order. It throws on the first one missing.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;

public final class LayoutPwdCheckTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutPwdCheckTipBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPwdCheckTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPwdCheckTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pwd_check_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPwdCheckTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvLength must resolve to a ContentTextView, while the other two only need to be TextViews.
      id = R.id.tvLength;
      ContentTextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // Reached only if tvLength and tvLetter were both found, so a layout missing several IDs
      // reports just the earliest.
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // None of the three children are kept; the cast requires a RelativeLayout root.
      return new LayoutPwdCheckTipBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
