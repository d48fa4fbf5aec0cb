/*
 * Wraps the bonus-progress widget, whose only required child is a ProgressBar. inflate places the
 * layout's views into the given parent and binds against that parent. bind fails with a
 * NullPointerException naming the id if the bar is absent.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;

public final class WidgetBonusProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar progressStep;

  public WidgetBonusProgressBinding(@NonNull View rootView,
      @NonNull ProgressBar progressStep) {
    this.rootView = rootView;
    this.progressStep = progressStep;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetBonusProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the annotation alone does not stop a null
    // argument.
    if (parent == null) { throw new NullPointerException("parent"); }
    // The inflated views become children of parent, which is why bind is handed parent rather than
    // the inflate result.
    inflater.inflate(R.layout.widget_bonus_progress, parent);
    return bind(parent);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetBonusProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure message can only ever name progressStep.
      id = R.id.progressStep;
      ProgressBar progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      return new WidgetBonusProgressBinding(rootView, progressStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
