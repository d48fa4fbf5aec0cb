/*
 * Binds the dialog_quick_close_desc layout, rooted in a LinearLayout. bind checks eight children
 * in order and throws a NullPointerException naming the first absent id. The instance stores six
 * of them plus the root, while tvContent and tvTitle are verified and then dropped. Fields are
 * final and set once in the constructor, so a binding never changes after bind returns.
 */
package com.zalnotix.module.trade.databinding;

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
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class DialogQuickCloseDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnConfirm;

  @NonNull
  public final BoldTextView btnDismiss;

  @NonNull
  public final ImageView ivSetQuickClose;

  /**
   * Typed as ContentTextView, so the layout element with id tvEnableContent must be that class or
   * a subclass; the unrelated tvContent id is checked separately and not kept.
   */
  @NonNull
  public final ContentTextView tvEnableContent;

  @NonNull
  public final TextView tvEnableTitle;

  /**
   * Kept as a plain View, so any element type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewPlaceHolder;

  /**
   * Receives only the six stored children; the two presence-only views never reach it.
   */
  public DialogQuickCloseDescBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnConfirm, @NonNull BoldTextView btnDismiss,
      @NonNull ImageView ivSetQuickClose, @NonNull ContentTextView tvEnableContent,
      @NonNull TextView tvEnableTitle, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDismiss = btnDismiss;
    this.ivSetQuickClose = ivSetQuickClose;
    this.tvEnableContent = tvEnableContent;
    this.tvEnableTitle = tvEnableTitle;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickCloseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickCloseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root for bind; when attachToParent is true, parent
    // must be non-null because the root is then added to it.
    View root = inflater.inflate(R.layout.dialog_quick_close_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickCloseDescBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    // Each lookup stores its id before searching, so a failed check leaves the right id for the
    // message. If btnDismiss and tvTitle are both missing, btnDismiss is reported because it comes
    // first.
    missingId: {
      id = R.id.btnConfirm;
      BoldTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      BoldTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.ivSetQuickClose;
      ImageView ivSetQuickClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSetQuickClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // tvContent must exist and be a ContentTextView, because the assignment casts it. A plain
      // TextView there fails with ClassCastException, although the reference is discarded after
      // the check.
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEnableContent;
      ContentTextView tvEnableContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableContent == null) {
        break missingId;
      }

      id = R.id.tvEnableTitle;
      TextView tvEnableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableTitle == null) {
        break missingId;
      }

      // tvTitle is required but not stored, so its type only needs to be a TextView.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new DialogQuickCloseDescBinding((LinearLayout) rootView, btnConfirm, btnDismiss,
          ivSetQuickClose, tvEnableContent, tvEnableTitle, viewPlaceHolder);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
