/*
 * Binds the centred number widget. inflate creates widget_number_center as a separate view,
 * optionally adds it to a parent, and passes it to bind. bind requires etNumber, tvAdd and tvSub
 * beneath the root and keeps only the root LinearLayout. A missing child throws a
 * NullPointerException naming it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.NoPasteEditText;
import com.zalnotix.module.trade.R;

public final class WidgetNumberCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetNumberCenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNumberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached view with
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNumberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the root unattached even when parent is set; parent then only shapes
    // the layout params, and addView attaches the root afterwards if asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_number_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNumberCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etNumber;
      NoPasteEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to work; any other root type throws
      // ClassCastException between the etNumber and tvAdd checks.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAdd;
      ImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvSub;
      ImageView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      return new WidgetNumberCenterBinding(llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
