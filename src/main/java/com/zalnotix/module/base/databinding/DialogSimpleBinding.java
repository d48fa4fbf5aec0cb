/*
 * Binds the dialog_simple layout, exposing its ConstraintLayout root, two BoldTextView buttons, a
 * content TextView and a BoldTextView title. Both inflate overloads end in bind, which checks
 * btnNegative, btnPositive, ivHeadBar, tvContent and tvTitle in that order. Construction happens
 * only when all five exist; the first missing id is reported through an exception. ivHeadBar must
 * be present for bind to succeed but is not stored, so the fields cover four children plus the
 * root.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class DialogSimpleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BoldTextView tvTitle;

  public DialogSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull TextView tvContent, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching, keeping the
    // attach decision in one place below.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    // attachToParent true assumes a non-null parent; with null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNegative;
      // The lookup's result is cast to BoldTextView, so a plain TextView with this id throws
      // ClassCastException instead of reporting a missing view.
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Checked between the buttons and the text views, so this id is reported only when both
      // buttons were found first.
      id = R.id.ivHeadBar;
      ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast after all
      // five lookups succeed.
      return new DialogSimpleBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          tvContent, tvTitle);
    }
    // Example: both buttons found, ivHeadBar missing: id stays at R.id.ivHeadBar and the message
    // names it, even if tvTitle is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
