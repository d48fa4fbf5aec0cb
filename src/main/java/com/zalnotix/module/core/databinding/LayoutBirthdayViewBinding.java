/*
 * Binds the layout_birthday_view layout, a RelativeLayout root, and keeps references to three of
 * its children for callers. inflate creates the tree and passes it to bind, which looks up
 * etRealBirth, tvErrorInfo and tvHintBirth in that order. The first missing one aborts with a
 * NullPointerException naming it; otherwise all three are passed to the constructor.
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

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.DisableSelectEditText;
import com.zalnotix.module.core.R;

public final class LayoutBirthdayViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set once in the constructor; when built through bind it is the DisableSelectEditText found
   * under the root with id etRealBirth.
   */
  @NonNull
  public final DisableSelectEditText etRealBirth;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final ContentTextView tvHintBirth;

  /**
   * Takes views already located under rootView and performs no checks itself; only bind's lookups
   * ensure that each argument came from the layout and is non-null.
   */
  public LayoutBirthdayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DisableSelectEditText etRealBirth, @NonNull TextView tvErrorInfo,
      @NonNull ContentTextView tvHintBirth) {
    this.rootView = rootView;
    this.etRealBirth = etRealBirth;
    this.tvErrorInfo = tvErrorInfo;
    this.tvHintBirth = tvHintBirth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBirthdayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBirthdayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only determines layout params here; the view joins the parent through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_birthday_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBirthdayViewBinding bind(@NonNull View rootView) {
    // id holds the view id checked last, so the error names the missing one
    int id;
    missingId: {
      id = R.id.etRealBirth;
      DisableSelectEditText etRealBirth = ViewBindings.findChildViewById(rootView, id);
      if (etRealBirth == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      // Checked last, so its name appears in the error only when etRealBirth and tvErrorInfo were
      // both found.
      id = R.id.tvHintBirth;
      ContentTextView tvHintBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBirth == null) {
        break missingId;
      }

      // Every local passed here is non-null when control arrives, since any null lookup has
      // already broken out; the cast throws ClassCastException unless the root is a
      // RelativeLayout.
      return new LayoutBirthdayViewBinding((RelativeLayout) rootView, etRealBirth, tvErrorInfo,
          tvHintBirth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
