/*
 * Binds the announcements layout, whose root is a RelativeLayout, keeping references to the root
 * and the TitleView2 header. Inflation goes through bind, which requires both the content
 * FrameLayout and the title view before it builds the object.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;

public final class ActAnnouncementsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleView2 titleView;

  public ActAnnouncementsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleView2 titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterward only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAnnouncementsBinding bind(@NonNull View rootView) {
    // Fails on the first required child view that is missing.
    int id;
    missingId: {
      // flAnnounceContent is checked first and not stored, so its absence is reported even when
      // titleView is also missing.
      id = R.id.flAnnounceContent;
      FrameLayout flAnnounceContent = ViewBindings.findChildViewById(rootView, id);
      if (flAnnounceContent == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both lookups succeed.
      return new ActAnnouncementsBinding((RelativeLayout) rootView, titleView);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
