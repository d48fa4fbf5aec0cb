/*
 * Binds the share dialog layout and exposes five of its children as typed fields: the btnBatchTpsl
 * container, the share button, the ivRedSet icon, the cancel text and a placeholder view. inflate
 * builds the tree from the dialog layout and always passes it to bind. bind looks up six IDs in
 * order and either constructs the binding from the LinearLayout root or throws naming the first ID
 * it could not find.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableCenterTextView;
import com.zalnotix.module.trade.R;

public final class DialogSelectShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a ConstraintLayout, so this ID must sit on a ConstraintLayout in the layout or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnBatchTpsl;

  @NonNull
  public final DrawableCenterTextView btnShare;

  @NonNull
  public final ImageView ivRedSet;

  @NonNull
  public final BoldTextView tvCancel;

  /**
   * Typed only as View, so it accepts whatever view class the layout places under this ID.
   */
  @NonNull
  public final View viewPlaceHolder;

  public DialogSelectShareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnBatchTpsl, @NonNull DrawableCenterTextView btnShare,
      @NonNull ImageView ivRedSet, @NonNull BoldTextView tvCancel, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnBatchTpsl = btnBatchTpsl;
    this.btnShare = btnShare;
    this.ivRedSet = ivRedSet;
    this.tvCancel = tvCancel;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this block skips the constructor and leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btnBatchTpsl;
      ConstraintLayout btnBatchTpsl = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchTpsl == null) {
        break missingId;
      }

      id = R.id.btnShare;
      DrawableCenterTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivRedSet;
      ImageView ivRedSet = ViewBindings.findChildViewById(rootView, id);
      if (ivRedSet == null) {
        break missingId;
      }

      id = R.id.tvBatchTpsl;
      BoldTextView tvBatchTpsl = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTpsl == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new DialogSelectShareBinding((LinearLayout) rootView, btnBatchTpsl, btnShare, ivRedSet,
          tvCancel, viewPlaceHolder);
    }
    // For example, if btnBatchTpsl and btnShare resolve but ivRedSet is missing, id is still
    // R.id.ivRedSet and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
