/*
 * Binds the notification details screen to a LinearLayout root. It exposes a LoadingLayout, a
 * ContentTextView for the body, time and title text views, and a FrameLayout named webViewFl. bind
 * checks six children in order and fails on the first that is absent; the TitleView header is
 * required but not stored. Both inflate overloads share that path.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.user.R;

public final class ActNotificationDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ContentTextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webViewFl;

  /**
   * Stores the root and five child views unchecked; only bind verifies them.
   */
  public ActNotificationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull ContentTextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull FrameLayout webViewFl) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webViewFl = webViewFl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here. Attaching is left to the addView call
    // that follows, which needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.act_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNotificationDetailsBinding bind(@NonNull View rootView) {
    // Fails on the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // titleView must exist for bind to succeed, but no field keeps it.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ids use mixed forms (tv_content, tv_Time, tv_title) while the fields are camel case;
      // renaming an id in the layout means changing the matching R.id reference here.
      id = R.id.tv_content;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_Time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewFl;
      FrameLayout webViewFl = ViewBindings.findChildViewById(rootView, id);
      if (webViewFl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all six lookups succeed.
      return new ActNotificationDetailsBinding((LinearLayout) rootView, loadingLayout, tvContent,
          tvTime, tvTitle, webViewFl);
    }
    // Example: if only tv_Time is absent, the first three lookups pass, id holds R.id.tv_Time, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
