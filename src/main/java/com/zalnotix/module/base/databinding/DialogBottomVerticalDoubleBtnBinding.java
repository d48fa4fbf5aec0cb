/*
 * Binds the dialog_bottom_vertical_double_btn layout: a LinearLayout root with two BoldTextView
 * buttons, close and icon ImageViews, a content TextView, a BoldTextView title and a plain
 * placeholder View. The inflate overloads produce the root and delegate to bind. bind resolves all
 * seven children by ID in a fixed order and stops at the first one that is absent. Each resolved
 * child becomes a public final field.
 */
package com.zalnotix.module.base.databinding;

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

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class DialogBottomVerticalDoubleBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewPlaceHolder;

  public DialogBottomVerticalDoubleBtnBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull BoldTextView tvTitle, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomVerticalDoubleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent and false, the view gets no parent layout
    // params and is never added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomVerticalDoubleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached solely through the addView
    // that follows, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_vertical_double_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomVerticalDoubleBtnBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The block ends normally only through the return at its end, and every break carries the
    // current id to the throw below. For example, a layout lacking viewPlaceHolder passes six
    // lookups and then reports R.id.viewPlaceHolder.
    missingId: {
      id = R.id.btnNegative;
      // findChildViewById returns null when no child carries the ID. Its generic result is cast to
      // the declared local type, so a view of an unrelated class with this ID fails with
      // ClassCastException rather than taking the missing-ID path.
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The root must be a LinearLayout. Keep the argument order matched to the constructor:
      // btnNegative, btnPositive and tvTitle share the BoldTextView type, so a swap would still
      // compile.
      return new DialogBottomVerticalDoubleBtnBinding((LinearLayout) rootView, btnNegative,
          btnPositive, ivClose, ivIcon, tvContent, tvTitle, viewPlaceHolder);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
