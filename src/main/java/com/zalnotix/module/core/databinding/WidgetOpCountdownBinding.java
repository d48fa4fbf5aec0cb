/*
 * Binds the widget_op_countdown layout, whose root must be a LinearLayout. inflate builds the tree
 * detached, adds it to a parent only when asked, and binds the inflated root. bind looks up three
 * MonospacedTextView fields and two BoldTextView delimiter fields in a fixed order and keeps all
 * five. The first missing ID aborts the whole bind with a NullPointerException.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.R;

public final class WidgetOpCountdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MonospacedTextView endText;

  @NonNull
  public final BoldTextView firstDelimiterText;

  @NonNull
  public final MonospacedTextView middleText;

  @NonNull
  public final BoldTextView secondDelimiterText;

  @NonNull
  public final MonospacedTextView startText;

  public WidgetOpCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull MonospacedTextView endText, @NonNull BoldTextView firstDelimiterText,
      @NonNull MonospacedTextView middleText, @NonNull BoldTextView secondDelimiterText,
      @NonNull MonospacedTextView startText) {
    this.rootView = rootView;
    this.endText = endText;
    this.firstDelimiterText = firstDelimiterText;
    this.middleText = middleText;
    this.secondDelimiterText = secondDelimiterText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOpCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout params declared on the layout's root are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOpCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the LinearLayout as what bind receives; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_op_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOpCountdownBinding bind(@NonNull View rootView) {
    // Set before each of the five lookups in the order tvEnd, tvFirstDelimiter, tvMiddle,
    // tvSecondDelimiter, tvStart; if tvMiddle is missing, the first two succeed, id is
    // R.id.tvMiddle at the break, and the message names tvMiddle.
    int id;
    missingId: {
      id = R.id.tvEnd;
      MonospacedTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tvFirstDelimiter;
      BoldTextView firstDelimiterText = ViewBindings.findChildViewById(rootView, id);
      if (firstDelimiterText == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      MonospacedTextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.tvSecondDelimiter;
      BoldTextView secondDelimiterText = ViewBindings.findChildViewById(rootView, id);
      if (secondDelimiterText == null) {
        break missingId;
      }

      id = R.id.tvStart;
      MonospacedTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; the arguments
      // follow the constructor order, not the lookup order.
      return new WidgetOpCountdownBinding((LinearLayout) rootView, endText, firstDelimiterText,
          middleText, secondDelimiterText, startText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
