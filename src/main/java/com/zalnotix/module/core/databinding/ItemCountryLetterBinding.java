/*
 * Wraps the LinearLayout root of the item_country_letter layout, either by inflating that layout
 * or by binding a view tree that already exists. Both inflate overloads end in bind, which checks
 * that a BoldTextView with id tvLetterTitle sits under the root before it builds the binding, and
 * only the root is kept.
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
import com.zalnotix.module.core.R;

public final class ItemCountryLetterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCountryLetterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply matching layout params
    // without adding the view, so the view joins the parent only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_country_letter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly; the one-argument overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryLetterBinding bind(@NonNull View rootView) {
    int id = R.id.tvLetterTitle;
    BoldTextView tvLetterTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvLetterTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; any other root type raises
    // ClassCastException.
    return new ItemCountryLetterBinding((LinearLayout) rootView);
  }
}
