/*
 * Wraps the item_onboard_language layout, a LinearLayout row, as a ViewBinding. inflate creates
 * the row and passes it to bind, which requires the rbtnChoice radio button and the tvName text
 * view to be present. The views it finds serve only as presence checks, and the binding keeps just
 * the root.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;

public final class ItemOnboardLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemOnboardLanguageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboard_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardLanguageBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one that was missing.
    int id;
    missingId: {
      // The checks run in order, so if both children are absent the error names rbtnChoice, the
      // first one tried.
      id = R.id.rbtnChoice;
      RadioButton rbtnChoice = ViewBindings.findChildViewById(rootView, id);
      if (rbtnChoice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOnboardLanguageBinding((LinearLayout) rootView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing tvName reports the resource name of R.id.tvName rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
