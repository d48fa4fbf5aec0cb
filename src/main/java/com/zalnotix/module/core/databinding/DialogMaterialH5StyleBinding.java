/*
 * Binds the layout dialog_material_h5_style and exposes only its ConstraintLayout root. inflate
 * produces the root and hands it to bind. bind confirms that the flContainer child exists before
 * wrapping the root, and otherwise throws a NullPointerException carrying the resource name.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class DialogMaterialH5StyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogMaterialH5StyleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialH5StyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialH5StyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is done separately below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_material_h5_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialH5StyleBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // flContainer is the only required child. If it is absent, id still holds R.id.flContainer
      // and that name is reported.
      id = R.id.flContainer;
      CardView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogMaterialH5StyleBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
