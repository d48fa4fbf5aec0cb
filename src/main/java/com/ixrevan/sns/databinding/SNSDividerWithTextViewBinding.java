/*
 * Binds the divider layout's FrameLayout root and its single label. inflate builds the tree and
 * passes it to bind, which looks up the label and throws when it is absent.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;

/**
 * Typed references to the views of the divider-with-text layout: a line with a centred label.
 */
public final class SNSDividerWithTextViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView label;

  public SNSDividerWithTextViewBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SNSDividerWithTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.sns_divider_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SNSDividerWithTextViewBinding bind(@NonNull View rootView) {
    // If the label is absent, the error message carries its resource name rather than the bare
    // number.
    int id = R.id.sns_label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SNSDividerWithTextViewBinding((FrameLayout) rootView, label);
  }
}
