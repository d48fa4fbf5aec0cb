/*
 * Binds the QR confirmation layout's views to typed fields, so callers reach them without their
 * own lookups. Both inflate overloads end in bind, and a caller holding an already inflated root
 * can call bind directly. bind resolves the required ids in a fixed order and returns a binding
 * only when every one is found. On the first miss it throws, naming that view's resource. The
 * fields are set once in the constructor and never reassigned.
 */
package com.zalnotix.module.user.databinding;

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

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class ActivityQrConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView cancelLoginText;

  @NonNull
  public final BoldTextView confirmText;

  @NonNull
  public final TextView contentText;

  public ActivityQrConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView cancelLoginText, @NonNull BoldTextView confirmText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.cancelLoginText = cancelLoginText;
    this.confirmText = confirmText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached,
    // ready for the caller to place, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false lets the inflater build the root's layout params
    // from the parent while the attach waits until the line below. When attachToParent is true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qr_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block and skips the return. id always holds the
    // id of the lookup that just ran, so the code after the block reports exactly the view that
    // was missing.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // ivTop, rlContent and tvTitle are checked for presence only. The layout must still contain
      // them or binding fails, but no field keeps them.
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvCancelLogin;
      TextView cancelLoginText = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoginText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BoldTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityQrConfirmBinding((RelativeLayout) rootView, closeIcon, cancelLoginText,
          confirmText, contentText);
    }
    // getResourceName turns the numeric id of the first missing view back into its resource name,
    // so the exception message identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
