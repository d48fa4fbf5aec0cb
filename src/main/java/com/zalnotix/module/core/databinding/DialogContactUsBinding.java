/*
 * Binds the dialog_contact_us layout's views to typed final fields. inflate builds the tree and
 * passes its root to bind. bind finds four child ids in order and constructs the binding only when
 * all four exist, otherwise it throws naming the absent id.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class DialogContactUsBinding implements ViewBinding {
  /**
   * Root view, set by casting bind's argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvLiveChat;

  @NonNull
  public final BoldTextView tvSendEmail;

  @NonNull
  public final View viewPlaceHolder;

  public DialogContactUsBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView tvCancel,
      @NonNull BoldTextView tvLiveChat, @NonNull BoldTextView tvSendEmail,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLiveChat = tvLiveChat;
    this.tvSendEmail = tvSendEmail;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attachment, if requested, happens next.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Checked first, so if tvCancel and tvSendEmail are both absent, the exception reports
      // tvCancel.
      id = R.id.tvCancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLiveChat;
      BoldTextView tvLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChat == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      BoldTextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast then needs a LinearLayout root.
      return new DialogContactUsBinding((LinearLayout) rootView, tvCancel, tvLiveChat, tvSendEmail,
          viewPlaceHolder);
    }
    // Resolves the saved id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
