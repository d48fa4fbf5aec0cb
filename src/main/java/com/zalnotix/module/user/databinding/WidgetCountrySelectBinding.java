/*
 * Binds the country-select widget, whose root must be a RelativeLayout. The inflate overloads
 * create the tree and pass its root to bind. bind requires the country image, the country text and
 * the no-country text before wrapping the root. None of those children is stored, so the binding
 * exposes only the root.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class WidgetCountrySelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @SuppressWarnings("NullableProblems")
  public WidgetCountrySelectBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and handled separately, which lets a non-null parent supply layout
    // params without attaching twice.
    View root = inflater.inflate(R.layout.widget_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetCountrySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing ivCountry is reported before a
      // non-RelativeLayout root would raise ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvCountry;
      BoldTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Last presence check; tvNoCountry, like the two views before it, is looked up only to
      // require it.
      id = R.id.tvNoCountry;
      TextView tvNoCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCountry == null) {
        break missingId;
      }

      // The view is cast once and reused rather than cast again.
      return new WidgetCountrySelectBinding(rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
