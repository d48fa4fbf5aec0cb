/*
 * Wraps the views of the restrictions screen layout in one object with a typed, non-null field per
 * view. Callers either call inflate, which builds R.layout.sns_fragment_restrictions and hands the
 * result to bind, or call bind directly on an already inflated view. bind looks up all seven child
 * ids under the root and either builds the binding or throws, so a binding never exists with a
 * view missing. getRoot returns the layout's top view.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

/**
 * Instances never change: each field is set once in the constructor and holds a view from the same
 * inflated tree.
 */
public final class FragmentRestrictionsBinding implements ViewBinding {
  @NonNull
  public final SNSBackgroundConstraintLayout rootView;

  @NonNull
  public final SNSImageView errorIcon;

  @NonNull
  public final SNSSubtitle2TextView errorSubtitle;

  @NonNull
  public final SNSH2TextView errorTitle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final SNSPrimaryButton primaryButton;

  @NonNull
  public final SNSToolbarView toolbar;

  public FragmentRestrictionsBinding(@NonNull SNSBackgroundConstraintLayout rootView,
      @NonNull SNSImageView errorIcon, @NonNull SNSSubtitle2TextView errorSubtitle,
      @NonNull SNSH2TextView errorTitle, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull SNSPrimaryButton primaryButton,
      @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SNSBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attach set to false, so bind receives the layout's own root
   * rather than parent. When attachToParent is true, that root is then added with addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sns_fragment_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's SNSBackgroundConstraintLayout, because it is cast to that type
   * for the root field. A root of another type fails with a ClassCastException, but only after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentRestrictionsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // id always holds the id last tried, so on a break it names the view that was not found. The
    // code after this block is reached only through such a break.
    missingId: {
      id = R.id.sns_error_icon;
      SNSImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.sns_error_subtitle;
      SNSSubtitle2TextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.sns_error_title;
      SNSH2TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.sns_guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.sns_guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.sns_primary_button;
      SNSPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRestrictionsBinding((SNSBackgroundConstraintLayout) rootView, errorIcon,
          errorSubtitle, errorTitle, guidelineEnd, guidelineStart, primaryButton, toolbar);
    }
    // The numeric id is turned into its resource name for the message, so a missing toolbar
    // reports a name ending in id/sns_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
