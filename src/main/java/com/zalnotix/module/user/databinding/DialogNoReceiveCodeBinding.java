/*
 * Binds the dialog_no_receive_code layout to typed fields: a positive button, a content text view
 * and a placeholder view under a LinearLayout root. inflate produces the tree and bind checks in a
 * fixed order that four ids resolve. Only then is a binding built, so a missing view ends in an
 * exception rather than a null field.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;

public final class DialogNoReceiveCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ContentTextView tvContent;

  @NonNull
  public final View viewPlaceHolder;

  public DialogNoReceiveCodeBinding(@NonNull LinearLayout root,
      @NonNull BoldTextView btnPositive, @NonNull ContentTextView tvContent,
      @NonNull View viewPlaceHolder) {
    this.root = root;
    this.btnPositive = btnPositive;
    this.tvContent = tvContent;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * With no parent, the root is inflated detached and without layout params from any container.
   */
  @NonNull
  public static DialogNoReceiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_receive_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoReceiveCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvTitle is required for bind to succeed, yet the binding keeps no field for it; a layout
      // without it makes every bind throw.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new DialogNoReceiveCodeBinding((LinearLayout) rootView, btnPositive, tvContent,
          viewPlaceHolder);
    }
    // Reached only through a break, so id is always one that findChildViewById could not resolve,
    // and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
