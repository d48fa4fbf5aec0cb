/*
 * Binds the item_letter layout, whose root is a LinearLayout holding a TextView with id
 * tvLetterTitle. Both inflate overloads lead into bind, which throws a NullPointerException naming
 * tvLetterTitle when that view is absent and otherwise wraps the root.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class ItemLetterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemLetterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params that fit the parent without
    // adding it to the parent yet.
    View root = inflater.inflate(R.layout.item_letter, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterBinding bind(@NonNull View rootView) {
    int id = R.id.tvLetterTitle;
    TextView tvLetterTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvLetterTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; any other root type raises
    // ClassCastException.
    return new ItemLetterBinding((LinearLayout) rootView);
  }
}
