/*
 * Binds the views of the dialog_close_part_success layout to typed final fields. inflate creates
 * the tree and passes its root to bind. bind checks a set list of child ids in order and builds
 * the binding only if each is present. Otherwise it throws, naming the id it stopped at.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class DialogClosePartSuccessBinding implements ViewBinding {
  /**
   * Root view, taken from bind's argument by a LinearLayout cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final BoldTextView tvTitle;

  public DialogClosePartSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull TextView tvFail, @NonNull TextView tvSuccess,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.tvFail = tvFail;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClosePartSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and without attaching it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClosePartSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_close_part_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. attachToParent true with null parent ends in
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClosePartSuccessBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Order matters for the error: with btnNegative present and ivFail absent, id stays set to
      // R.id.ivFail when the block is left, and that name goes into the exception.
      id = R.id.btnNegative;
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.ivFail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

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

      // Reached only after every lookup above returned a view. The cast then requires the root to
      // be a LinearLayout.
      return new DialogClosePartSuccessBinding((LinearLayout) rootView, btnNegative, tvFail,
          tvSuccess, tvTitle);
    }
    // Converts the saved integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
