/*
 * Binds the widget_push_channels layout, whose root must be a RelativeLayout, to typed references
 * for its email, phone and push rows. inflate inflates without attaching, adds the root to the
 * parent itself only when asked, and then passes the inflated root to bind. bind checks eleven
 * child IDs in a fixed order and throws a NullPointerException naming the first one missing. Only
 * six of the found views become fields; the others are checked for presence only.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.R;

public final class WidgetPushChannelsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvEmailVerified;

  @NonNull
  public final BoldTextView tvEmailVerify;

  @NonNull
  public final TextView tvPhoneVerified;

  @NonNull
  public final BoldTextView tvPhoneVerify;

  @NonNull
  public final TextView tvPushVerified;

  @NonNull
  public final BoldTextView tvPushVerify;

  public WidgetPushChannelsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEmailVerified, @NonNull BoldTextView tvEmailVerify,
      @NonNull TextView tvPhoneVerified, @NonNull BoldTextView tvPhoneVerify,
      @NonNull TextView tvPushVerified, @NonNull BoldTextView tvPushVerify) {
    this.rootView = rootView;
    this.tvEmailVerified = tvEmailVerified;
    this.tvEmailVerify = tvEmailVerify;
    this.tvPhoneVerified = tvPhoneVerified;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvPushVerified = tvPushVerified;
    this.tvPushVerify = tvPushVerify;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPushChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPushChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the result is the layout root and not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.widget_push_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPushChannelsBinding bind(@NonNull View rootView) {
    // id sits outside the labelled block so that the failure path after a break can report which
    // lookup failed.
    int id;
    // The lookup order decides the error: if several views are absent, the message names the
    // earliest one in this sequence.
    missingId: {
      // tvEmailLeft, tvPhoneLeft, tvPushLeft, tvPushDesc and tvPushTitle are looked up only to
      // confirm they exist; they are not passed to the constructor.
      id = R.id.tvEmailLeft;
      TextView tvEmailLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLeft == null) {
        break missingId;
      }

      id = R.id.tvEmailVerified;
      TextView tvEmailVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerified == null) {
        break missingId;
      }

      id = R.id.tvEmailVerify;
      BoldTextView tvEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerify == null) {
        break missingId;
      }

      id = R.id.tvPhoneLeft;
      TextView tvPhoneLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLeft == null) {
        break missingId;
      }

      id = R.id.tvPhoneVerified;
      TextView tvPhoneVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerified == null) {
        break missingId;
      }

      id = R.id.tvPhoneVerify;
      BoldTextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      id = R.id.tvPushDesc;
      ContentTextView tvPushDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDesc == null) {
        break missingId;
      }

      id = R.id.tvPushLeft;
      TextView tvPushLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPushLeft == null) {
        break missingId;
      }

      id = R.id.tvPushTitle;
      BoldTextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      id = R.id.tvPushVerified;
      TextView tvPushVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvPushVerified == null) {
        break missingId;
      }

      id = R.id.tvPushVerify;
      BoldTextView tvPushVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPushVerify == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new WidgetPushChannelsBinding((RelativeLayout) rootView, tvEmailVerified,
          tvEmailVerify, tvPhoneVerified, tvPhoneVerify, tvPushVerified, tvPushVerify);
    }
    // Converts the numeric ID into its resource name, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
