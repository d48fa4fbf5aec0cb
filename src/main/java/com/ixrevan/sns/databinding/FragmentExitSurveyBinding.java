/*
 * Binds the exit survey layout's root and five required child views into final fields, so callers
 * get typed references without repeated lookups. inflate builds the view tree and hands it to
 * bind. bind resolves each child by id and builds the binding only when every one is found,
 * otherwise it throws.
 */
package com.ixrevan.sns.databinding;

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

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSToolbarView;

/**
 * Typed references to the views of the exit survey screen: toolbar, the form container, the
 * continue and skip buttons and the powered-by line.
 */
public final class FragmentExitSurveyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final SNSPrimaryButton continueButton;

  @NonNull
  public final TextView powered;

  @NonNull
  public final SNSSecondaryButton skipButton;

  @NonNull
  public final SNSToolbarView toolbar;

  public FragmentExitSurveyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull SNSPrimaryButton continueButton, @NonNull TextView powered,
      @NonNull SNSSecondaryButton skipButton, @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
    this.powered = powered;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the returned view is the layout's own
    // root, not parent, and is then added by hand. Passing true with a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sns_fragment_exit_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // holding the first missing view, checked in the order content, continue, powered, skip,
    // toolbar.
    missingId: {
      id = R.id.sns_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sns_continue;
      SNSPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.sns_powered;
      TextView powered = ViewBindings.findChildViewById(rootView, id);
      if (powered == null) {
        break missingId;
      }

      id = R.id.sns_skip;
      SNSSecondaryButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentExitSurveyBinding((LinearLayout) rootView, content, continueButton,
          powered, skipButton, toolbar);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
