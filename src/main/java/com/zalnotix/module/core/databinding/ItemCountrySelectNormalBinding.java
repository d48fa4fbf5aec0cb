/*
 * Binds the item_country_select_normal layout, whose root must be a RelativeLayout. inflate builds
 * the view tree and hands it to bind. bind checks five child views in a fixed order, stops at the
 * first one that is absent and reports it by resource name, and the binding it returns holds only
 * the root.
 */
package com.zalnotix.module.core.databinding;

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

import com.zalnotix.module.core.R;

public final class ItemCountrySelectNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemCountrySelectNormalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountrySelectNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountrySelectNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here, because attachToRoot is false; the
    // view is added to the parent solely through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_country_select_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountrySelectNormalBinding bind(@NonNull View rootView) {
    // id holds the view id checked last, so the error names the missing one
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path below it;
    // control never falls out of the block normally, because success returns from inside it.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivCountryIcon;
      ImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      // topDivider is looked up as a plain View, so a view of any type carrying that id passes the
      // check.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemCountrySelectNormalBinding((RelativeLayout) rootView);
    }
    // Example: if ivChecked and ivCountryIcon are present but topDivider is not, id still holds
    // R.id.topDivider here, and the message ends with that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
