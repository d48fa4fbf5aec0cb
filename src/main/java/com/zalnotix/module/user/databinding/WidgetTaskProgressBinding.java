/*
 * Binds widget_task_progress, whose only required child is progressStep, typed as TaskProgressBar.
 * inflate attaches the layout to a parent and binds that parent.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.TaskProgressBar;

public final class WidgetTaskProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TaskProgressBar progressBar;

  public WidgetTaskProgressBinding(@NonNull View rootView, @NonNull TaskProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_task_progress, parent);
    // parent becomes the root, so progressStep is searched for among the views just attached to
    // it.
    return bind(parent);
  }

  @NonNull
  public static WidgetTaskProgressBinding bind(@NonNull View rootView) {
    // id is assigned before the single lookup so that a break can report it. With only one lookup,
    // the reported id is always progressStep.
    int id;
    missingId: {
      id = R.id.progressStep;
      TaskProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new WidgetTaskProgressBinding(rootView, progressBar);
    }
    // getResourceName gives the id's package:id/name form, which is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
