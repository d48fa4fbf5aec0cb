/*
 * Gives typed access to the dialog_switch_icon layout: a Button, an ImageView and a placeholder
 * under a LinearLayout root. inflate hands the new tree to bind, which looks up four ids. bind
 * builds the binding only if all four are found; otherwise it throws with the missing id's
 * resource name.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;

public final class DialogSwitchIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View viewPlaceHolder;

  public DialogSwitchIconBinding(@NonNull LinearLayout root, @NonNull Button btnNegative,
      @NonNull ImageView ivIcon, @NonNull View viewPlaceHolder) {
    this.root = root;
    this.btnNegative = btnNegative;
    this.ivIcon = ivIcon;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static DialogSwitchIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_icon, parent, false);
    // Runs only when attaching was requested, so that case requires a non-null parent to add the
    // root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // tvContent has to be in the layout, yet no field holds it; the lookup serves only as a
      // presence check.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The top view is cast to LinearLayout, so the layout's root must be of that type or bind
      // fails with a ClassCastException.
      return new DialogSwitchIconBinding((LinearLayout) rootView, btnNegative, ivIcon,
          viewPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
