/*
 * Holds typed references to the views of the activity_2fa layout, built either by inflate, which
 * inflates the layout and passes its root to bind, or by calling bind directly on a root that is
 * already inflated. bind looks up eleven ids in a fixed order and requires all of them, but only
 * the status icon, the email and SMS switches and the status text are kept in fields. All fields
 * are final, so a binding keeps pointing at the views it was built with, and getRoot returns the
 * LinearLayout they were found under.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.user.R;

/**
 * A view binding class for the layout file "activity_2fa.xml".
 * <p>
 * This class provides references to views defined in the layout file.
 */
public final class Activity2faBinding implements ViewBinding {
  /**
   * The outer view of the layout; bind casts its argument to LinearLayout only after every lookup
   * succeeds, so a root of another class throws ClassCastException at that point.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RTLCompatSwitchButton emailSwitch;

  @NonNull
  public final RTLCompatSwitchButton smsSwitch;

  @NonNull
  public final BoldTextView statusText;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one was
   * found before calling this.
   */
  public Activity2faBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIcon,
      @NonNull RTLCompatSwitchButton emailSwitch, @NonNull RTLCompatSwitchButton smsSwitch,
      @NonNull BoldTextView statusText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.emailSwitch = emailSwitch;
    this.smsSwitch = smsSwitch;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file.
   */
  @NonNull
  public static Activity2faBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file, and optionally attaches
   * it to {@code parent}.
   * <p>
   * Throws a {@code NullPointerException} if a required view is missing from the layout.
   */
  @NonNull
  public static Activity2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so parent only supplies layout parameters
    // for the root; attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_2fa, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Binds the given root view to a new instance of {@code Activity2faBinding}.
   */
  @NonNull
  public static Activity2faBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out of the labelled block with id still
    // naming that view, and the code after the block builds the error message from it.
    int id;
    missingId: {
      id = R.id.csl2FA;
      // This lookup and the next two only confirm that the containers exist; their results are
      // dropped.
      ConstraintLayout csl2FA = ViewBindings.findChildViewById(rootView, id);
      if (csl2FA == null) {
        break missingId;
      }

      id = R.id.cslEmail;
      ConstraintLayout cslEmail = ViewBindings.findChildViewById(rootView, id);
      if (cslEmail == null) {
        break missingId;
      }

      id = R.id.cslSMS;
      ConstraintLayout cslSMS = ViewBindings.findChildViewById(rootView, id);
      if (cslSMS == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.swBtnEmail;
      RTLCompatSwitchButton emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.swBtnGoogle;
      // The Google switch is required like the others but is not exposed as a field.
      RTLCompatSwitchButton swBtnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (swBtnGoogle == null) {
        break missingId;
      }

      id = R.id.swBtnSMS;
      RTLCompatSwitchButton smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoogleDesc;
      TextView tvGoogleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      // The result is assigned to a BoldTextView, so the view with id tvStatus must be of that
      // class or a subclass, or the assignment throws ClassCastException.
      BoldTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found a view.
      return new Activity2faBinding((LinearLayout) rootView, statusIcon, emailSwitch, smsSwitch,
          statusText);
    }
    // getResourceName returns the full package:type/entry name, and only the first missing id in
    // lookup order is reported; if ivStatus is absent, for example, the message ends with the full
    // name of the ivStatus id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
