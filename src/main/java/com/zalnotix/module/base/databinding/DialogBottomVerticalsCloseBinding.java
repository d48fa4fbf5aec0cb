/*
 * Binds the dialog_bottom_verticals_close layout, which has a ConstraintLayout root. bind requires
 * four children, a positive button, a close image, a content text and a title, and stops at the
 * first one absent, yet the binding exposes only the root. Inflation follows the same
 * detached-inflate-then-optional-addView path as the other dialog bindings here.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class DialogBottomVerticalsCloseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogBottomVerticalsCloseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomVerticalsCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomVerticalsCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only for layout params; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_verticals_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomVerticalsCloseBinding bind(@NonNull View rootView) {
    // Only checks that the required children exist; the first missing ID is reported.
    int id;
    // The order of lookups sets which ID is reported when several are missing. If both ivClose and
    // tvTitle are absent, only ivClose is named, because the break happens there.
    missingId: {
      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be a BoldTextView, while tvContent above accepts any TextView, so the two IDs
      // have different class requirements.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // None of the four children outlives this method; only the ConstraintLayout root is kept.
      return new DialogBottomVerticalsCloseBinding((ConstraintLayout) rootView);
    }
    // Turns the integer ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
