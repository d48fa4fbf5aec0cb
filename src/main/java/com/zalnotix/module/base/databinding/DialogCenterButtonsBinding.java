/*
 * Wraps the inflated dialog_center_buttons layout and exposes its ConstraintLayout root plus four
 * child text views as final fields. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up tvContent, tvNegative, tvPositive and tvTitle in that order and constructs
 * the binding only once all four are found. A missing child ends construction with an exception
 * naming that id, so no instance ever carries a null field.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class DialogCenterButtonsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final BoldTextView titleText;

  public DialogCenterButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView negativeText,
      @NonNull TextView positiveText, @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree; parent, when given, only supplies
    // layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_center_buttons, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // BoldTextView throws ClassCastException rather than breaking out.
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new DialogCenterButtonsBinding((ConstraintLayout) rootView, contentText, negativeText,
          positiveText, titleText);
    }
    // Example: tvContent found but tvNegative absent leaves id at R.id.tvNegative, so the message
    // names that resource even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
