/*
 * Provides a typed handle for the pop_minute_layout layout, whose root is a CardView with a single
 * required RecyclerView, rv_popup. inflate builds the tree and hands it to bind, which either
 * wraps the root or throws naming rv_popup.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class PopMinuteLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public PopMinuteLayoutBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the parent is used only to create layout params; addView below attaches
    // the root when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_minute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMinuteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_popup;
      RecyclerView rvPopup = ViewBindings.findChildViewById(rootView, id);
      if (rvPopup == null) {
        break missingId;
      }

      // The root must be a CardView; other root types fail with ClassCastException.
      return new PopMinuteLayoutBinding((CardView) rootView);
    }
    // Only rv_popup can be reported here, since id is never reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
