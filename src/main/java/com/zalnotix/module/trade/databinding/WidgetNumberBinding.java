/*
 * Binds the number widget. inflate creates widget_number as its own view and either returns it
 * detached or adds it to a parent, and bind checks for etNumber, tvAdd and tvSub under that view.
 * Only the root LinearLayout is kept, so callers reach the three children through getRoot.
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

public final class WidgetNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetNumberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent, when given, only supplies layout params. Attachment
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etNumber;
      NoPasteEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise bind throws
      // ClassCastException here, after etNumber is found but before tvAdd is checked.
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

      return new WidgetNumberBinding(llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
