/*
 * Holds typed references to the views of the activity_third_account_info layout so callers can
 * reach them without repeated lookups. Both inflate overloads produce a root view and hand it to
 * bind, and callers with an existing root can call bind directly. bind looks up each required
 * child by ID in a fixed order and constructs the binding only when every one is found. Otherwise
 * it throws a NullPointerException naming the first absent ID.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.user.R;

public final class ActivityThirdAccountInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rootRegisterTimeLayout;

  @NonNull
  public final TextView tvAccountLeft;

  @NonNull
  public final TextView tvAccountRight;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeRight;

  public ActivityThirdAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rootRegisterTimeLayout, @NonNull TextView tvAccountLeft,
      @NonNull TextView tvAccountRight, @NonNull TextView tvTimeLeft,
      @NonNull TextView tvTimeRight) {
    this.rootView = rootView;
    this.rootRegisterTimeLayout = rootRegisterTimeLayout;
    this.tvAccountLeft = tvAccountLeft;
    this.tvAccountRight = tvAccountRight;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeRight = tvTimeRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout parameters from parent
    // without attaching it; attaching happens on the next lines only when requested, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_third_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first view not found; if tvAccountRight is absent, the checks stop there and the
    // message names tvAccountRight.
    missingId: {
      id = R.id.rootRegisterTime;
      RelativeLayout rootRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (rootRegisterTime == null) {
        break missingId;
      }

      id = R.id.tvAccountLeft;
      TextView tvAccountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLeft == null) {
        break missingId;
      }

      id = R.id.tvAccountRight;
      TextView tvAccountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountRight == null) {
        break missingId;
      }

      // The title view must be present for binding to succeed, but the constructed binding does
      // not expose it.
      id = R.id.tvThirdTitle;
      TitleView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTimeRight;
      TextView tvTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityThirdAccountInfoBinding((LinearLayout) rootView, rootRegisterTime,
          tvAccountLeft, tvAccountRight, tvTimeLeft, tvTimeRight);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
